/*
 * Keeps one engine surface view for the activity's life and one current MainUI. The view is built
 * in onCreate, paused before super.onPause and resumed after super.onResume. Touch and key events
 * reach the current UI first, and fall back to Activity's own handling when the UI returns false
 * or none is set.
 */
package peltevo.game.megaslotmachine_pro_trial;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.mobilebyth2.OpenGLSurfaceView;

/**
 * Base of the game's activity. It owns the engine's surface view, whose frames run while the
 * activity is resumed, and hands touches and keys to the UI that setUI made current.
 */
public class MainActivity extends Activity {
	public OpenGLSurfaceView mGLSurfaceView;
	private MainUI mUI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLSurfaceView = new OpenGLSurfaceView(this);
	}

	/**
	 * Deactivates the current UI and activates the given one in its place.
	 */
	public void setUI(MainUI ui) {
		if (mUI != null) mUI.onDeactivate();
		mUI = ui;
		if (mUI != null) mUI.onActivate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLSurfaceView.onResume();
	}

	@Override
	protected void onPause() {
		mGLSurfaceView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Passing null runs onDeactivate on the last screen, so its object leaves the surface view
		// before the activity goes.
		setUI(null);
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return (mUI != null && mUI.onTouchEvent(event)) || super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return (mUI != null && mUI.onKeyDown(keyCode, event)) || super.onKeyDown(keyCode, event);
	}
}
