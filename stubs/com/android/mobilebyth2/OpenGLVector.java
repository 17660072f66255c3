/*
 * Stand-in for the engine's two-dimensional vector (see OpenGLObject).
 */
package com.android.mobilebyth2;

public class OpenGLVector {
	public float x, y;

	public OpenGLVector(float x, float y) {
		set(x, y);
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
