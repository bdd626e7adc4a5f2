/*
 * Lists the three stored highscores and offers a reset button and a back button to SETTINGS. The
 * score strings are formatted once in init, so the list on screen stays fixed until init runs
 * again. A reset clears the three keys, flushes them and then requests the HIGHSCORES state.
 */
package com.garmero.surviveit.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.buttons.MenuButton;
import com.garmero.surviveit.main.GameStateManager;
import com.garmero.surviveit.main.SurviveIt;

import java.text.DecimalFormat;

public class HighscoresState extends GameState {

    private BitmapFont normalFontBlack = Assets.fontBlack;

    private MenuButton delScoreBtn;
    private MenuButton backBtn;

    private String score1, score2, score3;

    private DecimalFormat df = new DecimalFormat("0.0");

    public HighscoresState(SurviveIt game, GameStateManager gsm) {
        super(game, gsm);
        init();
    }

    @Override
    public void init() {
        // This button is checked with touched() in handleInput rather than through its own
        // handleInput, so the reset runs before the state request.
        delScoreBtn = new MenuButton("RESET SCORES", 0.35f, GameStateManager.HIGHSCORES);
        backBtn = new MenuButton("BACK", 0.15f, GameStateManager.SETTINGS);
        backBtn.setTexture(Assets.redButtonTexture);
        // A missing key reads as 0, so a cleared slot shows "0.0".
        score1 = df.format(Assets.prefs.getFloat("highscore1"));
        score2 = df.format(Assets.prefs.getFloat("highscore2"));
        score3 = df.format(Assets.prefs.getFloat("highscore3"));
    }

    @Override
    public void update(float dt) {
        handleInput();
    }

    @Override
    public void draw()  {
        game.batch.begin();

        Assets.drawTitle("HIGHSCORES", game.batch);

        // All three x positions come from the same template "1: 00.0", so the lines share one left
        // edge whatever the score width. A longer score such as "123.4" extends to the right
        // instead of being centered.
        normalFontBlack.draw(game.batch, "1: " + score1, getCenterX(normalFontBlack, "1: 00.0"), ph(0.7));
        normalFontBlack.draw(game.batch, "2: " + score2, getCenterX(normalFontBlack, "1: 00.0"), ph(0.63));
        normalFontBlack.draw(game.batch, "3: " + score3, getCenterX(normalFontBlack, "1: 00.0"), ph(0.56));

        delScoreBtn.draw(game.batch);
        backBtn.draw(game.batch);

        Assets.drawGP(game.batch);

        game.batch.end();
    }

    @Override
    public void handleInput() {
        if(Gdx.input.justTouched()) {
            game.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            game.guiCam.unproject(game.touchPoint);

            float x = game.touchPoint.x;
            float y = game.touchPoint.y;

            // touched() only tests the hit. Clearing the scores and changing the state are done
            // here.
            if(delScoreBtn.touched(x, y)){
                // Removes the three highscores only; points and bought colors stay.
                Assets.prefs.remove("highscore1");
                Assets.prefs.remove("highscore2");
                Assets.prefs.remove("highscore3");
                Assets.prefs.flush();
                gsm.setState(GameStateManager.HIGHSCORES);
            }
            // The back button still gets the same point after a possible reset.
            backBtn.handleInput(x, y, gsm);
        }
    }

    @Override
    public void dispose() {
        delScoreBtn.dispose();
        backBtn.dispose();
    }
}
