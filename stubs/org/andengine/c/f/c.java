package org.andengine.c.f;

/** Engine stand-in: text options; nothing is drawn, so the alignment isn't kept. */
public class c {
	public c(org.andengine.g.a.a.a_2 align) {
	}
}
