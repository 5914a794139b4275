package org.andengine.b.b.b;

/** Engine stand-in: what a timer calls when its time is up. */
public interface a_2 {
	void a(b timer);
}
