/*
 * Base for game screens: each frame the loop calls update and then paint on the current screen,
 * and setScreen pauses and disposes the old one.
 */
package com.solmenix.framework;

public abstract class Screen {

	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void paint(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	public abstract void backButton();

	// Whether the touch falls inside the rectangle.
	protected boolean isInBounds(Input.TouchEvent event, int x, int y, int width, int height) {
		// The bounds are half-open: with x 100 and width 50, x 100 to 149 are inside and 150 is
		// outside.
		return event.x >= x && event.x < x + width && event.y >= y && event.y < y + height;
	}
}
