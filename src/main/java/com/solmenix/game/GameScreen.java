/*
 * Runs one round of the game. The constructor builds a new board, copies it into the shared grid
 * and places the explorer on the start tile. Each update reads touch input by the explorer's
 * status: in standby, a tap on a hand area rolls a die and starts a walk; in won or danger, taps
 * on Exit or Restart end the activity or replace this screen. While the round runs, the explorer
 * advances one column per update, and paint draws the board and messages and saves the score at
 * the end.
 */
package com.solmenix.game;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.solmenix.framework.Game;
import com.solmenix.framework.Graphics;
import com.solmenix.framework.Image;
import com.solmenix.framework.Input;
import com.solmenix.framework.Screen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameScreen extends Screen {

	private static final int X_OFFSET = 0;
	/**
	 * Pushes the board below the 50 pixel message bar; tiles are 100 pixels, so row 8 is drawn at
	 * y 860.
	 */
	private static final int Y_OFFSET = 60;
	private Explorer explorer;
	/**
	 * totalSteps sums every roll of the round and becomes the secondary score; lastDice picks the
	 * dice picture and stays 0 until the first roll.
	 */
	private int totalSteps = 0, lastDice = 0;
	/**
	 * Keeps its last value while the status is water, which has no case below, so the explorer
	 * keeps updating until it reaches standby on the next row.
	 */
	private boolean isRunning = true;
	private ArrayList<Tile> tiles;	
	private final Random diceRoll = new Random();
	private Animation goleft, goright;
	private Image currentCharacterImage;
	private Paint messagePaint = new Paint();	
	
	// Constructor.
	public GameScreen(Game game) {
		super(game);
		this.messagePaint.setTextSize(40);
		this.messagePaint.setTextAlign(Paint.Align.LEFT);		
		this.messagePaint.setAntiAlias(true);
		this.messagePaint.setColor(Color.BLACK);
		goleft = new Animation();
		goleft.addFrame(Assets.goleft1, 100);
		goleft.addFrame(Assets.goleft2, 100);		
		goleft.addFrame(Assets.goleft3, 100);
		goright = new Animation();
		goright.addFrame(Assets.goright1, 100);
		goright.addFrame(Assets.goright2, 100);		
		goright.addFrame(Assets.goright3, 100);
		// Generate tiles and update map. 
		tiles = Board.generate();
		// The grid must be rebuilt before initializeExplorer and the first update, since Explorer
		// reads it to decide its status.
		Assets.updateMap(tiles);
		initializeExplorer();
		currentCharacterImage = goright.getImage();
	}

	// Implement update method.
	@Override
	public void update(float deltaTime) {
		int length; 
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		switch (explorer.status) {
		case moving: isRunning = true; break;
		case standby: 
			isRunning = true;
			length = touchEvents.size();
			for (int i = 0; i < length; i++) { 
				Input.TouchEvent event = touchEvents.get(i);
				// Only events of type 1 act; the two 200 by 200 areas match the outlines drawn in
				// paintHandsDice.
				if (event.type == 1) {
					if (isInBounds(event, 150, 1000, 200, 200)) {
						lastDice = diceRoll.nextInt(6) + 1;  // No dice is 0.
						explorer.direction = Explorer.Direction.left;
						explorer.remainingSteps = lastDice;
						// For example, a roll of 4 to the left sets four steps and adds 4 to
						// totalSteps; the walk itself happens through explorer.update below.
						totalSteps += lastDice;
					}
					if (isInBounds(event, 550, 1000, 200, 200)) {
						lastDice = diceRoll.nextInt(6) + 1;  // No dice is 0.
						explorer.direction = Explorer.Direction.right;
						explorer.remainingSteps = lastDice;
						totalSteps += lastDice;
					} 
				}
			}
			break;
		case won:
			isRunning = false;
			length = touchEvents.size();
			for (int i = 0; i < length; i++) { 
				Input.TouchEvent event = touchEvents.get(i);
				if (event.type == 1) {
					// These bounds match the rectangles drawn in paintExitRestart.
					if (isInBounds(event, 25, 1300, 400, 150)) {
						game.finishActivity();
					} 
					if (isInBounds(event, 475, 1300, 400, 150)) {
						// Drops this screen's references before the new GameScreen builds its own
						// board and explorer.
						nullify();
						game.setScreen(new GameScreen(game));
					}
				}
			}
			break;
		case danger:	
			isRunning = false;
			length = touchEvents.size();
			for (int i = 0; i < length; i++) { 
				Input.TouchEvent event = touchEvents.get(i);
				if (event.type == 1) {
					if (isInBounds(event, 25, 1300, 400, 150)) {
						game.finishActivity();
					}
					if (isInBounds(event, 475, 1300, 400, 150)) {
						nullify();
						game.setScreen(new GameScreen(game));
					}
				}
			}
			break;
		}
		if (isRunning) {
			try { explorer.update(); } catch (Exception e) { e.printStackTrace(); }
			goleft.update(20);
			goright.update(20);
			// The neutral direction set at the start shows the right-facing animation.
			currentCharacterImage = explorer.direction == Explorer.Direction.left ? goleft.getImage() : goright.getImage();
		}
	}

	// Implement paint method.
	@Override
	public void paint(float deltaTime) {
		final String appendMessage = "Last roll: " + lastDice + ", total steps: " + totalSteps;
		// After the round ends, the board, hands and explorer are not drawn again, but the message
		// bar and end text still are.
		if (isRunning) {
			paintHandsDice();
			paintTiles();
			paintExplorer();
		}
		outputMessage(appendMessage);
		switch (explorer.status) {
		case won: 
			Paint messageWinPaint = new Paint();
			messageWinPaint.setTextSize(60);
			messageWinPaint.setTextAlign(Paint.Align.CENTER);		
			messageWinPaint.setAntiAlias(true);
			messageWinPaint.setColor(Color.RED);
			messageWinPaint.setTypeface(Typeface.DEFAULT_BOLD);
			game.getGraphics().drawString("You won!", 450, 600, messageWinPaint); 
			// Runs on every paint after a win, but GameMain.saveScore writes only for a higher
			// level or strictly fewer steps, so repeats with the same score store nothing new.
			saveScore(true);
			paintExitRestart(true);
			break;
		case standby: paintExitRestart(false);break;
		case danger:
			Paint messageDangerPaint = new Paint();
			messageDangerPaint.setTextSize(60);
			messageDangerPaint.setTextAlign(Paint.Align.CENTER);		
			messageDangerPaint.setAntiAlias(true);
			messageDangerPaint.setColor(Color.RED);
			messageDangerPaint.setTypeface(Typeface.DEFAULT_BOLD);
			game.getGraphics().drawString("Oops! Please try again.", 450, 600, messageDangerPaint); 
			saveScore(false);
			paintExitRestart(true);
			break;
		case moving: paintExitRestart(false);break;
		}
	}

	// Override backButton method.
	@Override
	public void backButton() {
		game.finishActivity();
	}

	// Implement pause method.
	@Override
	public void pause() {  }

	// Implement resume method.
	@Override
	public void resume() {  }

	// Implement dispose method.
	@Override
	public void dispose() {  }
	
	// Initialize explorer.	
	private void initializeExplorer() {
		explorer = new Explorer();
		explorer.status = Explorer.Status.standby;
		explorer.direction = Explorer.Direction.neutral;
		explorer.remainingSteps = 0;
		for (Tile tile: tiles) {
			// The top row holds exactly one game start tile, so the first match is the only one.
			if (tile.type == Tile.TileType.gameStart) {
				explorer.column = tile.X;
				explorer.row = tile.Y;
				break;
			}	
		}
	}
	
	// Draw tiles.
	private void paintTiles() {
		Graphics graphics = game.getGraphics();	
		for (Tile tile: tiles) {
			graphics.drawImage(tile.tileImage, X_OFFSET + (tile.X * 100), Y_OFFSET + (tile.Y * 100));
		}
	}
	
	// Paint left hand, right hand and dice.
	private void paintHandsDice() {
		game.getGraphics().drawImage(Assets.leftActive, 200, 1050);
		game.getGraphics().drawImage(Assets.rightActive, 600, 1050);	
		game.getGraphics().drawTransparentRect(150, 1000, 200, 200, Color.BLACK);	
		game.getGraphics().drawTransparentRect(550, 1000, 200, 200, Color.BLACK);	
		switch (lastDice) {
		case 1: game.getGraphics().drawImage(Assets.dice1, 400, 1050); break;
		case 2: game.getGraphics().drawImage(Assets.dice2, 400, 1050); break;
		case 3: game.getGraphics().drawImage(Assets.dice3, 400, 1050); break;
		case 4: game.getGraphics().drawImage(Assets.dice4, 400, 1050); break;
		case 5: game.getGraphics().drawImage(Assets.dice5, 400, 1050); break;
		case 6: game.getGraphics().drawImage(Assets.dice6, 400, 1050); break;
		// Before the first roll lastDice is 0, so the six face is shown.
		default: game.getGraphics().drawImage(Assets.dice6, 400, 1050);
		}	
	}
	
	// Draw explorer.
	private void paintExplorer() {
		game.getGraphics().drawImage(currentCharacterImage, X_OFFSET + (explorer.column * 100), Y_OFFSET + (explorer.row * 100)); 
	}
	
	// Output message on top of the screen.
	private void outputMessage(String stringToOutput) {
		game.getGraphics().drawRect(0, 0, 800, 50, Color.WHITE); 
		game.getGraphics().drawString(stringToOutput, 5, 40, messagePaint); 
	}
	
	private void paintExitRestart(boolean show) {
		if (show) {
			Paint exitRestartPaint = new Paint();
			exitRestartPaint.setTextSize(40);
			exitRestartPaint.setTextAlign(Paint.Align.CENTER);		
			exitRestartPaint.setAntiAlias(true);
			exitRestartPaint.setColor(Color.BLUE); 
			exitRestartPaint.setTypeface(Typeface.DEFAULT_BOLD);
			game.getGraphics().drawString("Exit", 225, 1380, exitRestartPaint); 
			game.getGraphics().drawString("Restart", 675, 1380, exitRestartPaint);
			game.getGraphics().drawTransparentRect(25, 1300, 400, 150, Color.BLUE);
			game.getGraphics().drawTransparentRect(475, 1300, 400, 150, Color.BLUE);
		} else {
			// Paints white over the two button areas, 2 pixels larger than the outlines, while the
			// round is still running.
			game.getGraphics().drawRect(25, 1300, 402, 152, Color.WHITE);
			game.getGraphics().drawRect(475, 1300, 402, 152, Color.WHITE); 
		}
	}
	
	// Release memory.
	private void nullify() {
		explorer = null;
		tiles = null;
		messagePaint = null;
		goleft = null;
		goright = null;
		currentCharacterImage = null;
		System.gc();
	}
	
	// Save current score.
	private void saveScore(boolean win) {
		// Level is the explorer's row plus 2 on a win and plus 1 on danger: winning on row 8 gives
		// 10, and hitting danger on row 3 gives 4.
		game.currentScore().setMajorScore(this.explorer.row + (win ? 2 : 1));
		game.currentScore().setSecondaryScore(this.totalSteps);
		game.saveScore();
	}
}
