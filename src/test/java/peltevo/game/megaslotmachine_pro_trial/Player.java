/*
 * Test helper shared by the game tests: it seeds and reads the app's files, starts MainStart and
 * then MyGameView with the Intent the demo view really sends, delivers taps and touches, and runs
 * frames against the real clock. Private fields are reached by reflection up the class chain, and
 * private methods of the reel object are called the same way.
 */
package peltevo.game.megaslotmachine_pro_trial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as a player does: files seeded, screens started by the app's own intents. */
final class Player {
	private Player() {
	}

	/**
	 * The app's files directory, where the game reads myscore.txt and i_agree.txt.
	 */
	static File file(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	static void write(String name, String text) throws IOException {
		// Replaces the whole file, so an empty text leaves an empty file.
		try (FileWriter out = new FileWriter(file(name))) {
			out.write(text);
		}
	}

	static String read(String name) throws IOException {
		return new String(Files.readAllBytes(file(name).toPath()));
	}

	/** Starts MainStart as the launcher does, with the music volume of a phone's default. */
	static MainStart launch() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// Fixes the music volume at 5 so the volume assertions have a known start.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		return Robolectric.buildActivity(MainStart.class).setup().get();
	}

	/** The demo screen's tap in its bottom-right third, as MainStart's demo view sends it. */
	static Intent gameIntent() throws IOException {
		// With the agreement stored as true, the launch shows the demo at once. The view is drawn
		// before the tap, and the tap goes to its bottom-right corner, which starts the game.
		write("i_agree.txt", "true");
		MainStart start = launch();
		MainStart.MyView demo = start.myView;
		draw(demo);
		touch(demo, MotionEvent.ACTION_DOWN, demo.getWidth() - 5, demo.getHeight() - 5);
		return shadowOf(start).getNextStartedActivity();
	}

	/** Draws the demo view as Android does, onto a screen-sized bitmap. */
	static Bitmap draw(MainStart.MyView demo) {
		Bitmap screen = Bitmap.createBitmap(demo.getWidth(), demo.getHeight(), Bitmap.Config.ARGB_8888);
		demo.draw(new Canvas(screen));
		return screen;
	}

	static ActivityController<MyGameView> startGame() throws IOException {
		// setup runs create, start, postCreate, resume and visible, so frames can run at once.
		return Robolectric.buildActivity(MyGameView.class, gameIntent()).setup();
	}

	/** Starts the game and lets the frames run until play opens. */
	static MyGameView playGame() throws IOException {
		MyGameView game = startGame().get();
		framesUntil(() -> !(boolean) field(game, "reel_busy"), 5000);
		return game;
	}

	/** Runs frames until the condition holds, for at most this much real time. */
	static void framesUntil(BooleanSupplier condition, long realMillis) {
		// Checks the condition between batches of 20 ms of frames. A wall-clock limit, not a frame
		// count, ends the wait with an AssertionError.
		long end = System.currentTimeMillis() + realMillis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("not reached in " + realMillis + " ms");
			frames(20);
		}
	}

	static void touch(android.view.View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A finger's tap through the activity, as Android hands it. */
	static void tap(Activity activity, int x, int y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// The lift comes 50 ms after the down, as one tap, and idling the main looper then runs
		// what the tap posted.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Runs engine frames for this much real time: the game's counters follow the real clock,
	 * the frames follow the main looper.
	 */
	static void frames(long realMillis) {
		long end = System.currentTimeMillis() + realMillis;
		while (System.currentTimeMillis() < end) {
			try {
				// Each pass sleeps 8 ms of real time and advances the looper's clock 16 ms, so
				// frames keep coming while counters tied to the real clock move on; 100 ms gives
				// at most about a dozen passes.
				Thread.sleep(8);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	static void set(Object target, String name, Object value) {
		try {
			find(target, name).set(target, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs a private method of the game's reel object, as its frames do. */
	static void run(MyGameView game, String method) {
		try {
			// getDeclaredMethod looks only in the reel object's own class, and only for a method
			// with no parameters.
			Method called = game.mTheGame.mSlotMachineMoveReelSpin.getClass().getDeclaredMethod(method);
			called.setAccessible(true);
			called.invoke(game.mTheGame.mSlotMachineMoveReelSpin);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object target, String name) {
		try {
			// The cast is unchecked, so a wrong expected type fails with ClassCastException where
			// the caller uses the value.
			return (T) find(target, name).get(target);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field find(Object target, String name) {
		// Walks from the object's class up through its superclasses, so inherited fields are
		// found; a field redeclared lower down wins.
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new AssertionError("no field " + name);
	}

	static int credit(MyGameView game) {
		return field(game, "total_credit");
	}

	/** How often a sound manager played the sound. */
	static long plays(SoundManager sounds, int resId) {
		SoundPool pool = field(sounds, "mSoundPool");
		// Counts the playbacks that Robolectric's shadow recorded for the resource.
		return shadowOf(pool).getResourcePlaybacks(resId).size();
	}
}
