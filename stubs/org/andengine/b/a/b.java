package org.andengine.b.a;

/** Engine stand-in: the camera; p is the entity it chases, m() and n() its centre. */
public class b {
	private final float centerX, centerY;
	public org.andengine.c.a p;
	public org.andengine.b.a.a.a_2 hud;

	public b(float x, float y, float w, float h) {
		centerX = x + w / 2;
		centerY = y + h / 2;
	}

	public void a(org.andengine.b.a.a.a_2 hud) {
		this.hud = hud;
	}

	public float m() {
		return centerX;
	}

	public float n() {
		return centerY;
	}
}
