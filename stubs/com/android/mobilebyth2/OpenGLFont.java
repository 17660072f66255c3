/*
 * Stand-in for the engine's font (see OpenGLObject): on a phone it renders a typeface's glyphs at
 * a size and colour into a texture. Nothing is rendered here, so it keeps nothing.
 */
package com.android.mobilebyth2;

import android.graphics.Typeface;

public class OpenGLFont {
	public OpenGLFont(OpenGLSurfaceView view, int size, Typeface typeface, int glyphs, int first,
			int spacing, int red, int green, int blue, int alpha) {
	}
}
