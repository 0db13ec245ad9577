/*
 * Every call draws through one canvas bound to the frame buffer bitmap, so drawing lands in that
 * buffer rather than on the screen, and the render view later scales the buffer onto its surface.
 * Images are decoded from the assets into AndroidImage wrappers.
 */
package com.solmenix.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.solmenix.framework.Graphics;
import com.solmenix.framework.Image;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads images from the app's assets and draws into the frame buffer.
 */
public class AndroidGraphics implements Graphics {

	private final AssetManager assets;
	private final Bitmap frameBuffer;
	private final Canvas canvas;
	/**
	 * Both rectangle styles share this paint, and each call sets the colour and style, so no
	 * earlier setting carries over.
	 */
	private final Paint paint = new Paint();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Image newImage(String fileName, ImageFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The format argument is not read, so every image decodes as ARGB_8888.
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// try-with-resources closes the asset stream whether decoding returns or throws.
		try (InputStream in = assets.open(fileName)) {
			return new AndroidImage(BitmapFactory.decodeStream(in, null, options));
		} catch (IOException e) {
			// An asset that cannot be opened becomes an unchecked exception that names the file.
			throw new RuntimeException("Couldn't load image '" + fileName + "'", e);
		}
	}

	@Override
	public void drawImage(Image image, int x, int y) {
		// Only AndroidImage works here; the cast exposes its bitmap.
		canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
	}

	@Override
	public void drawRect(int x, int y, int width, int height, int color) {
		drawRect(x, y, width, height, color, Paint.Style.FILL);
	}

	@Override
	public void drawTransparentRect(int x, int y, int width, int height, int color) {
		drawRect(x, y, width, height, color, Paint.Style.STROKE);
	}

	private void drawRect(int x, int y, int width, int height, int color, Paint.Style style) {
		paint.setColor(color);
		paint.setStyle(style);
		// Canvas wants the right and bottom edges: x 10 with width 30 spans 10 to 40.
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void drawString(String text, int x, int y, Paint paint) {
		// This uses the caller's paint, not the shared rectangle paint.
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public int getWidth() {
		return frameBuffer.getWidth();
	}

	@Override
	public int getHeight() {
		return frameBuffer.getHeight();
	}
}
