/*
 * One eagerly created instance whose public fields carry the engine, camera, art, sound, Play
 * Games client and flags between the activity and the scenes. Nothing is set in its constructor,
 * so a field read before GameActivity.onCreate is null or false.
 */
package com.dalnera.manager;

import com.dalnera.GameActivity;
import com.google.android.gms.common.api.GoogleApiClient;

/** What the scenes share; GameActivity fills it at start. */
public class ResourcesManager {
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public GameActivity activity;
	public float cameraWidth;
	public float cameraHeight;
	public org.andengine.b.a.b camera;
	public org.andengine.opengl.d.e vbom;
	public org.andengine.b.c engine;
	public org.andengine.opengl.a.a font;
	public org.andengine.opengl.c.b starRegion, menuButtonRegion, repeatButtonRegion, nextButtonRegion,
			leftArrowRegion, rightArrowRegion;
	public org.andengine.a.b.a newHighScoreEffect;
	public GoogleApiClient googleApiClient;
	/**
	 * Set false by each new GameScene; completeLevel does nothing while it is true.
	 */
	public boolean levelComplete;
	public boolean hintsDisabled;
	public boolean rateLater;

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
}
