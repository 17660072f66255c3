/*
 * Stand-in for the engine's text object (see OpenGLObject): it keeps its text and whether it is
 * shown, and draws nothing.
 */
package com.android.mobilebyth2;

public class OpenGLString extends OpenGLObject {
	public String mText;
	public boolean mShown = true;

	public OpenGLString(OpenGLFont font, String text, int x, int y, int align) {
		super(0);
		mText = text;
	}

	/** Shows the text. */
	public void set(String text) {
		mText = text;
		mShown = true;
	}

	/** Keeps the text but hides it. */
	public void setAndHide(String text) {
		mText = text;
		mShown = false;
	}
}
