/*
 * A loaded image; AndroidImage carries its bitmap, and drawImage casts to it.
 */
package com.solmenix.framework;

public interface Image {
}
