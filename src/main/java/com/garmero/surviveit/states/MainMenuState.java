/*
 * Main menu with three buttons: start game, upgrades and settings, each built with its target
 * state. Every frame it draws the title, the buttons and the points display. In the frame a touch
 * begins, the touch is unprojected into guiCam space and offered to each button in turn.
 */
package com.garmero.surviveit.states;

import com.badlogic.gdx.Gdx;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.buttons.MenuButton;
import com.garmero.surviveit.main.GameStateManager;
import com.garmero.surviveit.main.SurviveIt;

public class MainMenuState extends GameState {

    private MenuButton startGameBtn;
    private MenuButton upgradesBtn;
    private MenuButton settingsBtn;

    public MainMenuState(SurviveIt game, GameStateManager gsm) {
        super(game, gsm);
        init();
    }

    @Override
    public void init() {
        // Each button stores the state constant it switches to when hit.
        startGameBtn = new MenuButton("START GAME", 0.55f, GameStateManager.PLAYGAME);
        upgradesBtn = new MenuButton("UPGRADES", 0.35f, GameStateManager.UPGRADES);
        settingsBtn = new MenuButton("SETTINGS", 0.15f, GameStateManager.SETTINGS);
    }

    @Override
    public void update(float dt) {
        handleInput();
    }
    @Override
    public void draw() {
        game.batch.begin();

        Assets.drawTitle("SURVIVE IT.", game.batch);

        startGameBtn.draw(game.batch);

        upgradesBtn.draw(game.batch);

        settingsBtn.draw(game.batch);

        Assets.drawGP(game.batch);

        game.batch.end();
    }

    @Override
    public void handleInput() {
        // Only a new touch counts, so a finger held over from the previous screen does not press a
        // button here.
        if (Gdx.input.justTouched()) {
            game.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            game.guiCam.unproject(game.touchPoint);

            float x = game.touchPoint.x;
            float y = game.touchPoint.y;

            // There is no early exit, so every button tests the same point.
            startGameBtn.handleInput(x,y,gsm);
            upgradesBtn.handleInput(x,y,gsm);
            settingsBtn.handleInput(x,y,gsm);

        }
    }

    @Override
    public void dispose() {
        // Each button is disposed of with its screen.
        startGameBtn.dispose();
        upgradesBtn.dispose();
        settingsBtn.dispose();
    }
}
