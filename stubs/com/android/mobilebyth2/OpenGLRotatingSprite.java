/*
 * Stand-in for the engine's rotating sprite (see OpenGLObject): a sprite that keeps its angle in
 * degrees.
 */
package com.android.mobilebyth2;

public class OpenGLRotatingSprite extends OpenGLSprite {
	public float mRotation;

	public OpenGLRotatingSprite(int x, int y, OpenGLSpriteLayout layout) {
		super(x, y, layout);
	}
}
