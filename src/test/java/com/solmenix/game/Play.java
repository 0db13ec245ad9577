package com.solmenix.game;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solmenix.framework.Graphics;
import com.solmenix.framework.implementation.AndroidGame;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Drives GameMain as a player would: touches on the render view, frames run as the game loop runs them. */
class Play {

	/**
	 * setup() runs create through resume, so the render thread is already running.
	 */
	final ActivityController<GameMain> controller = Robolectric.buildActivity(GameMain.class).setup();
	final GameMain game = controller.get();
	/**
	 * The render view is the only child of the content frame.
	 */
	final View renderView = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	final Bitmap frameBuffer = field(game.getGraphics(), "frameBuffer");
	/** The strings that the screens paint, from now on. */
	final List<String> strings = new ArrayList<String>();

	Play() {
		Graphics graphics = game.getGraphics();
		// A proxy records every drawn string and forwards every call to the real graphics.
		setField(game, AndroidGame.class, "graphics", Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {Graphics.class}, (proxy, method, arguments) -> {
					if (method.getName().equals("drawString")) {
						strings.add((String) arguments[0]);
					}
					// frameBuffer was read before the swap, so it stays the real bitmap.
					return method.invoke(graphics, arguments);
				}));
	}

	/** Opens the board: a frame of the loading screen, a tap, then the white screen's frame. */
	Play toBoard() {
		frame();
		tap(450, 800);
		frame();
		frame();
		return this;
	}

	/**
	 * Under Robolectric the render thread never gets a canvas, so frames are run here instead.
	 */
	void frame() {
		// A delta of 1 every frame, independent of the clock.
		game.getCurrentScreen().update(1);
		game.getCurrentScreen().paint(1);
	}

	/** A finished tap at (x, y) of the frame buffer. */
	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Frame buffer coordinates become view pixels; AndroidInput scales them back.
		renderView.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
				x * renderView.getWidth() / 900f, y * renderView.getHeight() / 1600f, 0));
	}

	/** Taps the left or right hand, then runs frames until the explorer stands still. */
	void turn(boolean left) {
		tap(left ? 250 : 650, 1100);
		// Water also means more frames until the drop is done.
		do {
			frame();
		} while (explorer().status == Explorer.Status.moving || explorer().status == Explorer.Status.water);
	}

	/** Puts the explorer on the first tile of the type and runs a frame. */
	void stopOn(Tile.TileType type) {
		for (Tile tile : tiles()) {
			// The first match in row-major order, so for rowFinish it is the top row's water.
			if (tile.type == type) {
				explorer().column = tile.X;
				explorer().row = tile.Y;
				break;
			}
		}
		frame();
	}

	Explorer explorer() {
		return field(game.getCurrentScreen(), "explorer");
	}

	List<Tile> tiles() {
		return field(game.getCurrentScreen(), "tiles");
	}

	Tile tileAt(int column, int row) {
		return tiles().get(row * 9 + column);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			// Looks only on the runtime class; superclass fields are not found here.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static void setField(Object owner, Class<?> type, String name, Object value) {
		try {
			// Takes the declaring class, since graphics is a private field of AndroidGame rather
			// than GameMain.
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			field.set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
