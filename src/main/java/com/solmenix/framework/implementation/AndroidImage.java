/*
 * Wraps a decoded bitmap; the package-private field lets AndroidGraphics draw it.
 */
package com.solmenix.framework.implementation;

import android.graphics.Bitmap;

import com.solmenix.framework.Image;

public class AndroidImage implements Image {

	final Bitmap bitmap;

	public AndroidImage(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
