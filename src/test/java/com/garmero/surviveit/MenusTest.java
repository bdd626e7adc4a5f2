/*
 * Drives the menus with taps on the headless game, starting from the main menu that the harness
 * setup leaves open. It checks which state each tap opens and what text the last frame drew.
 * Buttons are picked by the height fraction passed to tapMenu.
 */
package com.garmero.surviveit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.main.SurviveIt;
import com.garmero.surviveit.states.HighscoresState;
import com.garmero.surviveit.states.InstructionsState;
import com.garmero.surviveit.states.MainMenuState;
import com.garmero.surviveit.states.PlayGameState;
import com.garmero.surviveit.states.SettingsState;
import com.garmero.surviveit.states.SplashScreenState;
import com.garmero.surviveit.states.UpgradesState;

public class MenusTest extends GameHarness {

	@Test
	public void startShowsTheSplashThenLoadsTheAssetsAndOpensTheMainMenu() {
		// The setup has already loaded the assets, so fontBlack is cleared to see the second frame
		// load them again.
		Assets.fontBlack = null;
		game = new SurviveIt(ads);
		game.create();
		game.render();
		assertTrue(state() instanceof SplashScreenState);
		// After one frame only the splash is up, and nothing has been loaded.
		assertEquals(null, Assets.fontBlack);

		game.render();
		assertNotNull(Assets.fontBlack);
		assertTrue(state() instanceof MainMenuState);
	}

	@Test
	public void mainMenuShowsTitleAndSavedPointsAndOpensItsScreens() {
		// The value is put without a flush, and the next frame already shows it, so the menu reads
		// the points from Assets.prefs.
		Assets.prefs.putInteger("gamePoints", 42);
		frame();
		assertTrue(shows("SURVIVE IT.") && shows(": 42"));

		tapMenu(0.35f);
		assertTrue(state() instanceof UpgradesState);
		// The first 0.15 tap goes back from the upgrades to the main menu; the second opens the
		// settings.
		tapMenu(0.15f);
		tapMenu(0.15f);
		assertTrue(state() instanceof SettingsState);
		tapMenu(0.15f);
		tapMenu(0.55f);
		assertTrue(state() instanceof PlayGameState);
	}

	@Test
	public void settingsOpenHighscoresAndInstructions() {
		tapMenu(0.15f);
		tapMenu(0.55f);
		assertTrue(state() instanceof HighscoresState);
		tapMenu(0.15f);
		tapMenu(0.35f);
		assertTrue(state() instanceof InstructionsState);
		frame();
		assertTrue(shows("SURVIVE AS LONG AS YOU CAN") && shows("BY DODGING THE BLACK DOTS.")
				&& shows("CHANGE YOUR POSITION BY SWEEPING") && shows("OR TAPPING ON THE SCREEN."));
		tapMenu(0.15f);
		assertTrue(state() instanceof SettingsState);
	}

	@Test
	public void highscoresShowTheThreeBestAndResetClearsThemAlone() {
		Assets.prefs.putFloat("highscore1", 30.5f);
		Assets.prefs.putFloat("highscore2", 20f);
		Assets.prefs.putFloat("highscore3", 10f);
		Assets.prefs.putInteger("gamePoints", 99);
		tapMenu(0.15f);
		tapMenu(0.55f);
		frame();
		assertTrue(shows("1: 30.5") && shows("2: 20.0") && shows("3: 10.0"));

		// 0.35 on the highscores screen resets them.
		tapMenu(0.35f);
		frame();
		assertTrue(shows("1: 0.0") && shows("3: 0.0") && shows(": 99"));
		assertEquals(0, onDisk().getFloat("highscore1"), 0);
		// The test put 99 but never flushed it, so finding it in the file shows that the reset
		// wrote Assets.prefs out with the points still in it.
		assertEquals(99, onDisk().getInteger("gamePoints"));
	}
}
