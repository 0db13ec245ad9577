/*
 * These Robolectric tests start GameMain through Play. They check the loading screen's text and
 * pixels, the tap that leads through WhiteScreen to a drawn board, and which result is saved and
 * shown. They also check that the back key finishes the game and that the render thread stops on
 * pause and restarts on resume. Saved results carry from one Play to the next within a test
 * through the activity's preferences.
 */
package com.solmenix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;

import com.solmenix.R;
import com.solmenix.framework.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** Start, loading screen, high score, back key, pause and resume. */
@RunWith(RobolectricTestRunner.class)
public class GameMainTest {

	/**
	 * Saved and shown timestamps use this form, so the tests expect today's date.
	 */
	private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

	@Test
	public void startShowsTheLoadingScreenWithNothingSaved() {
		Play play = new Play();
		assertTrue(play.game.getCurrentScreen() instanceof LoadingScreen);
		play.frame();
		assertEquals(Arrays.asList("Highest Level: 0", "Steps: 0", TODAY, "Move Left", "Move Right", "Click to Continue"),
				play.strings);
		// The expected colour is the loading image's pixel at this point, which shows that the
		// image was drawn.
		assertEquals(0xFFFFFAE1, play.frameBuffer.getPixel(5, 5)); // the loading image
	}

	@Test
	public void aTapLeadsThroughTheWhiteScreenToANewBoard() {
		Play play = new Play();
		play.frame();
		play.touch(MotionEvent.ACTION_DOWN, 450, 800);
		// A finger down alone is not a tap, so the loading screen stays until the finger up
		// arrives.
		play.frame();
		assertTrue(play.game.getCurrentScreen() instanceof LoadingScreen);
		play.touch(MotionEvent.ACTION_UP, 450, 800);
		play.frame();
		assertTrue(play.game.getCurrentScreen() instanceof WhiteScreen);
		// WhiteScreen's update clears the buffer and switches screens, and the new GameScreen
		// paints in the same frame.
		play.frame();
		assertTrue(play.game.getCurrentScreen() instanceof GameScreen);
		// This corner keeps WhiteScreen's white fill because nothing the board paints reaches it.
		assertEquals(Color.WHITE, play.frameBuffer.getPixel(5, 1590));
		assertEquals(81, play.tiles().size());
		for (Tile tile : play.tiles()) {
			Bitmap image = Play.field(tile.tileImage, "bitmap");
			// Tiles are 100 pixels square and the board starts 60 pixels down, so tile (2, 3)
			// compares buffer (250, 365) with its image's pixel (50, 5).
			assertEquals(image.getPixel(50, 5), play.frameBuffer.getPixel(tile.X * 100 + 50, 60 + tile.Y * 100 + 5));
		}
		Explorer explorer = play.explorer();
		// A new board puts the explorer on the gameStart tile.
		assertEquals(Tile.TileType.gameStart, play.tileAt(explorer.column, explorer.row).type);
		Bitmap explorerImage = Play.field(Assets.goright1, "bitmap");
		// The explorer's centre pixel must match goright1's centre pixel.
		assertEquals(explorerImage.getPixel(50, 50),
				play.frameBuffer.getPixel(explorer.column * 100 + 50, 60 + explorer.row * 100 + 50));
	}

	@Test
	public void anEndedGameIsShownOnTheNextStartUnlessItIsWorse() {
		new Play().toBoard().stopOn(Tile.TileType.gameFinish); // a win on row 8: level 10, no steps
		Play next = new Play();
		next.frame();
		// The previous activity's saved result appears on the new loading screen.
		assertEquals(Arrays.asList("Highest Level: 10", "Steps: 0", TODAY), next.strings.subList(0, 3));
		next.toBoard();
		next.turn(true);
		next.stopOn(Tile.TileType.danger); // a loss: level 9 at most
		Play third = new Play();
		third.frame();
		// The later loss did not overwrite the saved win.
		assertEquals(Arrays.asList("Highest Level: 10", "Steps: 0"), third.strings.subList(0, 2));
	}

	@Test
	public void aResultIsSavedWhenItIsBetter() {
		// One game writes four results in turn; each call gives the level and steps written, then
		// what the preferences must hold afterwards.
		GameMain game = new Play().game;
		assertSaved(game, 4, 30, 4, 30); // higher level
		assertSaved(game, 4, 20, 4, 20); // same level, fewer steps
		assertSaved(game, 4, 25, 4, 20); // same level, more steps
		assertSaved(game, 3, 5, 4, 20); // lower level
	}

	/**
	 * Sets the current score, saves it, and reads back all three keys; the -1 and null defaults
	 * make a missing key fail.
	 */
	private static void assertSaved(GameMain game, int level, int steps, int savedLevel, int savedSteps) {
		game.currentScore().setMajorScore(level);
		game.currentScore().setSecondaryScore(steps);
		game.saveScore();
		SharedPreferences preferences = game.getPreferences(GameMain.MODE_PRIVATE);
		assertEquals(savedLevel, preferences.getInt(game.getString(R.string.MAJOR_SCORE_TAG), -1));
		assertEquals(savedSteps, preferences.getInt(game.getString(R.string.SECONDARY_SCORE_TAG), -1));
		assertEquals(TODAY, preferences.getString(game.getString(R.string.TIMESTAMP_TAG), null));
	}

	@Test
	public void theBackKeyFinishesTheGame() {
		Play loading = new Play();
		// The back key finishes the activity from both the loading screen and the board.
		loading.game.onBackPressed();
		assertTrue(loading.game.isFinishing());
		Play board = new Play().toBoard();
		board.game.onBackPressed();
		assertTrue(board.game.isFinishing());
	}

	@Test
	public void pauseStopsTheGameLoopAndResumeGoesOn() {
		Play play = new Play().toBoard();
		Screen screen = play.game.getCurrentScreen();
		// Reads the private thread field that the render view's resume sets.
		Thread loop = Play.field(play.renderView, "renderThread");
		assertTrue(loop.isAlive());
		// pause joins the loop thread, so the thread is dead when pause returns.
		play.controller.pause();
		assertFalse(loop.isAlive());
		play.controller.resume();
		// resume starts a new thread, so the field is read again rather than reusing loop.
		assertTrue(((Thread) Play.field(play.renderView, "renderThread")).isAlive());
		// The same GameScreen stays current across pause and resume.
		assertSame(screen, play.game.getCurrentScreen());
		play.turn(false);
		// A turn after resuming still moves the explorer.
		assertTrue((int) Play.field(screen, "totalSteps") > 0);
	}
}
