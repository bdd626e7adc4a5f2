/*
 * Static help screen: four fixed text lines, each centered on its own width at heights ph(0.65)
 * down to ph(0.35), a title, and one back button to SETTINGS. Input is checked only in the frame a
 * touch begins.
 */
package com.garmero.surviveit.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.buttons.MenuButton;
import com.garmero.surviveit.main.GameStateManager;
import com.garmero.surviveit.main.SurviveIt;

public class InstructionsState extends GameState {

    private static final String line1 = "SURVIVE AS LONG AS YOU CAN";
    private static final String line2 = "BY DODGING THE BLACK DOTS.";
    private static final String line3 = "CHANGE YOUR POSITION BY SWEEPING";
    private static final String line4 = "OR TAPPING ON THE SCREEN.";

    private BitmapFont fontBlack = Assets.fontBlack;

    private MenuButton backBtn;

    public InstructionsState(SurviveIt game, GameStateManager gsm) {
        super(game, gsm);
        init();
    }

    @Override
    public void init() {
        backBtn = new MenuButton("BACK", 0.15f, GameStateManager.SETTINGS);
        // Swaps the back button's texture, as HighscoresState does for its back button.
        backBtn.setTexture(Assets.redButtonTexture);
    }

    @Override
    public void update(float dt) {
        handleInput();
    }

    @Override
    public void draw() {
        game.batch.begin();

        Assets.drawTitle("INSTRUCTIONS", game.batch);

        // getCenterX takes the string being drawn, so each line is centered on its own width.
        fontBlack.draw(game.batch, line1, getCenterX(fontBlack, line1), ph(0.65));
        fontBlack.draw(game.batch, line2, getCenterX(fontBlack, line2), ph(0.55));
        fontBlack.draw(game.batch, line3, getCenterX(fontBlack, line3), ph(0.45));
        fontBlack.draw(game.batch, line4, getCenterX(fontBlack, line4), ph(0.35));

        backBtn.draw(game.batch);

        Assets.drawGP(game.batch);

        game.batch.end();
    }

    @Override
    public void handleInput() {
        // justTouched is true only in the frame a touch begins, so holding a finger down does not
        // fire the button again.
        if(Gdx.input.justTouched()) {
            game.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            game.guiCam.unproject(game.touchPoint);

            float x = game.touchPoint.x;
            float y = game.touchPoint.y;

            backBtn.handleInput(x, y, gsm);
        }
    }

    @Override
    public void dispose() {
        backBtn.dispose();
    }
}
