/*
 * Stand-in for the engine's sprite (see OpenGLObject): it keeps its position and scale and draws
 * nothing.
 */
package com.android.mobilebyth2;

public class OpenGLSprite extends OpenGLObject {
	public final OpenGLVector mPosition = new OpenGLVector(0, 0);
	public final OpenGLVector mScale = new OpenGLVector(1, 1);

	public OpenGLSprite(OpenGLSpriteLayout layout) {
		this(0, 0, layout);
	}

	public OpenGLSprite(int x, int y, OpenGLSpriteLayout layout) {
		super(0);
		mPosition.set(x, y);
	}
}
