/*
 * Robolectric tests that launch GameActivity on level 2, end the level through end() and tick the
 * engine, then check the level-complete scene's texts and star tiles, saved scores, Play Games
 * totals and sends, the ad delay, the rate dialog and the buttons. ResourcesManager outlives each
 * activity, so start() resets its flags and builds a fresh activity, while saved preferences carry
 * over between runs in one test. Children and touch areas are reached by index, so their order is
 * part of what is tested.
 */
package com.dalnera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.dalnera.game.GameScene;
import com.dalnera.manager.ResourcesManager;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * Shared with every activity built here; its fields hold whatever the latest onCreate set.
	 */
	final ResourcesManager rm = ResourcesManager.getInstance();
	GameActivity activity;
	SharedPreferences levels;

	@Before
	public void start() {
		// Reset because the singleton keeps flags across tests and rateDialogButtons sets
		// rateLater.
		rm.hintsDisabled = false;
		rm.rateLater = false;
		activity = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("level", 2)).setup().get();
		levels = activity.getSharedPreferences("levels", 0);
	}

	/** Ends the engine's level as its play would, then ticks the engine. */
	GameScene end(int score, int coins, int enemies, int blocks, int hidden, float seconds) {
		// Whichever GameScene onCreate or the test last gave the engine.
		GameScene scene = (GameScene) rm.engine.f();
		scene.score = score;
		// Fixed at 2000 in every test; the score, star and high-score results below follow from
		// it.
		scene.targetScore = 2000;
		scene.coinsCollected = coins;
		scene.enemiesKilled = enemies;
		scene.blocksDestroyed = blocks;
		scene.hiddenBlocksFound = hidden;
		scene.completeLevel();
		// Runs 1/60 s frames until the time is reached, so 0 runs no frame and only what display
		// does at once is visible.
		rm.engine.a(seconds);
		return scene;
	}

	String text(GameScene scene, int child) {
		// child indexes the level-complete scene's children in the order they were attached.
		return ((org.andengine.c.f.b_2) scene.levelCompleteScene.o.get(child)).r.toString();
	}

	int star(GameScene scene, int n) {
		return ((org.andengine.c.e.f) scene.levelCompleteScene.o.get(n)).aM;
	}

	@Test
	public void startRunsTheIntentsLevelSignedIn() {
		assertEquals(2, ((GameScene) rm.engine.f()).level);
		assertTrue(rm.googleApiClient.isConnected());
		// No extra here, so getIntExtra falls back to 1.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertEquals(1, ((GameScene) rm.engine.f()).level);
	}

	@Test
	public void levelEndShowsTheSceneOnceAndCountsTheScore() {
		// 1700 is below the 2000 target; after one second the title shows and tile 2 shows frame
		// 1.
		GameScene scene = end(1700, 12, 3, 5, 1, 1);
		assertTrue(scene.o.contains(scene.levelCompleteScene));
		assertEquals("Level complete", text(scene, 4));
		assertEquals(1, star(scene, 2));
		// At three seconds in all the score, the new-high-score line, all star tiles at 0 and one
		// sound play are expected.
		rm.engine.a(2);
		assertEquals("Score\t\t\t\n1700", text(scene, 5));
		assertEquals("New high score!", text(scene, 6));
		assertEquals(0, star(scene, 1) + star(scene, 2) + star(scene, 3));
		assertEquals(1, rm.newHighScoreEffect.plays);
		// A second completeLevel must register no more touch areas.
		int areas = scene.r.size();
		scene.completeLevel();
		assertEquals(areas, scene.r.size());
	}

	@Test
	public void scoresAndStarsPerLevel() {
		// Entries are kept as score,stars; pairs in the single points0 string.
		levels.edit().putString("points0", "900,1;").commit();
		// 1199 appends a 1-star entry; 1599 in the next run replaces it with 1599,2, so a better
		// score overwrites rather than adds.
		end(1199, 0, 0, 0, 0, 0);
		assertEquals("900,1;1199,1;", levels.getString("points0", ""));
		start();
		end(1599, 0, 0, 0, 0, 0);
		assertEquals("900,1;1599,2;", levels.getString("points0", ""));
		start();
		// 1000 is under the saved 1599: nothing is saved, the old high score is shown and no sound
		// plays.
		GameScene scene = end(1000, 0, 0, 0, 0, 3);
		assertEquals("900,1;1599,2;", levels.getString("points0", ""));
		assertEquals("High score 1599", text(scene, 6));
		assertEquals(0, rm.newHighScoreEffect.plays);
		start();
		// A score of 0 still shows the saved high score.
		scene = end(0, 0, 0, 0, 0, 1);
		assertEquals("High score 1599", text(scene, 6));
	}

	@Test
	public void playGamesTotalsAndSends() {
		levels.edit().putString("points0", "900,1;").commit();
		activity.getSharedPreferences("play_games", 0).edit().putInt("totalScoreGP", 100).commit();
		// The saved 100 plus 1700 gives the 1800 total sent to the leaderboard.
		end(1700, 12, 0, 5, 1, 0);
		SharedPreferences totals = activity.getSharedPreferences("play_games", 0);
		assertEquals(1800, totals.getInt("totalScoreGP", 0));
		assertEquals(2, totals.getInt("levelsFinishedGP", 0));
		assertTrue(rm.googleApiClient.sent.contains("leaderboard_total_score=1800"));
		assertTrue(rm.googleApiClient.sent.contains("achievement_100_coins_collected+12"));
		assertTrue(rm.googleApiClient.sent.contains("achievement_5_hidden_blocks_found+1"));
		// With enemies at 0, no enemies-killed increment is expected.
		assertFalse(rm.googleApiClient.sent.toString().contains("enemies_killed+"));

		// A new client never connects, so nothing is sent, yet the total still grows by 1000 to
		// 2800.
		rm.googleApiClient = new GoogleApiClient();
		rm.engine.a(new GameScene(2));
		end(1000, 1, 1, 1, 1, 0);
		assertTrue(rm.googleApiClient.sent.isEmpty());
		assertEquals(2800, totals.getInt("totalScoreGP", 0));
	}

	@Test
	public void adShownAfterTheDelay() {
		// Not shown at 2.4 s but shown at 2.6 s, so the delay lies between.
		end(100, 0, 0, 0, 0, 2.4F);
		assertEquals(0, activity.interstitialAd.shown);
		rm.engine.a(0.2F);
		assertEquals(1, activity.interstitialAd.shown);
	}

	@Test
	public void rateDialogButtons() {
		end(100, 0, 0, 0, 0, 0);
		// Negative sets rateLater but saves no gameRated; neutral saves gameRated and opens
		// nothing.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(rm.rateLater);
		assertFalse(levels.getBoolean("gameRated", false));
		rm.rateLater = false;
		start();
		end(100, 0, 0, 0, 0, 0);
		click(AlertDialog.BUTTON_NEUTRAL);
		assertTrue(levels.getBoolean("gameRated", false));
		assertNull(shadowOf(activity).getNextStartedActivity());
		levels.edit().putBoolean("gameRated", false).commit();
		start();
		end(100, 0, 0, 0, 0, 0);
		// Positive saves gameRated and starts an activity for the market URI.
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(levels.getBoolean("gameRated", false));
		assertEquals("market://details?id=com.lb.zombies", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs the click's posted work before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void buttonsTakeTapsOnlyAfterTheAdDelay() {
		// At two seconds taps are refused and the scene stays; one more second lets area 2 start
		// level 3.
		GameScene scene = end(100, 0, 0, 0, 0, 2);
		assertFalse(scene.r.get(2).a(0, 0));
		assertSame(scene, rm.engine.f());
		rm.engine.a(1);
		assertTrue(scene.r.get(2).a(0, 0));
		assertEquals(3, ((GameScene) rm.engine.f()).level);
		assertFalse(rm.levelComplete);
		// Area 1 restarts level 2 with a new scene; area 0 finishes the activity.
		scene.r.get(1).a(0, 0);
		assertEquals(2, ((GameScene) rm.engine.f()).level);
		assertNotSame(scene, rm.engine.f());
		scene.r.get(0).a(0, 0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void hintArrowsBesideRepeatUnlessHintsDisabled() {
		// With hints disabled child 10 sits at x -1000 and no rate dialog shows; otherwise the
		// arrows sit at 340 and 460.
		rm.hintsDisabled = true;
		GameScene scene = end(100, 0, 0, 0, 0, 0);
		assertEquals(-1000, scene.levelCompleteScene.o.get(10).j, 0);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		rm.hintsDisabled = false;
		rm.engine.a(new GameScene(2));
		scene = end(100, 0, 0, 0, 0, 0);
		assertEquals(340, scene.levelCompleteScene.o.get(10).j, 0);
		assertEquals(460, scene.levelCompleteScene.o.get(11).j, 0);
	}
}
