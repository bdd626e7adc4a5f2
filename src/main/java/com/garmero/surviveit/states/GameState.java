package com.garmero.surviveit.states;

import com.garmero.surviveit.assets.Methods;
import com.garmero.surviveit.main.GameStateManager;
import com.garmero.surviveit.main.SurviveIt;

/**
 * One screen of the game. GameStateManager holds the active one and calls update and draw on
 * every frame.
 */
public abstract class GameState extends Methods {

	protected SurviveIt game;

	protected GameStateManager gsm;

	protected GameState(SurviveIt game, GameStateManager gsm) {
		this.game = game;
		this.gsm = gsm;
	}

	public abstract void init();

	public abstract void update(float dt);

	public abstract void draw();

	public abstract void handleInput();

	public abstract void dispose();
}
