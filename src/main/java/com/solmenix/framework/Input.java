package com.solmenix.framework;

import java.util.List;

/**
 * Each call hands over the queued touches and starts a new queue.
 */
public interface Input {

	// A touch in frame buffer coordinates; type 0 is a finger down, 1 a finger up (a finished tap),
	// 2 a finger moved.
	public static class TouchEvent {
		public int type;
		public int x, y;
	}

	// The touches since the last call.
	public List<TouchEvent> getTouchEvents();
}
