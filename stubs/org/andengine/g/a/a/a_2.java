package org.andengine.g.a.a;

/** Engine stand-in: horizontal alignment. */
public enum a_2 {
	LEFT, CENTER
}
