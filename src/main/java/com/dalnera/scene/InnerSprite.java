package com.dalnera.scene;

/** Hint arrow left of the repeat button. */
public class InnerSprite extends org.andengine.c.e.c {
	public InnerSprite(final LevelCompleteScene scene, final float x, final org.andengine.opengl.c.b region,
			final org.andengine.opengl.d.e vbo) {
		super(x, InnerButton2.ROW_Y, region, vbo);
	}
}
