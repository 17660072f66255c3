/*
 * Wraps the base audio object with a default of three simultaneous sounds; the two MainActivity
 * constructors also load the given resource at once, and the last one lets the caller choose the
 * limit.
 */
package peltevo.game.megaslotmachine_pro_trial;

import android.content.Context;

import com.android.mobilebyth2.OpenGLAudioObject;

public class GameSound extends OpenGLAudioObject {
	private static final int sDefaultSimultaneousSounds = 3; // highest number of sounds that may play at the same time

	public GameSound(Context activity) {
		super(activity, sDefaultSimultaneousSounds);
	}

	public GameSound(MainActivity activity, int resID) {
		super(activity, sDefaultSimultaneousSounds);

		load(resID);
	}

	public GameSound(MainActivity activity, int resID, int simultaneousSounds) {
		super(activity, simultaneousSounds);

		load(resID);
	}

}
