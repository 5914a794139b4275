package org.andengine.c.b;

/** Engine stand-in: a rectangle of width B() and height D(). */
public class b extends org.andengine.c.a {
	private final float w, h;

	public b(float x, float y, float w, float h, org.andengine.opengl.d.e vbo) {
		super(x, y);
		this.w = w;
		this.h = h;
	}

	public float B() {
		return w;
	}

	public float D() {
		return h;
	}
}
