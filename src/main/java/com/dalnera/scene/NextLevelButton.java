/*
 * Keeps RepeatLevelButton's tap handling and only shifts the level it starts by one.
 */
package com.dalnera.scene;

import com.dalnera.game.GameScene;
import com.dalnera.manager.ResourcesManager;

/** Next: once the ad delay is over, a tap starts the next level. */
public class NextLevelButton extends RepeatLevelButton {
	public NextLevelButton(final LevelCompleteScene scene, final float x, final org.andengine.opengl.c.b region,
			final org.andengine.opengl.d.e vbo, final ResourcesManager instance, final GameScene gameScene, final int level) {
		// Stored as the level to start: level 2 gives a GameScene for level 3.
		super(scene, x, region, vbo, instance, level + 1, gameScene);
	}
}
