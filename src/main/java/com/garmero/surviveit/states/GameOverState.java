/*
 * Shows the end-of-round screen. The score comes from PlayGameState's static field and is ranked
 * against three stored highscores, once, in the constructor. After that the screen draws the
 * score, the top highscore and two buttons. Each frame, update only passes touches to the buttons,
 * so the screen stays until a button changes the state.
 */
package com.garmero.surviveit.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.buttons.MenuButton;
import com.garmero.surviveit.main.GameStateManager;
import com.garmero.surviveit.main.SurviveIt;

import java.text.DecimalFormat;

public class GameOverState extends GameState {

    private BitmapFont fontBlack = Assets.fontBlack;

    private MenuButton mainMenuBtn;
    private MenuButton startGameBtn;

    /**
     * Field initializers run before the constructor body, so this holds whatever
     * PlayGameState.getScore() returns when this state is built, before checkScore uses it.
     */
    private float newScore = PlayGameState.getScore();

    /**
     * The pattern keeps one decimal digit and at least one integer digit, e.g. 7.06 shows as "7.1"
     * and 0.04 as "0.0".
     */
    private DecimalFormat df = new DecimalFormat("0.0");

    public GameOverState(SurviveIt game, GameStateManager gsm) {
        super(game, gsm);
        // Ranking runs before any draw, so the first frame already reads the updated highscore1.
        checkScore();
        init();
    }

    @Override
    public void init() {
        startGameBtn = new MenuButton("PLAY AGAIN", 0.35f, GameStateManager.PLAYGAME);
        mainMenuBtn = new MenuButton("MAIN MENU", 0.15f, GameStateManager.MAINMENU);
    }

    @Override
    public void update(float dt) {
        handleInput();
    }

    @Override
    public void draw() {
        String scoreString = "SCORE: " + df.format(newScore);
        // This is read from the preferences every frame, so it reflects checkScore's update; a key
        // that was never stored reads as 0.
        String highscoreString = "HIGHSCORE: " + df.format(Assets.prefs.getFloat("highscore1"));

        game.batch.begin();

        Assets.drawTitle("GAME OVER", game.batch);

        fontBlack.draw(game.batch, scoreString, getCenterX(fontBlack, scoreString), ph(0.7));
        fontBlack.draw(game.batch, highscoreString, getCenterX(fontBlack, highscoreString), ph(0.6));

        startGameBtn.draw(game.batch);
        mainMenuBtn.draw(game.batch);

        Assets.drawGP(game.batch);

        game.batch.end();
    }

    @Override
    public void handleInput() {
        if (Gdx.input.justTouched()) {
            // Input coordinates are in screen pixels with y pointing down; unproject maps them
            // into guiCam's space, where the buttons are drawn and tested.
            game.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            game.guiCam.unproject(game.touchPoint);

            float x = game.touchPoint.x;
            float y = game.touchPoint.y;

            // Both buttons get the same point, and each decides for itself whether it was hit.
            startGameBtn.handleInput(x, y, gsm);
            mainMenuBtn.handleInput(x, y, gsm);
        }
    }

    @Override
    public void dispose() {
        startGameBtn.dispose();
        mainMenuBtn.dispose();
    }

    /**
     * Inserts newScore into the ordered list highscore1 ≥ highscore2 ≥ highscore3 and shifts lower
     * entries down. For example, with stored 30, 20, 10 and a new 25, the third slot takes 20 and
     * the second takes 25. Comparisons are strict, so a score equal to an entry does not enter
     * above it.
     */
    private void checkScore() {
        if(newScore > Assets.prefs.getFloat("highscore3")) {
            if(newScore > Assets.prefs.getFloat("highscore2")) {
                if(newScore > Assets.prefs.getFloat("highscore1")) {
                    // The shifts run bottom-up, so each old value is copied down before its slot
                    // is overwritten.
                    newHighscore3(Assets.prefs.getFloat("highscore2"));
                    newHighscore2(Assets.prefs.getFloat("highscore1"));
                    newHighscore1(newScore);
                }
                else {
                    newHighscore3(Assets.prefs.getFloat("highscore2"));
                    newHighscore2(newScore);
                }
            }
            else {
                newHighscore3(newScore);
            }
        }
    }

    /**
     * The new value is written under the key and flushed, so it persists right away.
     */
    private void newHighscore1(float x) {
        Assets.prefs.remove("highscore1");
        Assets.prefs.putFloat("highscore1", x);
        Assets.prefs.flush();
    }

    private void newHighscore2(float x) {
        Assets.prefs.remove("highscore2");
        Assets.prefs.putFloat("highscore2", x);
        Assets.prefs.flush();
    }

    private void newHighscore3(float x) {
        Assets.prefs.remove("highscore3");
        Assets.prefs.putFloat("highscore3", x);
        Assets.prefs.flush();
    }
}
