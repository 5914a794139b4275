/*
 * Ends one level with counts from system properties and prints what the level-complete scene
 * shows, the saved preferences and, when asked, the result of one tap. Counts default to 0, the
 * level to 1 and the time to 3 s.
 */
package com.dalnera;

import android.content.Intent;

import com.dalnera.game.GameScene;
import com.dalnera.manager.ResourcesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: launches GameActivity, ends its level with the -D counts, ticks the engine, prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class,
				new Intent().putExtra("level", Integer.getInteger("level", 1))).setup().get();
		ResourcesManager rm = ResourcesManager.getInstance();
		GameScene scene = (GameScene) rm.engine.f();
		scene.score = Integer.getInteger("score", 0);
		scene.targetScore = Integer.getInteger("target", 0);
		scene.coinsCollected = Integer.getInteger("coins", 0);
		scene.enemiesKilled = Integer.getInteger("enemies", 0);
		scene.blocksDestroyed = Integer.getInteger("blocks", 0);
		scene.hiddenBlocksFound = Integer.getInteger("hidden", 0);
		scene.completeLevel();
		// Three seconds is when the tests see taps taken.
		rm.engine.a(Float.parseFloat(System.getProperty("seconds", "3")));
		// Only texts and tiled sprites are printed; other children are skipped.
		for (org.andengine.c.a child : scene.levelCompleteScene.o) {
			if (child instanceof org.andengine.c.f.b_2) {
				// Runs of whitespace collapse to one space, so "Score\t\t\t\n1700" prints as
				// "Score 1700".
				System.out.println("text: " + ((org.andengine.c.f.b_2) child).r.toString().replaceAll("\\s+", " "));
			} else if (child instanceof org.andengine.c.e.f) {
				System.out.println("star tile: " + ((org.andengine.c.e.f) child).aM);
			}
		}
		System.out.println("levels: " + activity.getSharedPreferences("levels", 0).getAll());
		System.out.println("play_games: " + activity.getSharedPreferences("play_games", 0).getAll());
		// map, repeat and next give touch areas 0, 1 and 2; any other value gives -1 and no tap.
		int button = java.util.List.of("map", "repeat", "next").indexOf(System.getProperty("tap"));
		if (button >= 0) {
			// false means adShown was still false.
			System.out.println("tap taken: " + scene.r.get(button).a(0, 0));
			// A taken map tap finishes the activity; otherwise the engine's current level is
			// printed.
			System.out.println(activity.isFinishing() ? "activity finished" : "level " + ((GameScene) rm.engine.f()).level);
		}
	}
}
