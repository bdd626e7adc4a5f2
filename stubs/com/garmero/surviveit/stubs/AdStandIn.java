package com.garmero.surviveit.stubs;

import com.badlogic.gdx.Gdx;
import com.garmero.surviveit.main.ActionResolver;

/**
 * Stand-in for the ad network, which can't be had here: it shows no ad and only logs each call.
 */
public class AdStandIn implements ActionResolver {

	@Override
	public void showAds(boolean show) {
		Gdx.app.log("AdStandIn", "showAds(" + show + ")");
	}

	@Override
	public void showOrLoadInterstital() {
		Gdx.app.log("AdStandIn", "showOrLoadInterstital()");
	}

	@Override
	public void initializeInterstitalAds() {
		Gdx.app.log("AdStandIn", "initializeInterstitalAds()");
	}
}
