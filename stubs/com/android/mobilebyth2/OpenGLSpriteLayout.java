/*
 * Stand-in for the engine's sprite layout (see OpenGLObject): on a phone it cuts a sprite of the
 * given size out of a drawable's texture. Nothing is rendered here, so it keeps nothing.
 */
package com.android.mobilebyth2;

public class OpenGLSpriteLayout {
	public OpenGLSpriteLayout(OpenGLSurfaceView view, int width, int height, int resId,
			int textureX, int textureY, int textureWidth, int textureHeight) {
	}
}
