/*
 * Stand-in for the engine's sound (see OpenGLObject): it loads a raw resource into a SoundPool
 * that plays at most the given number of sounds at once.
 */
package com.android.mobilebyth2;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class OpenGLAudioObject {
	private final Context mContext;
	private final SoundPool mPool;

	public OpenGLAudioObject(Context context, int simultaneousSounds) {
		mContext = context;
		mPool = new SoundPool(simultaneousSounds, AudioManager.STREAM_MUSIC, 0);
	}

	public void load(int resId) {
		mPool.load(mContext, resId, 1);
	}
}
