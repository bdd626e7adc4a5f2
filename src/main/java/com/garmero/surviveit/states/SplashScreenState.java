/*
 * Fills the screen with the image from splashScreen.png and frees that texture in dispose; because
 * handleInput is empty, no touch leads out of this state.
 */
package com.garmero.surviveit.states;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.garmero.surviveit.main.GameStateManager;
import com.garmero.surviveit.main.SurviveIt;

public class SplashScreenState extends GameState {

	private Texture tex;
	private Sprite screen;

	public SplashScreenState(SurviveIt game, GameStateManager gsm) {
		super(game, gsm);
		init();
	}

	@Override
	public void init() {
		tex = new Texture("splashScreen.png");
		screen = new Sprite(tex);
		// The sprite is stretched to the full width and height, so the image is scaled whatever
		// its pixel size.
		screen.setSize(getWidth(), getHeight());
	}

	@Override
	public void update(float dt) {
		handleInput();
	}

	@Override
	public void draw() {
		game.batch.begin();

		screen.draw(game.batch);

		game.batch.end();
	}

	@Override
	public void handleInput() {

	}

	@Override
	public void dispose() {
		tex.dispose();
	}

}
