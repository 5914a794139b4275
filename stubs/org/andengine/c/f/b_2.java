package org.andengine.c.f;

/** Engine stand-in: a text; r is what it shows. */
public class b_2 extends org.andengine.c.a {
	public CharSequence r;

	public b_2(float x, float y, org.andengine.opengl.a.a font, CharSequence text, c options, org.andengine.opengl.d.e vbo) {
		super(x, y);
		r = text;
	}

	public void a(CharSequence text) {
		r = text;
	}
}
