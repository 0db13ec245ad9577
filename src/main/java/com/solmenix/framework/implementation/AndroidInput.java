/*
 * onTouch runs on the UI thread and appends one TouchEvent per motion event. getTouchEvents runs
 * from the game loop and takes the whole list. Both methods synchronize on this object.
 */
package com.solmenix.framework.implementation;

import android.view.MotionEvent;
import android.view.View;

import com.solmenix.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the touches on the render view, in frame buffer coordinates, until the game asks for them.
 */
public class AndroidInput implements Input, View.OnTouchListener {

	private final int frameBufferWidth, frameBufferHeight;
	private List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();

	public AndroidInput(View view, int frameBufferWidth, int frameBufferHeight) {
		this.frameBufferWidth = frameBufferWidth;
		this.frameBufferHeight = frameBufferHeight;
		view.setOnTouchListener(this);
	}

	@Override
	public synchronized boolean onTouch(View view, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN: touchEvent.type = 0; break;
		case MotionEvent.ACTION_UP: touchEvent.type = 1; break;
		// Moves and any other action, such as a cancel, count as type 2.
		default: touchEvent.type = 2;
		}
		// View pixels are scaled to the buffer: on a 450-wide view, x 225 becomes 225 * 900 / 450
		// = 450.
		touchEvent.x = (int) (event.getX() * frameBufferWidth / view.getWidth());
		touchEvent.y = (int) (event.getY() * frameBufferHeight / view.getHeight());
		touchEvents.add(touchEvent);
		// Returning true consumes the event, so the rest of the gesture keeps arriving.
		return true;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = touchEvents;
		// Swapping in a new list hands the old one over without copying, and later touches go to
		// the new list.
		touchEvents = new ArrayList<TouchEvent>();
		return events;
	}
}
