/*
 * Drawing calls for screens: images loaded by file name, and images, rectangles and text drawn at
 * pixel positions.
 */
package com.solmenix.framework;

import android.graphics.Paint;

public interface Graphics {

	/**
	 * This is the only format, and the Android implementation decodes with ARGB_8888 whatever is
	 * passed.
	 */
	public static enum ImageFormat {ARGB8888}

	public Image newImage(String fileName, ImageFormat format);

	public void drawImage(Image image, int x, int y);

	// A filled rectangle.
	public void drawRect(int x, int y, int width, int height, int color);

	// The outline of a rectangle only.
	public void drawTransparentRect(int x, int y, int width, int height, int color);

	public void drawString(String text, int x, int y, Paint paint);

	public int getWidth();

	public int getHeight();
}
