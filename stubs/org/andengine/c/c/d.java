package org.andengine.c.c;

/** Engine stand-in: a touch area; a(x, y) is a tap on it, true when taken. */
public interface d {
	boolean a(float x, float y);
}
