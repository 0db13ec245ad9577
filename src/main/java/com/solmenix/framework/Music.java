/*
 * An empty type that declares no members.
 */
package com.solmenix.framework;

public interface Music {
}
