/*
 * Repeat button whose tap ends GameActivity instead of loading a level; RepeatLevelButton.a still
 * refuses taps until adShown is true.
 */
package com.dalnera.scene;

import com.dalnera.game.GameScene;
import com.dalnera.manager.ResourcesManager;

/** Back to map: once the ad delay is over, a tap leaves the game for the map that started it. */
public class BackToMapButton extends RepeatLevelButton {
	public BackToMapButton(final LevelCompleteScene scene, final float x, final org.andengine.opengl.c.b region,
			final org.andengine.opengl.d.e vbo, final ResourcesManager instance, final GameScene gameScene, final int level) {
		// The superclass takes level before gameScene, the reverse of this constructor.
		super(scene, x, region, vbo, instance, level, gameScene);
	}

	@Override
	void onTap() {
		// Only ends the activity; the engine is given no new scene.
		instance.activity.finish();
	}
}
