package com.solmenix.game;

import com.solmenix.framework.Image;

import java.util.ArrayList;

/**
 * Frames shown one after the other for their durations, starting again after the last.
 */
public class Animation {

	private final ArrayList<Image> frames = new ArrayList<Image>();
	/**
	 * Cumulative: durations 100 and 50 give end times 100 and 150.
	 */
	private final ArrayList<Long> frameEndTimes = new ArrayList<Long>();
	private int currentFrame = 0;
	private long animationTime = 0, totalDuration = 0;

	// Add a frame shown for duration.
	public void addFrame(Image image, long duration) {
		totalDuration += duration;
		frames.add(image);
		frameEndTimes.add(totalDuration);
	}

	// Advance the animation by elapsedTime.
	public void update(long elapsedTime) {
		// Wraps into one cycle; with no frames totalDuration is 0 and this throws
		// ArithmeticException.
		animationTime = (animationTime + elapsedTime) % totalDuration;
		currentFrame = 0;
		// Time 120 with end times 100 and 150 gives frame 1.
		while (animationTime >= frameEndTimes.get(currentFrame)) {
			currentFrame++;
		}
	}

	// Image of the current frame.
	public Image getImage() {
		return frames.get(currentFrame);
	}
}
