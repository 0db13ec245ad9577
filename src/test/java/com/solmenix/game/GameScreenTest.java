/*
 * Robolectric tests of the board and of play. Board.generate's layout is checked over 50 boards.
 * Other tests cover a hand tap that rolls the die and walks the explorer one step per frame,
 * bouncing at the edges, water, loss and win, a whole game, and the Exit and Restart buttons. Most
 * tests drive GameMain through Play and read private GameScreen fields by reflection; the bounce
 * test uses an Explorer alone.
 */
package com.solmenix.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.solmenix.framework.Image;
import com.solmenix.framework.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The board, rolling and walking, water, the ends of a game, Exit and Restart. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	@Test
	public void everyBoardIsOneRouteFromTheStartToTheFinish() {
		// Fifty generated boards are each checked against the same rules.
		for (int board = 0; board < 50; board++) {
			List<Tile> tiles = Board.generate();
			assertEquals(81, tiles.size());
			int lastFinishColumn = -1;
			for (int row = 0; row < 9; row++) {
				int[] count = new int[Tile.TileType.values().length];
				int finishColumn = -1;
				for (int column = 0; column < 9; column++) {
					// Tiles come row by row at index row * 9 + column, so row 2, column 4 is index
					// 22.
					Tile tile = tiles.get(row * 9 + column);
					assertEquals(column, tile.X);
					assertEquals(row, tile.Y);
					count[tile.type.ordinal()]++;
					if (tile.type == Tile.TileType.rowStart) {
						// Each row starts in the column where the row above has its water. Row 0
						// has no rowStart, so the -1 is never compared.
						assertEquals(lastFinishColumn, column);
					}
					if (tile.type == Tile.TileType.rowFinish) {
						finishColumn = column;
					}
				}
				assertEquals(row == 0 ? 1 : 0, count[Tile.TileType.gameStart.ordinal()]);
				assertEquals(row == 0 ? 0 : 1, count[Tile.TileType.rowStart.ordinal()]);
				assertEquals(row == 8 ? 0 : 1, count[Tile.TileType.rowFinish.ordinal()]);
				assertEquals(row == 8 ? 1 : 0, count[Tile.TileType.gameFinish.ordinal()]);
				// Danger grows with depth: none in rows 0 to 2, one in rows 3 to 5, and two in
				// rows 6 to 8.
				assertEquals(row < 3 ? 0 : row < 6 ? 1 : 2, count[Tile.TileType.danger.ordinal()]);
				lastFinishColumn = finishColumn;
			}
		}
	}

	@Test
	public void aHandRollsTheDieAndWalksTheExplorerOneTilePerFrame() throws Exception {
		Play play = new Play().toBoard();
		Explorer explorer = play.explorer();
		int start = explorer.column;
		play.tap(250, 1100);
		play.frame();
		// The die value that the screen recorded for this roll.
		int roll = Play.field(play.game.getCurrentScreen(), "lastDice");
		assertTrue(roll >= 1 && roll <= 6);
		assertEquals(roll - 1, explorer.remainingSteps);
		// The first step is taken in the same frame as the roll: one step is used and the explorer
		// moves one column left, or bounces to column 1 from column 0.
		assertEquals(start == 0 ? 1 : start - 1, explorer.column);
		assertEquals("Last roll: " + roll + ", total steps: " + roll, play.strings.get(play.strings.size() - 1));
		Bitmap die = Play.field(Assets.class.getField("dice" + roll).get(null), "bitmap");
		// The die image is drawn at (400, 1050) in the buffer; only its inner 90 by 90 square is
		// compared.
		assertTrue(Bitmap.createBitmap(play.frameBuffer, 405, 1055, 90, 90).sameAs(Bitmap.createBitmap(die, 5, 5, 90, 90)));

		play.tap(650, 1100); // while the explorer walks: ignored
		Set<Image> explorerImages = new HashSet<Image>();
		// Seven frames cover the most steps a roll can leave, which is five after a six.
		for (int frame = 0; frame < 7; frame++) {
			play.frame();
			explorerImages.add(Play.field(play.game.getCurrentScreen(), "currentCharacterImage"));
		}
		assertEquals(0, explorer.remainingSteps);
		assertEquals(roll, (int) Play.field(play.game.getCurrentScreen(), "totalSteps"));
		// Walking changes the explorer image, so more than one image must appear.
		assertTrue(explorerImages.size() > 1);

		start = explorer.column;
		play.tap(650, 1100);
		play.frame();
		// A right-hand tap moves right, or bounces to column 7 from column 8.
		assertEquals(start == 8 ? 7 : start + 1, explorer.column);
	}

	@Test
	public void aTapOutsideTheHandsDoesNothing() {
		Play play = new Play().toBoard();
		play.tap(450, 1100); // the die, between the hands
		play.tap(149, 1100);
		play.frame();
		// Neither tap starts a move, and the status line still shows zeros.
		assertEquals(Explorer.Status.standby, play.explorer().status);
		assertEquals("Last roll: 0, total steps: 0", play.strings.get(play.strings.size() - 1));
	}

	@Test
	public void theExplorerBouncesAtTheEdges() {
		Explorer explorer = new Explorer();
		explorer.direction = Explorer.Direction.left;
		explorer.remainingSteps = 3;
		for (int step = 0; step < 3; step++) {
			explorer.update();
		}
		assertEquals(3, explorer.column);
		explorer.column = 8;
		explorer.direction = Explorer.Direction.right;
		explorer.remainingSteps = 2;
		explorer.update();
		explorer.update();
		// From column 8 the first right step bounces to 7 and the second reaches 6.
		assertEquals(6, explorer.column);
	}

	@Test
	public void stoppingOnWaterDropsTheExplorerToTheNextRowsStart() {
		Play play = new Play().toBoard();
		play.stopOn(Tile.TileType.rowFinish); // the top row's water
		Explorer explorer = play.explorer();
		assertEquals(1, explorer.row);
		// The explorer drops to row 1 and lands on that row's start tile.
		assertEquals(Tile.TileType.rowStart, play.tileAt(explorer.column, 1).type);
		play.frame();
		// One frame later it waits for the next roll.
		assertEquals(Explorer.Status.standby, explorer.status);
	}

	@Test
	public void stoppingOnDangerLosesAndOnTheFinishWins() {
		Play lost = new Play().toBoard();
		lost.stopOn(Tile.TileType.danger);
		assertEquals(Explorer.Status.danger, lost.explorer().status);
		// Each end shows its message along with the Exit and Restart buttons.
		assertTrue(lost.strings.containsAll(List.of("Oops! Please try again.", "Exit", "Restart")));
		Play won = new Play().toBoard();
		won.stopOn(Tile.TileType.gameFinish);
		assertEquals(Explorer.Status.won, won.explorer().status);
		assertTrue(won.strings.containsAll(List.of("You won!", "Exit", "Restart")));
	}

	@Test
	public void aGameCanBePlayedToItsEnd() {
		Play play = new Play().toBoard();
		for (int turn = 0; turn < 1000 && play.explorer().status == Explorer.Status.standby; turn++) {
			// The hands alternate, and the 1000-turn cap stops the loop if no end comes.
			play.turn(turn % 2 == 0);
		}
		Explorer.Status end = play.explorer().status;
		assertTrue(end == Explorer.Status.won || end == Explorer.Status.danger);
		assertTrue(play.strings.contains(end == Explorer.Status.won ? "You won!" : "Oops! Please try again."));
	}

	@Test
	public void exitAndRestartAnswerOnTheDrawnButtons() {
		Play play = new Play().toBoard();
		play.stopOn(Tile.TileType.danger);
		Screen ended = play.game.getCurrentScreen();
		play.tap(460, 1375); // beside the drawn Restart button
		play.frame();
		assertSame(ended, play.game.getCurrentScreen());
		play.tap(870, 1375); // the right edge of the drawn Restart button
		play.frame();
		assertNotSame(ended, play.game.getCurrentScreen());
		// Restart brings a new GameScreen with the explorer on its board's start tile.
		assertEquals(Explorer.Status.standby, play.explorer().status);
		assertEquals(Tile.TileType.gameStart, play.tileAt(play.explorer().column, play.explorer().row).type);
		play.frame();
		play.stopOn(Tile.TileType.gameFinish);
		// None of the earlier taps may have triggered Exit.
		assertFalse(play.game.isFinishing());
		play.tap(420, 1375); // the right edge of the drawn Exit button
		play.frame();
		assertTrue(play.game.isFinishing());
	}
}
