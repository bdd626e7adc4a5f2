/*
 * Starts the game on Android: onCreate first lets the libGDX activity restore its state, then
 * initialize runs SurviveIt with an AdStandIn and default settings.
 */
package com.garmero.surviveit.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.garmero.surviveit.main.SurviveIt;
import com.garmero.surviveit.stubs.AdStandIn;

public class AndroidLauncher extends AndroidApplication {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new SurviveIt(new AdStandIn()), new AndroidApplicationConfiguration());
	}
}
