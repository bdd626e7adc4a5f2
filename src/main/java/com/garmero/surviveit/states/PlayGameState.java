/*
 * Runs one round. Nothing moves until the first tap. After that, each frame moves the enemies,
 * advances the timer, awards points per second, raises the difficulty and runs the special event.
 * enemy0 and enemy1 exist from the start; setDifficulty creates enemy2 and enemy3 later.
 * handleInput then applies hits, follows the touch and ends the round once the player reports game
 * over. At that point the time goes into the static score and the points are saved to preferences.
 */
package com.garmero.surviveit.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.garmero.surviveit.actors.EnemyActor;
import com.garmero.surviveit.actors.PlayerActor;
import com.garmero.surviveit.actors.SpecialActor;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.assets.Timer;
import com.garmero.surviveit.main.GameStateManager;
import com.garmero.surviveit.main.SurviveIt;

import java.text.DecimalFormat;

/**
 * Das State Objekt, in dem das eigentliche Spiel stattfindet.
 * Ist in drei Bereiche eingeteilt: Spielfigur, feindliche Bälle und das Spezialereignis.
 */

public class PlayGameState extends GameState {

    private BitmapFont fontBlack = Assets.fontBlack;
    private BitmapFont bigFont = Assets.bigFont;
    // Die primäre Spielfigur.
    private PlayerActor player;
    // Die feindlichen Bälle.
    private EnemyActor enemy0, enemy1, enemy2, enemy3;
    // Das Spezialereignis.
    private SpecialActor special;
    // Des Schwierigkeitslevel, bei dem die Bälle starten.
    // Wird durch den Timer verändert.
    private int difficulty = 6;
    /**
     * increasingDifficulty is cleared while the UPGRADE2 slowdown runs, and tempDiff holds the
     * level to restore afterwards.
     */
    private boolean increasingDifficulty = true;
    private int tempDiff = 0;
    // Die Formatierung der Zeitanzeige.
    private DecimalFormat df = new DecimalFormat("0.0");
    // Der Timer, der die Zeitanzeige steuert.
    private Timer gameTime;
    // Die Punktzahl, die in den GameOverState übertragen wird.
    private static float score;

    /**
     * gamePointsCounter counts the whole seconds already paid. tempGamePoints starts from the
     * stored total and is written back only in gameOver.
     */
    private int gamePointsCounter = 0;
    private int tempGamePoints = Assets.prefs.getInteger("gamePoints");

    /**
     * While false, the timer, enemies and special are frozen, so the score counts from the
     * starting tap.
     */
    private boolean started = false;

    /**
     * Konstruktor
     */
    public PlayGameState(SurviveIt game, GameStateManager gsm) {
        super(game, gsm);
        this.init();
    }

    /**
     * Objekte werden erstellt
     */
    public void init() {
        // Timer
        gameTime = new Timer();
        // Spielfigur.
        player = new PlayerActor(pw(0.5), ph(0.5), pw(0.08));
        // Spezialereignis.
        special = new SpecialActor();
        // Gegner
        enemy0 = new EnemyActor(EnemyActor.XTYPE, difficulty, true);
        enemy1 = new EnemyActor(EnemyActor.YTYPE, difficulty, false);
    }

    @Override
    public void update(float dt) {
        if (started) {
            enemy0.move(difficulty, player);
            enemy1.move(difficulty, player);
            if (enemy2 != null) {
                enemy2.move(difficulty, player);
            }
            if (enemy3 != null) {
                enemy3.move(difficulty, player);
            }
            // The timer advances before addGP and setDifficulty, so both see this frame's time.
            gameTime.addToTimer(dt);
            addGP();
            setDifficulty(gameTime.getTime());
            special.timer(dt);
            specialOutput(dt);
        }
        // Runs even before the start, since it is what detects the starting tap.
        handleInput();
    }

    @Override
    public void draw() {
        game.batch.begin();

        // The score shown is the running game time, e.g. 12.34 s shows as "12.3".
        fontBlack.draw(game.batch, "SCORE: " + df.format(gameTime.getTime()), pw(0.01), ph(0.99));

        Assets.drawTempGP(game.batch, tempGamePoints);

        player.getSprite().draw(game.batch);
        // Before the start, only the player and the "TAP TO START" prompt are drawn.
        if (started) {
            special.drawSpecial(game.batch, player);
            enemy0.draw(game.batch);
            enemy1.draw(game.batch);
            if (enemy2 != null) {
                enemy2.draw(game.batch);
            }
            if (enemy3 != null) {
                enemy3.draw(game.batch);
            }
        }
        else {
            bigFont.draw(game.batch, "TAP TO START", getCenterX(bigFont, "TAP TO START"), ph(0.8));
        }

        game.batch.end();
    }

    @Override
    public void handleInput() {
        if (started) {
            enemy0.processHit(player);
            enemy1.processHit(player);
            if (enemy2 != null) {
                enemy2.processHit(player);
            }
            if (enemy3 != null) {
                enemy3.processHit(player);
            }

            // isTouched rather than justTouched, so the player follows a held finger every frame;
            // the position is truncated to whole units.
            if (Gdx.input.isTouched()) {
                game.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
                game.guiCam.unproject(game.touchPoint);

                player.setX((int) game.touchPoint.x);
                player.setY((int) game.touchPoint.y);
            }
            // Process special.
            special.input(player);
            // Check if the game is over.
            if (player.isGameOver()) {
                // Ending is checked last, after hits and the special for this frame have been
                // applied.
                gameOver();
            }
        }
        else {
            // The first tap places the player at the touch point and starts the round.
            if (Gdx.input.justTouched()) {
                game.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
                game.guiCam.unproject(game.touchPoint);

                player.setX((int) game.touchPoint.x);
                player.setY((int) game.touchPoint.y);

                started = true;
            }
        }
    }

    @Override
    public void dispose() {
        player.dispose();
        special.dispose();
        enemy0.dispose();
        enemy1.dispose();
        if (enemy2 != null)
            enemy2.dispose();
        if (enemy3 != null)
            enemy3.dispose();
    }

    /**
     * Static, so the value outlives this state and GameOverState can read it. It is 0 until a
     * round has ended.
     */
    public static float getScore() {
        return score;
    }

    private void gameOver() {
        // Game time includes any bonus seconds added by UPGRADE0.
        score = gameTime.getTime();
        // Saves the round's running point total and flushes it before leaving.
        Assets.prefs.remove("gamePoints");
        Assets.prefs.putInteger("gamePoints", tempGamePoints);
        Assets.prefs.flush();
        gsm.setState(GameStateManager.GAMEOVER);
    }

    /**
     * Sets the difficulty from the truncated elapsed seconds: 7 at 5 s, then one higher every 10 s
     * up to 20 at 135 s. Times between thresholds match no case and keep the current level, e.g.
     * 17.8 s → 17 keeps the 8 set at 15 s. A single whole second lasts many frames, so the same
     * assignment repeats with no further effect. After 135 s the level stays 20.
     */
    private void setDifficulty(double time) {
        if (increasingDifficulty) {
            switch ((int) time) {
                case 5:
                    difficulty = 7;
                    break;
                case 15:
                    difficulty = 8;
                    break;
                case 25:
                    difficulty = 9;
                    break;
                case 35:
                    difficulty = 10;
                    break;
                case 45:
                    difficulty = 11;
                    break;
                case 55:
                    difficulty = 12;
                    break;
                case 65:
                    difficulty = 13;
                    break;
                case 75:
                    difficulty = 14;
                    break;
                case 85:
                    difficulty = 15;
                    break;
                case 95:
                    difficulty = 16;
                    break;
                case 105:
                    difficulty = 17;
                    break;
                case 115:
                    difficulty = 18;
                    break;
                case 125:
                    difficulty = 19;
                    break;
                case 135:
                    difficulty = 20;
                    break;
            }
        }
        // Creates enemy2 once, on the first frame past 10 s, at the difficulty current at that
        // moment.
        if (time > 10 && enemy2 == null) {
            enemy2 = new EnemyActor(EnemyActor.XTYPE, difficulty, false);
        }
        // enemy3 likewise appears once, past 30 s, while the level is still 9 (set at 25 s).
        if (time > 30 && enemy3 == null) {
            enemy3 = new EnemyActor(EnemyActor.YTYPE, difficulty, false);
        }
        // special.timeCounter moves up by one each frame it trails the game time, so
        // special.check() runs about once per elapsed second. With UPGRADE3, specials never start;
        // that upgrade doubles points in addGP instead.
        if (player.getUpgrade() != UPGRADE3) {
            if (special.timeCounter < gameTime.getTime()) {
                if (special.check()) {
                    special.startSpecial();
                }
                special.timeCounter++;
            }
        }
    }

    /**
     * Pays once each time the game time passes the next whole second, e.g. at 3.2 s with the
     * counter at 3 it pays and moves the counter to 4. It pays at most once per frame, so a
     * one-second jump from UPGRADE0 is paid on the next frame.
     */
    private void addGP(){
        if (gameTime.getTime() > gamePointsCounter) {
            if(player.getUpgrade() == UPGRADE3){
                tempGamePoints+=2;
            }
            else {
                tempGamePoints++;
            }
            gamePointsCounter++;
        }
    }

    // Methode wird in update() aufgerufen
    private void specialOutput(float dt) {
        // Je nach Spezialereignis und Upgrade wird es hier umgesetzt.
        if (special.getTouched()) {
            // The immediate effect runs once, in the update where special.getTouched() is true.
            // Timed effects also start the 5-second countdown handled below.
            switch (player.getUpgrade()) {
                case UPGRADE0: // Bonus Zeit
                    // A full second is added to the timer, which raises the score and triggers an
                    // extra point payment in addGP.
                    gameTime.addToTimer(1);
                    break;
                case UPGRADE1: // Kleinere Gegner
                    // Only enemy0 and enemy1 shrink here. enemy2 and enemy3 are shrunk every frame
                    // in the timed block, since they may not exist yet or may appear during the
                    // effect.
                    enemy0.setSize(pw(0.02));
                    enemy1.setSize(pw(0.02));
                    special.specialTime.setTime(5);
                    special.startSpecialTime = true;
                    break;
                case UPGRADE2: // Geschwindigkeit auf niedrigsten Wert
                    increasingDifficulty = false;
                    // The current level is saved before forcing 4. setDifficulty leaves it alone
                    // while increasingDifficulty is false.
                    tempDiff = difficulty;
                    difficulty = 4;
                    special.specialTime.setTime(5);
                    special.startSpecialTime = true;
                    break;
                case UPGRADE3: // Mehr GP
                    break;
                case UPGRADE4: // Zusätzliches Leben
                    player.changeLives(1);
                    break;
                case UPGRADE5: // Unverwundbar
                    // A large number of extra lives stands in for invulnerability; resetLives ends
                    // it when the countdown runs out.
                    player.changeLives(1000);
                    special.specialTime.setTime(5);
                    special.startSpecialTime = true;
                    break;
            }
        }
        /* Spezialereignis kann eine bestimme Zeit in der Update-Methode gespeichert werden,
         * und mittels wenn die Zeit ausgelaufen ist, wird der Effekt bearbeitet.
         * Bsp: Kurzzeitige Größenänderung.
         */
        if (special.startSpecialTime) {
            // The countdown starts at 5 and loses dt each frame. The effect ends on the first
            // frame below 0, just over 5 s later.
            special.specialTime.addToTimer(-dt);
            switch (player.getUpgrade()) {
                case UPGRADE1: // Kleinere Gegner
                    if (enemy2 != null) {
                        enemy2.setSize(pw(0.02));
                    }
                    if (enemy3 != null) {
                        enemy3.setSize(pw(0.02));
                    }
                    if (special.specialTime.getTime() < 0) {
                        // Every existing enemy returns to size pw(0.05).
                        enemy0.setSize(pw(0.05));
                        enemy1.setSize(pw(0.05));
                        if (enemy2 != null) {
                            enemy2.setSize(pw(0.05));
                        }
                        if (enemy3 != null) {
                            enemy3.setSize(pw(0.05));
                        }
                        special.specialTime.resetTime();
                        special.startSpecialTime = false;
                    }
                    break;
                case UPGRADE2: // Geschwindigkeit auf niedrigsten Wert
                    if (special.specialTime.getTime() < 0) {
                        increasingDifficulty = true;
                        special.specialTime.resetTime();
                        special.startSpecialTime = false;
                        // The saved level is restored, and the thresholds in setDifficulty apply
                        // again from here.
                        difficulty = tempDiff;
                    }
                    break;
                case UPGRADE5:
                    if (special.specialTime.getTime() < 0) {
                        // Lives are reset, which ends the invulnerability from UPGRADE5.
                        player.resetLives();
                        special.specialTime.resetTime();
                        special.startSpecialTime = false;
                    }
                    break;
            }
        }
    }
}
