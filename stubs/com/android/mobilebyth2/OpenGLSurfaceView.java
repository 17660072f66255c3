/*
 * Stand-in for the engine's surface view (see OpenGLObject). On a phone GL's render thread runs
 * the frames; here, between onResume and onPause, a frame runs on the main thread about every
 * 16 ms: it steps, then draws, every object that the view holds, and drops those marked to die.
 * Objects added during a frame join the next one.
 */
package com.android.mobilebyth2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;

public class OpenGLSurfaceView extends View {
	private static final long FRAME_MILLIS = 16;
	private final ArrayList<OpenGLObject> mObjects = new ArrayList<OpenGLObject>();
	private final Handler mFrameHandler = new Handler(Looper.getMainLooper());
	private long mLastFrame;
	private final Runnable mFrame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			float secondsElapsed = (now - mLastFrame) / 1000f;
			mLastFrame = now;
			mObjects.removeIf(object -> object.mDie);
			int frameObjects = mObjects.size();
			for (int i = 0; i < frameObjects; i++) mObjects.get(i).step(secondsElapsed);
			for (int i = 0; i < frameObjects; i++) mObjects.get(i).draw(null);
			mFrameHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public OpenGLSurfaceView(Context context) {
		super(context);
	}

	public OpenGLObject addObject(OpenGLObject object) {
		mObjects.add(object);
		return object;
	}

	public void onResume() {
		mLastFrame = SystemClock.uptimeMillis();
		mFrameHandler.removeCallbacks(mFrame);
		mFrameHandler.post(mFrame);
	}

	public void onPause() {
		mFrameHandler.removeCallbacks(mFrame);
	}
}
