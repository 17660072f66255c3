/*
 * Ties a screen's life in the engine to the mDie flag: onActivate clears it and adds the object to
 * the activity's surface view, which must already exist, and onDeactivate only sets it. Both input
 * handlers decline every event.
 */
package peltevo.game.megaslotmachine_pro_trial;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.mobilebyth2.OpenGLObject;

/**
 * A screen of the game: an engine object that the activity's surface view steps and draws each
 * frame while it is active, with everything added to it.
 */
public class MainUI extends OpenGLObject {
	public MainActivity mActivity;

	public MainUI(MainActivity activity) {
		mActivity = activity;
	}

	public void onActivate() {
		mDie = false;
		mActivity.mGLSurfaceView.addObject(this);
	}

	/** The surface view drops this UI before its next frame. */
	public void onDeactivate() {
		mDie = true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}
