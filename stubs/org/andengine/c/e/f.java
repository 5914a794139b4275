package org.andengine.c.e;

/** Engine stand-in: a tiled sprite; aM is the tile shown. */
public class f extends c {
	public int aM;

	public f(float x, float y, org.andengine.opengl.c.b region, org.andengine.opengl.d.e vbo) {
		super(x, y, region, vbo);
	}
}
