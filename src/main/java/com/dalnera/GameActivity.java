/*
 * Fills the ResourcesManager singleton with an 800x480 camera, the engine, font, texture regions,
 * a sound and a connected Play Games client, then gives the engine its first GameScene. Scenes and
 * buttons read these shared fields rather than receiving them, so all must be set before any scene
 * is built; showAd is their way to the interstitial.
 */
package com.dalnera;

import android.app.Activity;
import android.os.Bundle;

import com.dalnera.game.GameScene;
import com.dalnera.manager.ResourcesManager;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;

/** The start: runs the level of its Intent ("level", default 1) on the engine. */
public class GameActivity extends Activity {
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ResourcesManager instance = ResourcesManager.getInstance();
		instance.activity = this;
		instance.cameraWidth = 800;
		instance.cameraHeight = 480;
		instance.camera = new org.andengine.b.a.b(0, 0, instance.cameraWidth, instance.cameraHeight);
		instance.vbom = new org.andengine.opengl.d.e();
		instance.engine = new org.andengine.b.c();
		instance.font = new org.andengine.opengl.a.a();
		instance.starRegion = new org.andengine.opengl.c.b();
		instance.menuButtonRegion = new org.andengine.opengl.c.b();
		instance.repeatButtonRegion = new org.andengine.opengl.c.b();
		instance.nextButtonRegion = new org.andengine.opengl.c.b();
		instance.leftArrowRegion = new org.andengine.opengl.c.b();
		instance.rightArrowRegion = new org.andengine.opengl.c.b();
		instance.newHighScoreEffect = new org.andengine.a.b.a();
		instance.googleApiClient = new GoogleApiClient();
		instance.googleApiClient.connect();
		interstitialAd = new InterstitialAd();
		// Built last on purpose: GameScene's constructor reads vbom and clears levelComplete on
		// the singleton filled above.
		instance.engine.a(new GameScene(getIntent().getIntExtra("level", 1)));
	}

	public void showAd() {
		// runOnUiThread runs show at once on the main thread and posts it from any other thread.
		runOnUiThread(interstitialAd::show);
	}
}
