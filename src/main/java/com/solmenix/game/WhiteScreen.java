package com.solmenix.game;

import android.graphics.Color;

import com.solmenix.framework.Game;
import com.solmenix.framework.Screen;

/**
 * Clears the loading image away, then hands over to a new GameScreen.
 */
public class WhiteScreen extends Screen {

	// Constructor.
	public WhiteScreen(Game game) {
		super(game);
	}

	// Implement update method.
	@Override
	public void update(float deltaTime) {
		// The game screen never paints the whole frame buffer, so it is cleared to white first.
		game.getGraphics().drawRect(0, 0, game.getGraphics().getWidth(), game.getGraphics().getHeight(), Color.WHITE);
		// Switched from update, so the new GameScreen paints in this same frame.
		game.setScreen(new GameScreen(game));
	}

	// Implement paint method.
	@Override
	public void paint(float deltaTime) { }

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
		// Back during this single frame leaves the game.
		game.finishActivity();
	}
}
