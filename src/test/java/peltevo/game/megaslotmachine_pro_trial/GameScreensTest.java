/*
 * Drives the game under Robolectric through Player, tapping screen coordinates and reading private
 * fields by name, so assertions follow the game's own input path. Tests that need a starting
 * balance seed myscore.txt, which is read as total bet ; total win ; credit. The wheel's scoring
 * is also checked by calling the reel object's private methods directly.
 */
package peltevo.game.megaslotmachine_pro_trial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static peltevo.game.megaslotmachine_pro_trial.Player.credit;
import static peltevo.game.megaslotmachine_pro_trial.Player.field;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.KeyEvent;

import com.android.mobilebyth2.OpenGLSprite;
import com.android.mobilebyth2.OpenGLString;
import com.android.mobilebyth2.OpenGLVector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSoundPool;

/** The sound menu and keys, screens, bank top-up, bonus wheel, trial end. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {
	/**
	 * Screen size that the tap points and expected sprite positions assume; SH - 5 is the bottom
	 * strip of controls.
	 */
	private static final int SW = 320, SH = 470;

	/**
	 * The music volume, which Player.launch sets to 5 before each game starts.
	 */
	private static int volume(MyGameView game) {
		return ((AudioManager) game.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	private static void key(MyGameView game, int keyCode) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/**
	 * Compared as one string so a failure shows the whole position, as 320.0,470.0.
	 */
	private static void assertAt(OpenGLVector position, float x, float y) {
		assertEquals(x + "," + y, position.x + "," + position.y);
	}

	/** Taps, then lets a few frames place the screen. */
	private static void tapAndShow(MyGameView game, int x, int y) {
		Player.tap(game, x, y);
		Player.frames(60);
	}

	private static Object spinState(MyGameView game) {
		return Arrays.asList(field(game, "slot_select"), field(game, "got_wheel"), field(game, "spin_wheel"));
	}

	/** Robolectric's SoundPool, with a stream of its own for each play and the streams stopped. */
	@Implements(SoundPool.class)
	public static class StreamsSoundPool extends ShadowSoundPool {
		/**
		 * Gives each play its own stream id from 1 up, so recorded stops can be matched to the
		 * plays that made them.
		 */
		int streams;
		final List<Integer> stopped = new ArrayList<>();

		@Implementation
		protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
			// The parent call keeps the playback record that Player.plays counts.
			super._play(soundID, leftVolume, rightVolume, priority, loop, rate, playerIId);
			return ++streams;
		}

		@Implementation
		protected void stop(int streamID) {
			stopped.add(streamID);
		}
	}

	@Test
	@Config(shadows = StreamsSoundPool.class)
	public void theSpeakerOpensTheMenuWhoseZonesAndTheKeysSetMusicAndVolume() throws Exception {
		ActivityController<MyGameView> controller = Player.startGame();
		MyGameView game = controller.get();
		Player.framesUntil(() -> !(boolean) field(game, "reel_busy"), 5000);
		SoundManager sounds = field(game, "mSoundManager");
		Player.tap(game, 45, 235);
		assertTrue((boolean) field(game.mTheGame, "speaker_button"));
		assertEquals(5, volume(game));

		StreamsSoundPool pool = Shadow.extract(field(sounds, "mSoundPool"));
		int[] tracks = {R.raw.music1, R.raw.song1, R.raw.spin};
		List<Integer> trackStreams = new ArrayList<>();
		for (int i = 0; i < tracks.length; i++) {
			// Each tap on the music zone moves to the next track: song_select goes 2, 3, then 1,
			// as i == 2 ? 1 : i + 2 gives.
			Player.tap(game, 45, 156);
			assertEquals(i == 2 ? 1 : i + 2, (int) field(game, "song_select"));
			assertEquals(1, Player.plays(sounds, tracks[i]));
			trackStreams.add(pool.streams);
		}
		// Each new track stops the stream of the one before it; the first had not played yet.
		assertEquals(Arrays.asList(0, trackStreams.get(0), trackStreams.get(1)), pool.stopped);
		// With the menu open, the zone at y = 91 raises the volume one step and the speaker's own
		// zone lowers it.
		Player.tap(game, 45, 91);
		assertEquals(6, volume(game));
		Player.tap(game, 45, 235);
		assertEquals(5, volume(game));
		key(game, KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, volume(game));
		key(game, KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(5, volume(game));

		// Back finishes the activity, and after the full teardown the game object must be marked
		// to die.
		key(game, KeyEvent.KEYCODE_BACK);
		assertTrue(game.isFinishing());
		controller.pause().stop().destroy();
		assertTrue(game.mTheGame.mDie);
	}

	@Test
	public void theBankPayTableAndMoreAppsScreensOpenAndReturnToTheSlot() throws Exception {
		MyGameView game = Player.playGame();
		// The skin's position tells which screen shows: (SW, SH) is the slot, and every other
		// screen moves it elsewhere.
		OpenGLSprite skin = game.mTheGame.mSlotMachineMoveReelSpin.imageFrameOn;
		OpenGLString statistics = field(game, "strStatistic");
		OpenGLString credit = field(game, "strTotalCredit");
		assertAt(skin.mPosition, SW, SH);

		// The bank shows statistics for the default balance and hides the credit string.
		tapAndShow(game, 100, SH - 5);
		assertAt(skin.mPosition, SW, 0);
		assertTrue(statistics.mShown);
		assertEquals("Total credit = 10000\nDisplayable = 10000\nTotal bet = 0\nTotal won = 0\n", statistics.mText);
		assertFalse(credit.mShown);
		// A top-centre tap moves on to (0, 0), and the top-left corner returns to the slot.
		tapAndShow(game, 160, 20);
		assertAt(skin.mPosition, 0, 0);
		tapAndShow(game, 20, 20);
		assertAt(skin.mPosition, SW, SH);
		assertFalse(statistics.mShown);
		assertTrue(credit.mShown);

		tapAndShow(game, 200, SH - 5);
		assertAt(skin.mPosition, 0, SH);
		tapAndShow(game, 20, 20);
		assertAt(skin.mPosition, SW, SH);
		Player.tap(game, 5, SH - 5);
		assertEquals(9900, credit(game));
	}

	@Test
	public void theBankTopsUpTenThousandOnlyBelow500() throws Exception {
		// Credit 400 is under 500, so the top-up at (300, 20) adds 10000, giving 10400, saved at
		// once with one bet sound.
		Player.write("myscore.txt", "0 ; 0 ; 400 ");
		MyGameView game = Player.playGame();
		Player.tap(game, 100, SH - 5);
		Player.tap(game, 300, 20);
		assertEquals(10400, credit(game));
		assertEquals("0 ; 0 ; 10400 ", Player.read("myscore.txt"));
		assertEquals(1, Player.plays(field(game, "mSoundManager"), R.raw.bet));

		// At exactly 500 the same taps add nothing.
		Player.write("myscore.txt", "0 ; 0 ; 500 ");
		game = Player.playGame();
		Player.tap(game, 100, SH - 5);
		Player.tap(game, 300, 20);
		assertEquals(500, credit(game));
	}

	@Test
	public void threeWheelSymbolsArmTheWheelWhichPaysItsSegmentTimesTheBet() throws Exception {
		// After the spin's bet of 100, the file's total bet and credit are 5100 and 9900.
		Player.write("myscore.txt", "5000 ; 0 ; 10000 ");
		MyGameView game = Player.playGame();
		SoundManager sounds = field(game, "mSoundManager");
		Player.tap(game, 5, SH - 5);
		Player.framesUntil(() -> !(boolean) field(game, "reel_busy"), 8000);
		Player.frames(100);
		assertEquals(Arrays.asList(true, true, false), spinState(game));
		assertEquals(1, Player.plays(sounds, R.raw.gotwheel));

		// The wheel button shares its rectangle with the volume-up zone.
		tapAndShow(game, 45, 91);
		assertEquals(5, volume(game));
		assertAt(game.mTheGame.mSlotMachineMoveReelSpin.imagewheelHolder.mPosition, SW / 2, SH / 2);
		Player.tap(game, 40, SH - 5);
		Player.framesUntil(() -> (boolean) field(game.mTheGame, "wheel_done"), 60000);
		Player.frames(50);
		int prize = field(game, "wheelpay");
		// The prize is a segment value times the bet of 100, as 500 * 100 = 50000.
		assertTrue(Arrays.asList(2000, 5000, 10000, 20000, 50000, 100000).contains(prize));
		assertEquals(9900 + prize, credit(game));
		// The prize adds to total win and credit: with 20000, the file reads 5100 ; 20000 ; 29900.
		assertEquals("5100 ; " + prize + " ; " + (9900 + prize) + " ", Player.read("myscore.txt"));
		OpenGLString info = field(game, "strGeneric");
		assertEquals("x 100 bet = " + prize, info.mText);
		assertTrue(info.mShown);

		// Collecting disarms the wheel and hides the prize text, and the next spin charges 100.
		Player.tap(game, 300, SH - 5);
		assertEquals(Arrays.asList(true, false, false), spinState(game));
		assertFalse(info.mShown);
		Player.tap(game, 5, SH - 5);
		assertEquals(9800 + prize, credit(game));

		// A second wheel: its collect zone waits until this wheel has settled.
		Player.framesUntil(() -> (boolean) field(game, "got_wheel"), 8000);
		tapAndShow(game, 45, 91);
		Player.tap(game, 40, SH - 5);
		Player.tap(game, 300, SH - 5);
		assertEquals(Arrays.asList(true, true, true), spinState(game));
	}

	@Test
	public void theTrialEndsAtATotalBetOf10000AndOffersTheStore() throws Exception {
		// Total bet 9900 plus one spin of 100 reaches 10000 and ends the trial: the evaluation
		// image takes the centre.
		Player.write("myscore.txt", "9900 ; 0 ; 10000 ");
		MyGameView game = Player.playGame();
		Player.tap(game, 5, SH - 5);
		Player.frames(100);
		assertAt(game.mTheGame.mSlotMachineMoveReelSpin.imageEvaluation.mPosition, SW / 2, SH / 2);
		assertFalse(((OpenGLString) field(game, "strTotalCredit")).mShown);

		// After that, neither the spin zone nor the lower-right corner charges any credit.
		Player.tap(game, 5, SH - 5);
		Player.tap(game, SW - 5, SH - 5);
		assertEquals(9900, credit(game));
		// The bottom centre opens the store search.
		Player.tap(game, SW / 2, SH - 5);
		Intent store = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=example_publisher", store.getDataString());
	}

	@Test
	public void theWheelSettlesOnEighteenDegreeSegmentsWrappingAt360() throws Exception {
		MyGameView game = Player.startGame().get();
		// Angles on either side of segment edges: 8 and 9 pay differently, -9 pays as 351 does,
		// and 360 wraps to the segment holding 0 and 8.
		float[] degrees = {-9, 8, 9, 26, 340, 351, 360, 100, 270};
		int[] prizes = {1000, 1000, 500, 500, 500, 1000, 1000, 100, 50};
		for (int i = 0; i < degrees.length; i++) {
			Player.set(game, "degree", degrees[i]);
			Player.run(game, "Check_winning");
			assertEquals("at " + degrees[i], prizes[i], (int) field(game, "wheelpay"));
		}

		// Settling from an odd angle stops on the segment's 18-degree mark and pays it.
		Player.set(game, "degree", 35f);
		Player.set(game, "wheel_speed", 1000);
		Player.set(game.mTheGame.mSlotMachineMoveReelSpin, "time_to_spin_wheel", true);
		// Calls setup_spinwheel directly, setting wheeltime_30mSec to 1000 before each call, until
		// wheel_done.
		while (!(boolean) field(game.mTheGame, "wheel_done")) {
			Player.set(game, "wheeltime_30mSec", 1000);
			Player.run(game, "setup_spinwheel");
		}
		assertEquals(18, (float) field(game, "degree"), 0);
		assertEquals(500 * 100, (int) field(game, "wheelpay"));
	}

	@Test
	public void onlyMixesOfWheelSymbolsArmTheWheel() throws Exception {
		MyGameView game = Player.startGame().get();
		// 7,5,7 and 6,7,5 arm the wheel; three equal stops, 6,6,6, do not, nor does a line holding
		// stop 12.
		int[][] lines = {{7, 5, 7}, {6, 7, 5}, {6, 6, 6}, {7, 7, 12}};
		boolean[] arms = {true, true, false, false};
		for (int i = 0; i < lines.length; i++) {
			// Cleared each time so no earlier line's result carries over.
			Player.set(game, "got_wheel", false);
			Player.set(game, "checkwondone", true);
			Player.set(game, "random1", lines[i][0]);
			Player.set(game, "random2", lines[i][1]);
			Player.set(game, "random3", lines[i][2]);
			Player.run(game, "image_translate");
			Player.run(game, "check_won");
			assertEquals(Arrays.toString(lines[i]), arms[i], field(game, "got_wheel"));
		}
	}
}
