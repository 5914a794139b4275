package org.andengine.a.b;

/** Engine stand-in: a sound; e() plays it, counted in plays. */
public class a {
	public int plays;

	public void e() {
		plays++;
	}
}
