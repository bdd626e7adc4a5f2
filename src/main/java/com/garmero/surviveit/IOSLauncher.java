/*
 * Starts the game on iOS through RoboVM: UIApplication.main runs IOSLauncher as the app delegate,
 * and createApplication builds SurviveIt with an AdStandIn and a default configuration.
 */
package com.garmero.surviveit;

import org.robovm.apple.foundation.NSAutoreleasePool;
import org.robovm.apple.uikit.UIApplication;

import com.badlogic.gdx.backends.iosrobovm.IOSApplication;
import com.badlogic.gdx.backends.iosrobovm.IOSApplicationConfiguration;
import com.garmero.surviveit.main.SurviveIt;
import com.garmero.surviveit.stubs.AdStandIn;

public class IOSLauncher extends IOSApplication.Delegate {

	@Override
	protected IOSApplication createApplication() {
		return new IOSApplication(new SurviveIt(new AdStandIn()), new IOSApplicationConfiguration());
	}

	public static void main(String[] argv) {
		// The autorelease pool is opened before UIKit starts and is closed only if main returns.
		NSAutoreleasePool pool = new NSAutoreleasePool();
		UIApplication.main(argv, null, IOSLauncher.class);
		pool.close();
	}
}
