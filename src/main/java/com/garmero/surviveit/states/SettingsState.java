/*
 * Settings menu with three buttons that lead to the high-score list, the instructions and the main
 * menu. Each MenuButton is built with the id of the state it leads to. On each new touch, the
 * unprojected point is handed to all three buttons together with the state manager. Only the back
 * button gets the red texture.
 */
package com.garmero.surviveit.states;

import com.badlogic.gdx.Gdx;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.buttons.MenuButton;
import com.garmero.surviveit.main.GameStateManager;
import com.garmero.surviveit.main.SurviveIt;

public class SettingsState extends GameState {

	// MENU BUTTONS
	private MenuButton highscoreBtn;
	private MenuButton instructionsBtn;
	private MenuButton backBtn;

	public SettingsState(SurviveIt game, GameStateManager gsm) {
		super(game, gsm);
		init();
	}

	@Override
	public void init() {

		highscoreBtn = new MenuButton("HIGHSCORES", 0.55f, GameStateManager.HIGHSCORES);
		instructionsBtn = new MenuButton("INSTRUCTIONS", 0.35f, GameStateManager.INSTRUCTIONS);
		backBtn = new MenuButton("BACK", 0.15f, GameStateManager.MAINMENU);
		// Red marks the exit button, matching the back buttons on the other menus.
		backBtn.setTexture(Assets.redButtonTexture);

	}

	@Override
	public void update(float dt) {
		handleInput();
	}

	@Override
	public void draw() {
		game.batch.begin();

		Assets.drawTitle("SETTINGS", game.batch);

		highscoreBtn.draw(game.batch);
		instructionsBtn.draw(game.batch);
		backBtn.draw(game.batch);

		Assets.drawGP(game.batch);

		game.batch.end();
	}

	@Override
	public void handleInput() {
		if (Gdx.input.justTouched()) {

			// The touch is converted from screen to camera coordinates before the buttons test it.
			game.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			game.guiCam.unproject(game.touchPoint);
			float x = game.touchPoint.x;
			float y = game.touchPoint.y;

			highscoreBtn.handleInput(x, y, gsm);
			instructionsBtn.handleInput(x, y, gsm);
			backBtn.handleInput(x, y, gsm);
		}
	}

	@Override
	public void dispose() {
		highscoreBtn.dispose();
		instructionsBtn.dispose();
		backBtn.dispose();
	}
}
