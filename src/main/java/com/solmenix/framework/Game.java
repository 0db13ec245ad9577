/*
 * What screens ask of the running game: input, graphics, switching screens, finishing, and
 * loading, saving and reading scores.
 */
package com.solmenix.framework;

public interface Game {

	public Input getInput();

	public Graphics getGraphics();

	public void setScreen(Screen screen);

	public Screen getCurrentScreen();

	public Screen getInitScreen();

	public void finishActivity();

	public Score loadScore();

	public void saveScore();

	public Score highestScore();

	public Score currentScore();
}
