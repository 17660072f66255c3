/*
 * Starts the game through the demo screen's own intent and drives it with taps and real-time
 * frames, reading state and shown strings by field name. Scoring is also checked off-screen: stops
 * are set and the reel object's image_translate and check_won run directly.
 */
package peltevo.game.megaslotmachine_pro_trial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static peltevo.game.megaslotmachine_pro_trial.Player.credit;
import static peltevo.game.megaslotmachine_pro_trial.Player.field;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import com.android.mobilebyth2.OpenGLSprite;
import com.android.mobilebyth2.OpenGLString;
import com.android.mobilebyth2.OpenGLSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The game start, score file, spin, bet and pay table. */
@RunWith(RobolectricTestRunner.class)
public class MyGameViewTest {
	private static final int SW = 320, SH = 470;

	/**
	 * Prefixes hidden text with hidden, so one assertion checks both text and visibility.
	 */
	private static String shown(Object owner, String name) {
		OpenGLString string = field(owner, name);
		return string.mShown ? string.mText : "hidden " + string.mText;
	}

	/** Scores a line of reel stops at a bet with the game's own pay table. */
	private static int pays(MyGameView game, int bet, int reel1, int reel2, int reel3) {
		Player.set(game, "bet", bet);
		Player.set(game, "random1", reel1);
		Player.set(game, "random2", reel2);
		Player.set(game, "random3", reel3);
		Player.set(game, "winner", 0);
		Player.set(game, "checkwondone", false);
		Player.run(game, "image_translate");
		Player.run(game, "check_won");
		return field(game, "winner");
	}

	@Test
	public void theGameStartsWithItsSpritesAndOpensPlayAfterTwentyTicks() throws Exception {
		MyGameView game = Player.startGame().get();
		// With no score file, start-up shows the loading toast, keeps the default credit 10000 and
		// puts the surface view first in the content frame.
		assertEquals("Loading..Please wait !", ShadowToast.getTextOfLatestToast());
		assertEquals(10000, credit(game));
		ViewGroup frame = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof OpenGLSurfaceView);
		// The screen-off receiver must be registered with the application.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.anyMatch(wrapper -> wrapper.broadcastReceiver instanceof ScreenReceiver
						&& wrapper.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF)));
		SoundManager sounds = field(game, "mSoundManager");
		OpenGLSprite reel = game.mTheGame.mSlotMachineMoveReelSpin.imageReel1;

		// After 250 ms the reels rest, but play has not opened: reel_busy stays true and no tick
		// has sounded. Within three more seconds play opens with one tick.
		Player.frames(250);
		float atRest = reel.mPosition.y;
		Player.frames(100);
		assertEquals(atRest, reel.mPosition.y, 0);
		assertTrue((boolean) field(game, "reel_busy"));
		assertEquals(0, Player.plays(sounds, R.raw.ticks));

		Player.framesUntil(() -> !(boolean) field(game, "reel_busy"), 3000);
		assertEquals(1, Player.plays(sounds, R.raw.ticks));
		assertEquals("10000", shown(game, "strTotalCredit"));
		assertEquals("100", shown(game.mTheGame, "strBet"));
	}

	@Test
	public void theScoreFileHoldsBetWinAndCreditOrAnOlderSingleCredit() throws Exception {
		// A file holding a single number is read as the credit alone.
		Player.write("myscore.txt", "300 ; 100 ; 9800 ");
		MyGameView game = Player.startGame().get();
		assertEquals(300, (int) field(game, "total_bet"));
		assertEquals(100, (int) field(game, "total_win"));
		assertEquals(9800, credit(game));

		Player.write("myscore.txt", "7700\n");
		assertEquals(7700, credit(Player.startGame().get()));

		// An empty file, as an interrupted write leaves it, keeps the defaults.
		Player.write("myscore.txt", "");
		assertEquals(10000, credit(Player.startGame().get()));
	}

	@Test
	public void aCreditAbove100MillionIsShownLessWholeBlocks() throws Exception {
		// Above 100000000 the display drops whole blocks of it: 250000000 - 2 * 100000000 =
		// 50000000, while exactly 100000000 shows as it is.
		Player.write("myscore.txt", "0 ; 0 ; 250000000 ");
		assertEquals(50000000, (int) field(Player.startGame().get(), "displayable"));
		Player.write("myscore.txt", "0 ; 0 ; 100000000 ");
		assertEquals(100000000, (int) field(Player.startGame().get(), "displayable"));
	}

	@Test
	public void aSpinChargesTheBetStopsTheReelsInTurnAndPaysTheLine() throws Exception {
		MyGameView game = Player.playGame();
		SoundManager sounds = field(game, "mSoundManager");
		// The spin zone charges the bet of 100 and writes the file at once, before any reel stops.
		Player.tap(game, 5, SH - 5);
		assertEquals(9900, credit(game));
		assertEquals("100 ; 0 ; 9900 ", Player.read("myscore.txt"));
		assertEquals("9900", shown(game, "strTotalCredit"));
		for (String reel : new String[] {"random1", "random2", "random3"}) {
			int stop = field(game, reel);
			assertTrue(stop >= 1 && stop <= 15);
		}
		// The stops that this spin drew, set to a cherry line before the reels stop.
		Player.set(game, "random1", 14);
		Player.set(game, "random2", 2);
		Player.set(game, "random3", 2);

		// A second tap while the reels turn charges nothing.
		Player.tap(game, 5, SH - 5);
		assertEquals(9900, credit(game));
		Set<Integer> stopped = new HashSet<>();
		Player.framesUntil(() -> {
			boolean reel1 = field(game, "spin1"), reel2 = field(game, "spin2"), reel3 = field(game, "spin3");
			// A reel may still spin only if every reel after it does, so reel 1 stops first and
			// reel 3 last; counts of 0 to 3 stopped reels must all be seen.
			assertFalse(reel1 && !reel2 || reel2 && !reel3);
			stopped.add((reel1 ? 0 : 1) + (reel2 ? 0 : 1) + (reel3 ? 0 : 1));
			return !(boolean) field(game, "reel_busy");
		}, 8000);
		assertTrue(stopped.containsAll(Arrays.asList(0, 1, 2, 3)));
		// One hit sound per reel and one win sound; the cherry line pays 100, restoring credit
		// 10000 and adding 100 to total win.
		assertEquals(3, Player.plays(sounds, R.raw.hit1));
		assertEquals(1, Player.plays(sounds, R.raw.win));
		assertEquals(10000, credit(game));
		assertEquals("100 ; 100 ; 10000 ", Player.read("myscore.txt"));
		assertEquals("100", shown(game, "strWinnerPay"));
		assertEquals("10000", shown(game, "strTotalCredit"));
	}

	@Test
	public void theBetFieldRaisesTheBetAndTheNextSpinTakesIt() throws Exception {
		MyGameView game = Player.playGame();
		for (int bet : new int[] {200, 300, 100, 200}) {
			// Each tap on the bet field steps 100, 200, 300 and back to 100.
			Player.tap(game, 280, 340);
			assertEquals(bet, (int) field(game, "bet"));
			assertEquals("" + bet, shown(game.mTheGame, "strBet"));
		}
		// Where the bet field meets the lower-right spin zone, the tap spins.
		Player.tap(game, 280, 390);
		assertEquals(200, (int) field(game, "bet"));
		assertEquals(9800, credit(game));
		assertEquals("200 ; 0 ; 9800 ", Player.read("myscore.txt"));
	}

	@Test
	public void thePayTableScoresLinesTimesTheBetOverOneHundred() throws Exception {
		MyGameView game = Player.startGame().get();
		assertEquals(900, pays(game, 300, 3, 10, 8));
		assertEquals(200, pays(game, 100, 14, 14, 2));
		assertEquals(1000000, pays(game, 100, 12, 12, 12));
		assertEquals(0, pays(game, 100, 2, 12, 4));
		assertFalse((boolean) field(game, "got_wheel"));
	}
}
