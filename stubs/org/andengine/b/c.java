package org.andengine.b;

/** Engine stand-in: holds the current scene; a(seconds) runs it in frames of 1/60 s. */
public class c {
	private org.andengine.c.c.e scene;

	public void a(org.andengine.c.c.e scene) {
		this.scene = scene;
	}

	public org.andengine.c.c.e f() {
		return scene;
	}

	public void a(float seconds) {
		for (float t = 0; t < seconds; t += 1 / 60F) {
			scene.f(1 / 60F);
		}
	}
}
