package com.solmenix.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs the game loop while the activity is resumed: each frame updates and then paints the game's
 * current screen, and shows the frame buffer scaled onto the view.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {

	private final AndroidGame game;
	private final Bitmap frameBuffer;
	private final SurfaceHolder holder;
	private final Rect destination = new Rect();
	private Thread renderThread;
	/**
	 * Volatile so that pause on the UI thread stops the loop on the render thread.
	 */
	private volatile boolean running;

	public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		this.holder = getHolder();
	}

	public void resume() {
		running = true;
		// A new thread on each resume, since a finished thread cannot be started again.
		renderThread = new Thread(this);
		renderThread.start();
	}

	@Override
	public void run() {
		long startTime = System.nanoTime();
		while (running) {
			Canvas canvas = holder.lockCanvas();
			if (canvas == null) {
				// No surface yet (under Robolectric never): wait for one.
				try { Thread.sleep(16); } catch (InterruptedException e) { return; }
				continue;
			}
			// Nanoseconds over 10^7 gives hundredths of a second: a 16 ms frame gives 1.6.
			float deltaTime = (System.nanoTime() - startTime) / 10000000.000f;
			startTime = System.nanoTime();
			game.getCurrentScreen().update(deltaTime);
			// The update may have made another screen current.
			game.getCurrentScreen().paint(deltaTime);
			// Stretches the 900 x 1600 buffer over the whole surface, even if its shape differs.
			canvas.getClipBounds(destination);
			canvas.drawBitmap(frameBuffer, null, destination, null);
			holder.unlockCanvasAndPost(canvas);
		}
	}

	public void pause() {
		running = false;
		try {
			// Waits for the current frame to finish, so no frame runs after pause returns.
			renderThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
