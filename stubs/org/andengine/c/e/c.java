package org.andengine.c.e;

/** Engine stand-in: a sprite showing a texture region; a tap does nothing unless a subclass takes it. */
public class c extends org.andengine.c.a implements org.andengine.c.c.d {
	public c(float x, float y, org.andengine.opengl.c.b region, org.andengine.opengl.d.e vbo) {
		super(x, y);
	}

	@Override
	public boolean a(float x, float y) {
		return false;
	}
}
