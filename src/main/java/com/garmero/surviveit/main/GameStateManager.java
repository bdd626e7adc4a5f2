/*
 * Keeps the single active screen and forwards each frame's update and draw to it. setState swaps
 * in a newly built screen chosen by the integer codes below, and the screens call back into it to
 * navigate. It also counts game overs and, on Android and iOS, uses that count in update to pace
 * interstitial ads through the game's action resolver. setState must run before the first update
 * or draw, because no screen exists until then.
 */
package com.garmero.surviveit.main;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.garmero.surviveit.states.Colors1State;
import com.garmero.surviveit.states.Colors2State;
import com.garmero.surviveit.states.GameOverState;
import com.garmero.surviveit.states.GameState;
import com.garmero.surviveit.states.HighscoresState;
import com.garmero.surviveit.states.InstructionsState;
import com.garmero.surviveit.states.MainMenuState;
import com.garmero.surviveit.states.PlayGameState;
import com.garmero.surviveit.states.PowerUpsState;
import com.garmero.surviveit.states.SettingsState;
import com.garmero.surviveit.states.SplashScreenState;
import com.garmero.surviveit.states.UpgradesState;

public class GameStateManager {

	/**
	 * Screen codes for setState; a code that matches none of them leaves the current screen in
	 * place.
	 */
	public static final int MAINMENU = 0;

	public static final int PLAYGAME = 1;

	public static final int INSTRUCTIONS = 2;

	public static final int SETTINGS = 3;

	public static final int UPGRADES = 4;

	public static final int GAMEOVER = 5;

	public static final int HIGHSCORES = 6;

	public static final int POWERUP = 7;

	public static final int SPLASHSCREEN = 8;

	public static final int COLOR1 = 9;

	public static final int COLOR2 = 10;

	private GameState gameState;

	private SurviveIt game;

	/**
	 * Finished-game counter that paces ads; starting at 4 means the second game over after launch
	 * reaches 6 and shows the first interstitial.
	 */
	private int counter = 4;

	public GameStateManager(SurviveIt game) {
		this.game = game;
	}

	/**
	 * Every call constructs a new screen, so any state a screen keeps in its fields starts over on
	 * each visit.
	 */
	public void setState(int state) {

		if (state == MAINMENU) {
			gameState = new MainMenuState(game, this);
		}

		if (state == PLAYGAME) {
			gameState = new PlayGameState(game, this);
		}

		if (state == INSTRUCTIONS) {
			gameState = new InstructionsState(game, this);
		}

		if (state == SETTINGS) {
			gameState = new SettingsState(game, this);
		}

		if (state == UPGRADES) {
			gameState = new UpgradesState(game, this);
		}

		if (state == GAMEOVER) {
			counter++;// count finished games to decide when to show ads
			gameState = new GameOverState(game, this);
		}

		if (state == HIGHSCORES) {
			gameState = new HighscoresState(game, this);
		}

		if (state == COLOR1) {
			gameState = new Colors1State(game, this);
		}

		if (state == COLOR2) {
			gameState = new Colors2State(game, this);
		}

		if (state == POWERUP) {
			gameState = new PowerUpsState(game, this);
		}

		if (state == SPLASHSCREEN) {
			gameState = new SplashScreenState(game, this);
		}

	}

	public void update(float dt) {
		gameState.update(dt);
		// The counter is checked every frame, but each branch moves it off its trigger value, so
		// one game over fires one ad call. After a reset to 0, the next game over makes 1 and
		// loads or shows, and the fifth after that reaches 6, shows an interstitial and resets.
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			if (counter == 1) {
				game.actionResolver.showOrLoadInterstital();
				counter++;
			}
			if (counter == 6) {
				game.actionResolver.showOrLoadInterstital();
				counter = 0;
			}
		}
		// On iOS the count of 1 initializes interstitials instead of showing one, leaving the
		// showing to the count of 6.
		if (Gdx.app.getType() == Application.ApplicationType.iOS) {
			if (counter == 1) {
				game.actionResolver.initializeInterstitalAds();
				counter++;
			}
			if (counter == 6) {
				game.actionResolver.showOrLoadInterstital();
				counter = 0;
			}

		}
	}

	public void draw() {
		gameState.draw();
	}
}
