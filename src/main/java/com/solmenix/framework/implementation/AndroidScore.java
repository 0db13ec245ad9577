/*
 * The Score values sit in plain fields with no checks; both numbers start at zero and the
 * timestamp at null until they are set.
 */
package com.solmenix.framework.implementation;

import com.solmenix.framework.Score;

/**
 * A score held in memory: the level reached, the steps taken and the date.
 */
public class AndroidScore implements Score {

	private int majorScore, secondaryScore;
	private String timeStamp;

	@Override
	public int getMajorScore() {
		return majorScore;
	}

	@Override
	public void setMajorScore(int majorScore) {
		this.majorScore = majorScore;
	}

	@Override
	public int getSecondaryScore() {
		return secondaryScore;
	}

	@Override
	public void setSecondaryScore(int secondaryScore) {
		this.secondaryScore = secondaryScore;
	}

	@Override
	public String getTimeStamp() {
		return timeStamp;
	}

	@Override
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}
