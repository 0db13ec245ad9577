/*
 * Shows the start screen, which loads every game image into the static fields of Assets and shows
 * the stored best score with a short guide to the two hand controls. Its update reloads the images
 * on every call before checking touches, and a tap of type 1 anywhere switches to WhiteScreen.
 * paint draws Assets.loading, so it relies on update having run at least once. GameScreen reads
 * the images assigned here, so it must come after this screen.
 */
package com.solmenix.game;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.solmenix.framework.Game;
import com.solmenix.framework.Graphics;
import com.solmenix.framework.Input;
import com.solmenix.framework.Screen;

import java.util.List;

import static com.solmenix.game.Assets.*;

public class LoadingScreen extends Screen {

	// Constructor.
    public LoadingScreen(Game game) {
        super(game);
    }

	// Implement update method.
    @Override
	public void update(float deltaTime) {
        // Runs before the touch check, so the images are assigned even on the frame that leaves
        // this screen.
        loadAssets();
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int length = touchEvents.size();
		for (int i = 0; i < length; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == 1) {
				// The bounds cover the whole graphics area, so any position counts.
				if (isInBounds(event, 0, 0, game.getGraphics().getWidth(),
						game.getGraphics().getHeight())) {
					game.setScreen(new WhiteScreen(game));
				}
			}
		}
    }

	// Implement paint method.
    @Override
    public void paint(float deltaTime) {
        game.getGraphics().drawImage(Assets.loading, 0, 0);
		// Values come from the best score GameMain loaded just before creating this screen; with
		// nothing stored, they read 0, 0 and today's date.
		final String highestLevelString = "Highest Level: " + game.highestScore().getMajorScore();
		final String highestTotalString =  "Steps: " + game.highestScore().getSecondaryScore();
		final String highestTimeStampString =  game.highestScore().getTimeStamp();
		Paint tempPaint = new Paint();
		tempPaint.setTextSize(50);
		tempPaint.setTextAlign(Paint.Align.CENTER);
		tempPaint.setAntiAlias(true);
		tempPaint.setColor(Color.BLUE);
		tempPaint.setTypeface(Typeface.DEFAULT_BOLD);		
		// The paint centres text, so all lines centre on x 400, spaced 60 pixels apart.
		game.getGraphics().drawString(highestLevelString, 400, 400, tempPaint); 
		game.getGraphics().drawString(highestTotalString, 400, 460, tempPaint); 
		game.getGraphics().drawString(highestTimeStampString, 400, 520, tempPaint); 
		// The hand images sit at x 150 with their captions beside them at y 625 and 725.
		game.getGraphics().drawImage(Assets.leftActive, 150, 550);
		game.getGraphics().drawString("Move Left", 400, 625, tempPaint); 
		game.getGraphics().drawImage(Assets.rightActive, 150, 650);
		game.getGraphics().drawString("Move Right", 400, 725, tempPaint);
		game.getGraphics().drawString("Click to Continue", 400, 850, tempPaint); 
    }

	// Implement pause method.
    @Override
    public void pause() { }

	// Implement resume method.
    @Override
    public void resume() { }

	// Implement dispose method.
    @Override
    public void dispose() { }

	// Override backButton method.
    @Override
    public void backButton() {
        // Back on this screen closes the activity rather than returning to another screen.
        game.finishActivity();
    }

	// Load image assets.
    private void loadAssets() {
        final Graphics graphics = game.getGraphics();
		// Through the static import, these bare names assign the fields of Assets; every image
		// uses ARGB8888.
		loading = graphics.newImage("mrque_900x1600.png", Graphics.ImageFormat.ARGB8888);
		goleft1 = graphics.newImage("goleft1_100x100.png", Graphics.ImageFormat.ARGB8888);
		goleft2 = graphics.newImage("goleft2_100x100.png", Graphics.ImageFormat.ARGB8888);	
		goleft3 = graphics.newImage("goleft3_100x100.png", Graphics.ImageFormat.ARGB8888);
		goright1 = graphics.newImage("goright1_100x100.png", Graphics.ImageFormat.ARGB8888);
		goright2 = graphics.newImage("goright2_100x100.png", Graphics.ImageFormat.ARGB8888);	
		goright3 = graphics.newImage("goright3_100x100.png", Graphics.ImageFormat.ARGB8888);
		leftActive = graphics.newImage("left_active_100x100.png", Graphics.ImageFormat.ARGB8888);
		leftInactive = graphics.newImage("left_inactive_100x100.png", Graphics.ImageFormat.ARGB8888);
		rightActive = graphics.newImage("right_active_100x100.png", Graphics.ImageFormat.ARGB8888);
		rightInactive = graphics.newImage("right_inactive_100x100.png", Graphics.ImageFormat.ARGB8888);
		danger = graphics.newImage("danger_100x100.png", Graphics.ImageFormat.ARGB8888);
		path = graphics.newImage("path_100x100.png", Graphics.ImageFormat.ARGB8888);
		startPoint = graphics.newImage("start_100x100.png", Graphics.ImageFormat.ARGB8888);	
		water = graphics.newImage("water_100x100.png", Graphics.ImageFormat.ARGB8888);
		zero = graphics.newImage("zero_100x100.png", Graphics.ImageFormat.ARGB8888);
		one = graphics.newImage("one_100x100.png", Graphics.ImageFormat.ARGB8888);
		dice1 = graphics.newImage("dice1_100x100.png", Graphics.ImageFormat.ARGB8888);
		dice2 = graphics.newImage("dice2_100x100.png", Graphics.ImageFormat.ARGB8888);
		dice3 = graphics.newImage("dice3_100x100.png", Graphics.ImageFormat.ARGB8888);
		dice4 = graphics.newImage("dice4_100x100.png", Graphics.ImageFormat.ARGB8888);	
		dice5 = graphics.newImage("dice5_100x100.png", Graphics.ImageFormat.ARGB8888);
		dice6 = graphics.newImage("dice6_100x100.png", Graphics.ImageFormat.ARGB8888);
    }
 
}
