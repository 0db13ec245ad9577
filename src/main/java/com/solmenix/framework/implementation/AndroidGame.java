package com.solmenix.framework.implementation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.solmenix.framework.Game;
import com.solmenix.framework.Graphics;
import com.solmenix.framework.Input;
import com.solmenix.framework.Screen;

/**
 * The activity that joins the game: a 900 x 1600 frame buffer that the graphics draws into, the
 * render view that runs the game loop and shows the frame buffer, and the input on that view.
 */
public abstract class AndroidGame extends Activity implements Game {

	/**
	 * Screens draw and touches arrive in this fixed size, whatever the display.
	 */
	private static final int FRAME_BUFFER_WIDTH = 900, FRAME_BUFFER_HEIGHT = 1600;
	private AndroidFastRenderView renderView;
	private Graphics graphics;
	private Input input;
	private Screen screen;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap frameBuffer = Bitmap.createBitmap(FRAME_BUFFER_WIDTH, FRAME_BUFFER_HEIGHT, Bitmap.Config.ARGB_8888);
		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		input = new AndroidInput(renderView, FRAME_BUFFER_WIDTH, FRAME_BUFFER_HEIGHT);
		// Chosen before onResume starts the loop, so the loop always finds a screen.
		screen = getInitScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		renderView.pause();
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public void setScreen(Screen screen) {
		// The old screen is paused and disposed before the new one resumes.
		this.screen.pause();
		this.screen.dispose();
		screen.resume();
		// Assigned last, so getCurrentScreen gives the old screen until the new one has resumed.
		this.screen = screen;
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	@Override
	public void finishActivity() {
		finish();
	}
}
