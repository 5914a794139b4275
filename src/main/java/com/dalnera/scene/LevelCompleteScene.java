/*
 * Shows the end-of-level overlay and records the result of the run. The constructor builds the
 * parts that never change: a full-screen background rectangle and three star sprites at fixed
 * positions. display runs once per finished level. It first rewrites the level's best score and
 * star count in the "levels" preferences. It then adds the run's counts to running totals in the
 * "play_games" preferences and, when the Play Games client is connected, submits them to
 * leaderboards and achievements. After that it builds the title, score counter, high-score line,
 * buttons and arrows, hands the touchable ones to gameScene.a and finally passes this scene to
 * gameScene.c.
 */
package com.dalnera.scene;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.lb.zombies.R;
import com.dalnera.game.GameScene;
import com.dalnera.manager.ResourcesManager;

import org.andengine.c.f.b_2;

public final class LevelCompleteScene extends org.andengine.c.b.b {
	/**
	 * The three star sprites are created once. display resets their aM values on every call, and
	 * the counting timer changes star2 and star3 as the score passes each threshold.
	 */
	private org.andengine.c.e.f star1;
	private org.andengine.c.e.f star2;
	private org.andengine.c.e.f star3;
	private float centerX;
	/**
	 * Holds the level's previous best score as text, or "0" when the level was never finished. The
	 * counting timer reads it to decide between the new-high message and the old best.
	 */
	private String bestScore = "0";
	private Activity activity;
	
	/**
	 * Reset to false by each display call and set to true when the 2.5 s ad timer fires, whether
	 * or not an ad was shown.
	 */
	boolean adShown = false;
	
	GoogleApiClient googleApiClient;

	/**
	 * The scene spans the full camera size, but the star x positions 350, 450 and 550 are fixed
	 * numbers, not derived from the camera width.
	 */
	public LevelCompleteScene(final org.andengine.opengl.d.e vbo) {
		super(0, 0, ResourcesManager.getInstance().cameraWidth, ResourcesManager.getInstance().cameraHeight, vbo);
		a(org.andengine.g.a.c.a_2.i);
		googleApiClient = ResourcesManager.getInstance().googleApiClient;
		this.activity = ResourcesManager.getInstance().activity;

		final float camW = ResourcesManager.getInstance().cameraWidth;
		final float camH = ResourcesManager.getInstance().cameraHeight;

		this.centerX = camW / 2;

		// half-transparent background for whole screen
		org.andengine.c.b.b background = new org.andengine.c.b.b(B() / 2, D() / 2, camW, camH, vbo);
		background.a(org.andengine.g.a.c.a_2.b_3);
		background.h(0.5F);
		this.c(background);

		this.h(0.0F);


		// add stars for score indicating
		this.star1 = new org.andengine.c.e.f( 350, 250, ResourcesManager.getInstance().starRegion, vbo);
		this.star2 = new org.andengine.c.e.f(450, 250, ResourcesManager.getInstance().starRegion, vbo);
		this.star3 = new org.andengine.c.e.f(550, 250, ResourcesManager.getInstance().starRegion, vbo);
		this.c( this.star1);
		this.c( this.star2);
		this.c( this.star3);
	}


	/**
	 * targetScore sets the star thresholds. The other counts are this run's totals and are added
	 * to stored sums, except coinsCollected, which is stored as passed.
	 */
	public final void display(final GameScene gameScene,
			final org.andengine.b.a.b camera, final int level, final int score, final int targetScore, int coinsCollected, int enemiesKilled, int blocksDestroyed, int hiddenBlocksFound) {

		adShown = false;
		
		// show an ad after a delay
		this.a(new org.andengine.b.b.b.b(2.5F, new org.andengine.b.b.b.a_2() {
			@Override
			public final void a(org.andengine.b.b.b.b pTimerHandler) {
				// The ad setting is read from a string resource and compared with the literal
				// "true", so any other value skips the ad.
				if (ResourcesManager.getInstance().activity.getString(R.string.show_ad_in_level_complete_scene).equals("true")) {
					ResourcesManager.getInstance().activity.showAd();
				}
				adShown = true;
			}
		}));

		ResourcesManager.getInstance().levelComplete = true;

		bestScore = "0"; //default best score if none exists


		// get points from this and other levels from SharedPreferences
		int currentLevelNumber = (level - 1) % 20;
		final SharedPreferences sp = ResourcesManager.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		// Scores are kept in groups of 20 levels, one preference per group. Level 23 gives key
		// "points1" and index (23 - 1) % 20 = 2 within it. Each entry is "score,stars" followed by
		// ";".
		String allPs = sp.getString("points" + ((level - 1) / 20), "");
		// An empty preference splits into one empty element, so the points[0] check catches a
		// group never written. For "500,2;" at index 1, the length 1 is below 2, so this counts as
		// a first finish.
		String[] points = allPs.split(";");
		// no score saved yet for this level
		final boolean firstFinish = points.length < currentLevelNumber+1 || points[0].equals("");

		// update Play Games statistics
		SharedPreferences.Editor editor = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE).edit();

		SharedPreferences spGP = ResourcesManager.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);

		// Totals are read once here, and all later uses go through these local sums rather than
		// the preferences.
		int totalScoreGP = spGP.getInt("totalScoreGP", 0) + score;
		int enemiesKilledGP = spGP.getInt("enemiesKilledGP", 0) + enemiesKilled;
		int blocksDestroyedGP = spGP.getInt("blocksDestroyedGP", 0) + blocksDestroyed;
		int hiddenBlocksFoundGP = spGP.getInt("hiddenBlocksGP", 0) + hiddenBlocksFound;

		int levels = 0;

		// count finished levels over all level sets
		for (int i = 0; i < 4; i++) {
			// The group count 4 caps the finished-level count at 80 levels. String.split drops
			// trailing empty strings, so "500,2;650,3;" counts as 2 levels.
			String pointsSP = sp.getString("points" + i, "");
			if (!pointsSP.equals("")) {
				String  pointsT[] = pointsSP.split(";");
				levels += pointsT.length;
			}
		}
		// a first finish is saved below, so its entry counts here already
		if (firstFinish) {
			levels++;
		}

		editor.putInt("levelsFinishedGP", levels);

		editor.putInt("totalScoreGP", totalScoreGP);
		editor.putInt("coinsCollectedGP", coinsCollected);
		editor.putInt("enemiesKilledGP", enemiesKilledGP);
		editor.putInt("blocksDestroyedGP", blocksDestroyedGP);
		editor.putInt("hiddenBlocksGP", hiddenBlocksFoundGP);
		// commit writes synchronously, so the totals are on disk before the leaderboard calls
		// below run.
		editor.commit();



		// When the client is missing or disconnected, the totals stay saved locally and only this
		// submission is skipped for the run.
		if(googleApiClient != null && googleApiClient.isConnected()){
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_total_score), totalScoreGP);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_collected_coins), coinsCollected);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_destroyed_blocks), blocksDestroyedGP);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_killed_enemies), enemiesKilledGP);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_finished_levels), levels);
			Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_hidden_blocks_found), hiddenBlocksFoundGP);

			// Increments run only for a positive count, so runs with nothing collected make no
			// achievement calls. Each tier receives the same step count.
			if(coinsCollected > 0) {
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_coins_collected), coinsCollected);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_1000_coins_collected), coinsCollected);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10000_coins_collected), coinsCollected);
			}
			if(enemiesKilled > 0) {
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10_enemies_killed), enemiesKilled);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_enemies_killed), enemiesKilled);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_1000_enemies_killed), enemiesKilled);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_5000_enemies_killed), enemiesKilled);
			}

			if (hiddenBlocksFound > 0) {
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocksFound);
			}
		}


		if (firstFinish) {

			// With targetScore 1000, a score of 650 reaches 600 and gets 2 stars. A score of 800
			// or more gets 3, and anything below 600 keeps 1.
			String newStarsValue = "1";
			// set stars for score
			if (score >= 6.0F * targetScore / 10.0F) {
				newStarsValue = "2";
				if (score >= 8.0F * targetScore / 10.0F) {
					newStarsValue = "3";
				}
			}
			// The new entry is appended at the end of the group string, so its position equals the
			// number of entries already stored.
			allPs += score + "," + newStarsValue + ";";

			// if value with this level number exists
		} else {
			// The previous best is read before the entry is replaced, so the timer later compares
			// this run against the old value. The stored score must be numeric for Integer.valueOf
			// to succeed.
			bestScore = points[currentLevelNumber].split(",")[0];

			// if current score is greater than previous
			if (score > Integer.valueOf(bestScore)) {

				String newStarsValue = "1";
				// set stars for score
				if (score >= 6.0F * targetScore / 10.0F) {
					newStarsValue = "2";
					if (score >= 8.0F * targetScore / 10.0F) {
						newStarsValue = "3";
					}
				}

				// Only a higher score rewrites the entry and rebuilds the whole group string. An
				// equal or lower score leaves allPs unchanged, so the write below stores the same
				// text again.
				points[currentLevelNumber] = score + "," + newStarsValue;

				allPs = "";
				for (String s : points) {
					allPs += s + ";";
				}
			}
		} 

		// On a first finish the group string now holds the new appended entry, and the
		// finished-level count above already included it.
		sp.edit().putString("points" + ((level - 1) / 20), allPs).commit();


		// Star values restart at 0, 1, 1 on every display, and the counting timer then sets star2
		// and star3 to 0 when their thresholds are passed.
		star1.aM = 0;
		star2.aM = 1;
		star3.aM = 1;

		b_2 text = new b_2(this.centerX, 400,
				ResourcesManager.getInstance().font, ResourcesManager.getInstance().activity.getString(R.string.levelcomplete),
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER),
				ResourcesManager.getInstance().vbom);

		text.g(0.85F);
		this.c( text);


		// Score number
		final b_2 scoreNumber = new b_2(
				this.centerX - 150.0F, 260.0F, ResourcesManager.getInstance().font,
				"00000000000000000000", new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
				ResourcesManager.getInstance().vbom);

		scoreNumber.g(0.85F);
		scoreNumber.a("0");
		this.c(scoreNumber);

		// High score label
		final b_2 highScore = new b_2(
				this.centerX, 130.0F, ResourcesManager.getInstance().font,
				"00000000000000000000", new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
				ResourcesManager.getInstance().vbom);

		highScore.g(0.7F);
		highScore.a("");
		this.c(highScore);


		// score counting animated by handle
		scoreNumber.a(new org.andengine.b.b.b.b(0.05F, true, new org.andengine.b.b.b.a_2() {
			// Reaches the score in about 40 ticks of 0.05 s, about two seconds: score 2000 gives a
			// step of 50; a score below 40 counts in steps of 1.
			int step = Math.max(1, score / 40);
			// The running value shown on screen, which grows by step on each tick.
			int counted = 0;

			@Override
			public final void a(org.andengine.b.b.b.b pTimerHandler) {
				counted += this.step;

				// Math.min keeps the star checks on the real score even after counted overshoots
				// it on the last tick.
				if (Math.min(counted, score) >= 6.0F * targetScore / 10.0F) {
					LevelCompleteScene.this.star2.aM = 0;

					if (Math.min(counted, score) >= 8.0F * targetScore / 10.0F) {
						LevelCompleteScene.this.star3.aM = 0;
					}
				}


				// With score 2010 and step 50, counted reaches 2050 on tick 41 and is clamped back
				// to 2010 here. The final branch then runs once, on that tick.
				if (this.counted > score) {
					counted = score;

					// highscore animation after time
					if (score > Integer.parseInt(bestScore)) {
						LevelCompleteScene.this.a(new org.andengine.b.b.b.b(0.5F, new org.andengine.b.b.b.a_2() {
							@Override
							public final void a(final org.andengine.b.b.b.b pTimerHandler) {
								if (ResourcesManager.getInstance().newHighScoreEffect != null) {
									ResourcesManager.getInstance().newHighScoreEffect.e();
								}
							}
						}));
						highScore.a(ResourcesManager.getInstance().activity.getString(R.string.newhigh));

					} else {

						highScore.a(ResourcesManager.getInstance().activity.getString(R.string.highscore) + " "
								+ Integer.parseInt(bestScore));
					}

					scoreNumber.Q();
				}

				scoreNumber.a(ResourcesManager.getInstance().activity.getString(R.string.score) + "\t\t\t\n"
						+ this.counted);
			}
		}));

		// button to menu
		final ResourcesManager instance = ResourcesManager.getInstance();
		final org.andengine.opengl.d.e vbo = ResourcesManager.getInstance().vbom;

		final BackToMapButton backToMap = new BackToMapButton(this, centerX - 200F, ResourcesManager.getInstance().menuButtonRegion,
				vbo, instance, gameScene, level);

		// button to repeat level
		final RepeatLevelButton repeatLevelButton = new RepeatLevelButton(this, centerX, ResourcesManager
				.getInstance().repeatButtonRegion, vbo, instance, level, gameScene);

		// button to next level
		final NextLevelButton nextLevelButton = new NextLevelButton(this, centerX + 200,
				ResourcesManager.getInstance().nextButtonRegion, vbo, instance, gameScene, level);

		// arrows, moved off screen when hints are disabled
		float nextX = centerX + 60;
		float prevX = centerX - 60;
		if(ResourcesManager.getInstance().hintsDisabled) {
			nextX = -1000;
			prevX = -1000;
		}
		final org.andengine.c.e.c leftArrow = new LeftArrowSprite(this, prevX,
				ResourcesManager.getInstance().leftArrowRegion, vbo);

		final org.andengine.c.e.c rightArrow = new RightArrowSprite(this, nextX,
				ResourcesManager.getInstance().rightArrowRegion, vbo);

		this.c(backToMap);
		this.c(repeatLevelButton);
		this.c(nextLevelButton);

		leftArrow.g(0.6F);
		rightArrow.g(0.6F);

		this.c( leftArrow);
		this.c( rightArrow);

		// register touches
		gameScene.a(backToMap);
		gameScene.a(repeatLevelButton);
		gameScene.a(nextLevelButton);
		gameScene.a(leftArrow);
		gameScene.a(rightArrow);


		camera.a((org.andengine.b.a.a.a_2) null);
		camera.p = null;
		// The overlay is placed at the camera's m and n values, with 80 added to n.
		this.b(camera.m(), camera.n() + 80);

		gameScene.a(this.star1);


		gameScene.c( this);

		// rate app

		if(!sp.getBoolean("gameRated", false)){
			// This unbraced if covers the whole runOnUiThread call. Android dialogs must be built
			// and shown on the UI thread, which is why the builder runs inside that Runnable.
			if(!ResourcesManager.getInstance().hintsDisabled && !ResourcesManager.getInstance().rateLater)
			ResourcesManager.getInstance().activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage(ResourcesManager.getInstance().activity.getString(R.string.rate));
					builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							ResourcesManager.getInstance().rateLater = true;
						}
					});
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							sp.edit().putBoolean("gameRated", true).commit();
							// The market scheme URI opens the app's store page using the package
							// name read at runtime.
							ResourcesManager.getInstance().activity.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + ResourcesManager.getInstance().activity.getPackageName())));
						}
					});
					builder.setNeutralButton("Never", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							sp.edit().putBoolean("gameRated", true).commit();
						}
					});
					builder.show();
				}
			});
		}

	}



}
