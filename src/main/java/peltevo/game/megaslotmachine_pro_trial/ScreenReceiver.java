/*
 * Keeps a process-wide flag in step with screen broadcasts: it starts true, falls on screen off
 * and rises on screen on, and any other action leaves it as it was.
 */
package peltevo.game.megaslotmachine_pro_trial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Records whether the screen is on, from the screen on and off broadcasts.
 */
public class ScreenReceiver extends BroadcastReceiver {
	public static boolean wasScreenOn = true;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) wasScreenOn = false;
		else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) wasScreenOn = true;
	}
}
