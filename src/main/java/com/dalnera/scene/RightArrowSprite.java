/*
 * A plain sprite placed at the given x on the buttons' row, using ROW_Y so it lines up with them.
 */
package com.dalnera.scene;

/** Hint arrow right of the repeat button. */
public class RightArrowSprite extends org.andengine.c.e.c {
	public RightArrowSprite(final LevelCompleteScene scene, final float x, final org.andengine.opengl.c.b region,
			final org.andengine.opengl.d.e vbo) {
		super(x, RepeatLevelButton.ROW_Y, region, vbo);
	}
}
