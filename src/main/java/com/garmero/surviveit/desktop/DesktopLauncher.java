/*
 * Starts the game on the desktop in an 800x480 LWJGL window titled Survive It, running SurviveIt
 * with an AdStandIn as its ActionResolver.
 */
package com.garmero.surviveit.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.garmero.surviveit.main.SurviveIt;
import com.garmero.surviveit.stubs.AdStandIn;

public class DesktopLauncher {

	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Survive It";
		config.width = 800;
		config.height = 480;
		new LwjglApplication(new SurviveIt(new AdStandIn()), config);
	}
}
