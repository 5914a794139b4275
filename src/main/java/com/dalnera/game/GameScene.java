/*
 * Holds one level's number and play counters; completeLevel passes them, with the shared camera,
 * to the scene's own LevelCompleteScene. A level is replayed by building a new GameScene, whose
 * constructor clears the shared levelComplete flag.
 */
package com.dalnera.game;

import com.dalnera.manager.ResourcesManager;
import com.dalnera.scene.LevelCompleteScene;

/** The engine's scene for one level; the level's play sets its target score and counts. */
public class GameScene extends org.andengine.c.c.e {
	public final int level;
	public int targetScore, score, coinsCollected, enemiesKilled, blocksDestroyed, hiddenBlocksFound;
	public final LevelCompleteScene levelCompleteScene;

	public GameScene(final int level) {
		this.level = level;
		// Cleared for every new scene, so completeLevel is not blocked by a level that ended
		// earlier.
		ResourcesManager.getInstance().levelComplete = false;
		levelCompleteScene = new LevelCompleteScene(ResourcesManager.getInstance().vbom);
	}

	/** Ends the level: shows the level-complete scene once. */
	public void completeLevel() {
		final ResourcesManager resourcesManager = ResourcesManager.getInstance();
		// This method only reads the flag, so a second call is skipped only once something has set
		// it true.
		if (!resourcesManager.levelComplete) {
			levelCompleteScene.display(this, resourcesManager.camera, level, score, targetScore, coinsCollected,
					enemiesKilled, blocksDestroyed, hiddenBlocksFound);
		}
	}
}
