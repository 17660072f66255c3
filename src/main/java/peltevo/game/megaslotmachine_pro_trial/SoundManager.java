/*
 * Maps caller-chosen integer keys to samples in one SoundPool and plays them at the current
 * music-stream volume. initSounds must run first, since every other method uses the pool, maps and
 * AudioManager it creates. Each play stores its stream ID under the key so stopSound can stop the
 * latest stream for that key.
 */
package peltevo.game.megaslotmachine_pro_trial;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.HashMap;

public class SoundManager {
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;
	// The caller's key to the stream that its sound last played on.
	private SparseIntArray mStreamMap;
	private AudioManager  mAudioManager;
	private Context mContext;

	public void initSounds(Context theContext) { 
		mContext = theContext;
		// At most 4 streams play at once, all on the music stream.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
		mStreamMap = new SparseIntArray();
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
	}

	public void addSound(int index,int resId)
	{
		// A key added twice now maps to the newer sample.
		mSoundPoolMap.put(index, mSoundPool.load(mContext, resId, 1));
	}

	public void playSound(int index) {
		// Volume is a fraction of the maximum: 6 of 15 gives 0.4 on both channels. A key never
		// added makes get return null, and unboxing it throws NullPointerException.
		float streamVolume = (float) mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f));
	}
	
	public void stopSound(int index) {
		// A sound that has not played yet has stream 0, which stops nothing.
		mSoundPool.stop(mStreamMap.get(index));
	}
	
	
	public void playLoopedSound(int index) {
		float streamVolume = (float) mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// A loop count of -1 repeats the sound until stopSound is called with the same key.
		mStreamMap.put(index, mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1f));
	}

	public void release() {
		mSoundPool.release();
	}
}
