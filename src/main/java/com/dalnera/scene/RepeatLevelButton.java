/*
 * A sprite that is also a touch area: taps are refused until the level-complete scene's adShown is
 * true, then onTap replaces the engine's scene. Subclasses change only the level or onTap.
 */
package com.dalnera.scene;

import com.dalnera.game.GameScene;
import com.dalnera.manager.ResourcesManager;

/** Repeat: once the ad delay is over, a tap starts the level again. */
public class RepeatLevelButton extends org.andengine.c.e.c {
	/** The y of the buttons' row. */
	static final float ROW_Y = 50;

	private final LevelCompleteScene scene;
	/**
	 * Package-visible so subclasses reach the engine and activity.
	 */
	final ResourcesManager instance;
	private final int level;

	public RepeatLevelButton(final LevelCompleteScene scene, final float x, final org.andengine.opengl.c.b region,
			final org.andengine.opengl.d.e vbo, final ResourcesManager instance, final int level, final GameScene gameScene) {
		super(x, ROW_Y, region, vbo);
		this.scene = scene;
		this.instance = instance;
		this.level = level;
	}

	@Override
	public boolean a(final float x, final float y) {
		// Returning false leaves the tap untaken and the current scene in place.
		if (!scene.adShown) {
			return false;
		}
		onTap();
		return true;
	}

	void onTap() {
		// A fresh GameScene, so all counters start at zero and levelComplete is cleared.
		instance.engine.a(new GameScene(level));
	}
}
