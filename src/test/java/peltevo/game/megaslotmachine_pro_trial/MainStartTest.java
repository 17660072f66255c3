/*
 * Launches MainStart fresh for each case, seeding or reading i_agree.txt to cover the agreement
 * screen, the stored decision and the demo view that follows it. Touches go straight to the demo
 * view and frames are drawn into bitmaps, so checks read pixels and the Intent the activity
 * starts.
 */
package peltevo.game.megaslotmachine_pro_trial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Pixels are checked on Robolectric's native graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainStartTest {
	/**
	 * Background of the demo view, checked at both corners to show that it fills the screen.
	 */
	private static final int DEMO_COLOUR = 0xFF0D47A1;

	private static String text(MainStart start, int id) {
		return ((TextView) start.findViewById(id)).getText().toString();
	}

	/**
	 * The demo counts as shown only when it is the content's first child and the agreement text no
	 * longer exists.
	 */
	private static boolean showsDemo(MainStart start) {
		ViewGroup content = start.findViewById(android.R.id.content);
		return content.getChildAt(0) == start.myView && start.findViewById(R.id.AgreeText) == null;
	}

	@Test
	public void firstLaunchShowsTheAgreementAndBothButtons() {
		MainStart start = Player.launch();
		assertTrue(text(start, R.id.AgreeText).startsWith("END USER LICENSE AGREEMENT"));
		assertEquals("I agree", text(start, R.id.i_agree_button));
		assertEquals("I don't agree", text(start, R.id.I_Dont_Agree));
		assertFalse(showsDemo(start));
	}

	@Test
	public void iAgreeStoresTrueShowsTheDemoAndTheNextLaunchSkipsTheAgreement() throws Exception {
		MainStart start = Player.launch();
		((Button) start.findViewById(R.id.i_agree_button)).performClick();
		// The decision is stored as the text true, which the next launch reads to skip the
		// agreement.
		assertEquals("true", Player.read("i_agree.txt"));
		assertTrue(showsDemo(start));
		assertTrue(showsDemo(Player.launch()));
	}

	@Test
	public void iDontAgreeStoresFalseAndEndsTheProcess() throws Exception {
		MainStart start = Player.launch();
		// System.exit would end the test JVM, so this manager turns exit into an exception
		// carrying the status and allows every other check; the finally removes it again.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			((Button) start.findViewById(R.id.I_Dont_Agree)).performClick();
			fail("the process should end");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals("false", Player.read("i_agree.txt"));
	}

	@Test
	public void aStoredDecisionOtherThanTrueKeepsTheAgreement() throws Exception {
		// Only the exact text true skips the agreement: yes does not, and neither does a directory
		// standing where the file should be.
		Player.write("i_agree.txt", "yes");
		assertFalse(showsDemo(Player.launch()));
		Player.file("i_agree.txt").delete();
		Player.file("i_agree.txt").mkdir();
		assertFalse(showsDemo(Player.launch()));
	}

	@Test
	public void theDemoFillsTheViewAndPlaysTheGotWheelSoundOnce() throws Exception {
		Player.write("i_agree.txt", "true");
		MainStart start = Player.launch();
		// Drawing twice still plays the got-wheel sound only once.
		Bitmap screen = Player.draw(start.myView);
		Player.draw(start.myView);
		assertEquals(DEMO_COLOUR, screen.getPixel(0, 0));
		assertEquals(DEMO_COLOUR, screen.getPixel(screen.getWidth() - 1, screen.getHeight() - 1));
		assertEquals(1, Player.plays(Player.field(start, "mSoundManager"), R.raw.gotwheel));
	}

	@Test
	public void aFingerDrawsAMagentaRingFromItsTouchDownPointUntilItLifts() throws Exception {
		Player.write("i_agree.txt", "true");
		MainStart.MyView demo = Player.launch().myView;
		// The ring is centred on the touch-down point, with a radius that reaches the finger: from
		// (100, 100) to (130, 140) is sqrt(30*30 + 40*40) = 50, so (150, 100) and (100, 50) lie on
		// it and the centre keeps the background.
		Player.touch(demo, MotionEvent.ACTION_DOWN, 100, 100);
		Player.touch(demo, MotionEvent.ACTION_MOVE, 130, 140);
		Bitmap screen = Player.draw(demo);
		assertEquals(Color.MAGENTA, screen.getPixel(150, 100));
		assertEquals(Color.MAGENTA, screen.getPixel(100, 50));
		assertEquals(DEMO_COLOUR, screen.getPixel(100, 100));
		// Lifting the finger removes the ring on the next draw.
		Player.touch(demo, MotionEvent.ACTION_UP, 130, 140);
		assertEquals(DEMO_COLOUR, Player.draw(demo).getPixel(150, 100));
	}

	@Test
	public void onlyATapInTheBottomRightThirdStartsTheGameWithATick() throws Exception {
		Player.write("i_agree.txt", "true");
		MainStart start = Player.launch();
		MainStart.MyView demo = start.myView;
		Player.draw(demo);
		// Bottom centre and right middle each lie outside the bottom-right third, so they start
		// nothing and sound no tick.
		Player.touch(demo, MotionEvent.ACTION_DOWN, demo.getWidth() / 2, demo.getHeight() - 5);
		Player.touch(demo, MotionEvent.ACTION_DOWN, demo.getWidth() - 5, demo.getHeight() / 2);
		assertNull(shadowOf(start).getNextStartedActivity());
		assertEquals(0, Player.plays(Player.field(start, "mSoundManager"), R.raw.ticks));

		Player.touch(demo, MotionEvent.ACTION_DOWN, demo.getWidth() - 5, demo.getHeight() - 5);
		Intent started = shadowOf(start).getNextStartedActivity();
		assertEquals(MyGameView.class.getName(), started.getComponent().getClassName());
		assertEquals(1, Player.plays(Player.field(start, "mSoundManager"), R.raw.ticks));
	}
}
