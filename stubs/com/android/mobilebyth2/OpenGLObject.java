/*
 * Stand-in for the OpenGL sprite engine com.android.mobilebyth2, a renderer that no registry serves.
 * An object of the engine's scene tree: it holds its children, steps them (dropping those marked to
 * die) and draws them. Nothing is rendered.
 */
package com.android.mobilebyth2;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

public class OpenGLObject {
	public OpenGLObject[] mChilds;
	public boolean mDie;
	private int mChildCount;

	public OpenGLObject() {
		this(8);
	}

	public OpenGLObject(int capacity) {
		mChilds = new OpenGLObject[capacity];
	}

	public OpenGLObject addObject(OpenGLObject child) {
		if (mChildCount == mChilds.length) mChilds = Arrays.copyOf(mChilds, mChildCount * 2 + 1);
		mChilds[mChildCount++] = child;
		return child;
	}

	public int count() {
		return mChildCount;
	}

	public OpenGLObject childAt(int index) {
		return mChilds[index];
	}

	/** Drops the children marked to die, then steps the others. */
	public void step(float secondsElapsed) {
		int kept = 0;
		for (int i = 0; i < mChildCount; i++) {
			if (!mChilds[i].mDie) mChilds[kept++] = mChilds[i];
		}
		Arrays.fill(mChilds, kept, mChildCount, null);
		mChildCount = kept;
		for (int i = 0; i < mChildCount; i++) mChilds[i].step(secondsElapsed);
	}

	public void draw(GL10 gl) {
		for (int i = 0; i < mChildCount; i++) mChilds[i].draw(gl);
	}
}
