/*
 * A result made of a major number, a secondary number and a timestamp string, each with a getter
 * and a setter.
 */
package com.solmenix.framework;

public interface Score {

	public int getMajorScore();

	public void setMajorScore(int majorScore);

	public int getSecondaryScore();

	public void setSecondaryScore(int secondaryScore);

	public String getTimeStamp();

	public void setTimeStamp(String timeStamp);
}
