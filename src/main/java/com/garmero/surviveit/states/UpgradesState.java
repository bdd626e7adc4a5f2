/*
 * Menu that branches to the color and power-up screens or back to the main menu. Each MenuButton
 * holds its target state id. Every new touch is unprojected through the GUI camera and offered to
 * all three buttons with the state manager. The back button in PowerUpsState returns to the
 * UPGRADES id.
 */
package com.garmero.surviveit.states;

import com.badlogic.gdx.Gdx;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.buttons.MenuButton;
import com.garmero.surviveit.main.GameStateManager;
import com.garmero.surviveit.main.SurviveIt;

public class UpgradesState extends GameState {

	private MenuButton colorBtn;
	private MenuButton powerBtn;
	private MenuButton backBtn;

	public UpgradesState(SurviveIt game, GameStateManager gsm) {
		super(game, gsm);
		init();
	}

	@Override
	public void init() {

		colorBtn = new MenuButton("COLORS", 0.55f, GameStateManager.COLOR1);
		powerBtn = new MenuButton("POWER-UPS", 0.35f, GameStateManager.POWERUP);
		backBtn = new MenuButton("BACK", 0.15f, GameStateManager.MAINMENU);
		// The back button is recoloured red through its sprite rather than through setTexture as
		// in SettingsState.
		backBtn.getSprite().setTexture(Assets.redButtonTexture);
	}

	@Override
	public void update(float dt) {
		handleInput();
	}

	@Override
	public void draw() {
		game.batch.begin();

		Assets.drawTitle("UPGRADES", game.batch);

		colorBtn.draw(game.batch);
		powerBtn.draw(game.batch);
		backBtn.draw(game.batch);

		Assets.drawGP(game.batch);

		game.batch.end();
	}

	@Override
	public void handleInput() {
		if (Gdx.input.justTouched()) {

			// Screen coordinates are unprojected into camera space so they line up with where the
			// buttons are drawn.
			game.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			game.guiCam.unproject(game.touchPoint);
			float x = game.touchPoint.x;
			float y = game.touchPoint.y;

			colorBtn.handleInput(x, y, gsm);
			powerBtn.handleInput(x, y, gsm);
			backBtn.handleInput(x, y, gsm);
		}
	}

	@Override
	public void dispose() {
		colorBtn.dispose();
		powerBtn.dispose();
		backBtn.dispose();
	}
}
