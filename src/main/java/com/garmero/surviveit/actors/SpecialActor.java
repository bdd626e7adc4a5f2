/*
 * A bonus item that appears at random spots and draws the HUD text for the saved upgrade. In FASE0
 * it stays hidden and relocates. startSpecial shows it as FASE1, input turns a player overlap into
 * touched, and timer hides it once screenTime passes 2. check offers a random chance to show it
 * again, but only when it is not onScreen.
 */
package com.garmero.surviveit.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.assets.Timer;

import java.text.DecimalFormat;
import java.util.Random;

public class SpecialActor extends GameActor {
    private int upgrade = Assets.prefs.getInteger("playerUpgrade");

    private BitmapFont fontBlack = Assets.fontBlack;
    private BitmapFont fontRed = Assets.fontRed;
    private DecimalFormat df = new DecimalFormat("0.0");

    public static final int FASE0 = 0;
    public static final int FASE1 = 1;
    public static final int FASE2 = 2;
    private int fase = FASE0;

    public int timeCounter = 10;
    /**
     * Records the notScreenTime value at which the current "+1" text started; 0f marks it as not
     * yet recorded.
     */
    private float textTimeOnScreen = 0f;

    private Random rand;
    private Timer screenTime;
    public Timer specialTime;
    private Timer notScreenTime; // wie lange ist es her, dass die Kugel nicht mehr im sichtbaren Bereich ist? Wichtig für SCORE/LIVES +1
    private boolean drawText = false;
    private boolean touched = false;

    public boolean startSpecialTime = false;
    /**
     * Set while the item is shown and cleared once notScreenTime passes 7 after its last FASE1
     * input; check returns false while it is set.
     */
    private boolean onScreen = false;


    public SpecialActor() {
        super(Assets.upgrade0Tex, 0, 0, pw(0.07));

        // The upgrade-specific texture is applied only after super returns, because getTexture
        // reads the upgrade field, which is not yet initialized while the super constructor runs.
        sprite.setTexture(getTexture());

        rand = new Random();
        screenTime = new Timer();
        specialTime = new Timer();
        notScreenTime = new Timer();

        nextPosition();
    }

    public void input(PlayerActor player) {
        if (fase == FASE0) {
            touched = false;
            // While hidden, each call moves it to a new random spot.
            nextPosition();
        }
        if (fase == FASE1) {
            // Resetting on every visible call means the countdown toward 7 in timer only advances
            // once the item is hidden again.
            notScreenTime.resetTime();
            onScreen = true;
            if (sprite.getBoundingRectangle().overlaps(player.getSprite().getBoundingRectangle()))
                fase = FASE2;
        }
        // Runs in the same call as the overlap, so touched becomes true and the item hides at
        // once; the next FASE0 call clears touched, so it lasts a single call.
        if (fase == FASE2) {
            touched = true;
            fase = FASE0;
        }
    }

    public void startSpecial() {
        fase = FASE1;
    }

    public void drawSpecial(SpriteBatch batch, PlayerActor player) {
        if (fase == FASE1)
            sprite.draw(batch);

        if (startSpecialTime) {
            // The time turns red below 2; its x is computed from the fixed text "TIME: 10", not
            // from the current value.
            if (specialTime.getTime() < 2f)
                fontRed.draw(batch,"TIME: " + df.format(specialTime.getTime()),
                        getCenterX(fontBlack, "TIME: 10"), ph(0.97));
            else
                fontBlack.draw(batch,"TIME: " + df.format(specialTime.getTime()),
                        getCenterX(fontBlack, "TIME: 10"), ph(0.97));
        }

        if (upgrade == UPGRADE0) {
            if (touched)
                drawText = true;
            // touched latches drawText, and the text then stays until notScreenTime has grown by
            // more than 1 from its recorded start.
            if (drawText) {
                if (textTimeOnScreen == 0f)
                    textTimeOnScreen = notScreenTime.getTime();
                if (textTimeOnScreen + 1f < notScreenTime.getTime()) {
                    textTimeOnScreen = 0f;
                    drawText = false;
                }
                fontBlack.draw(batch, "SCORE +1", getCenterX(fontBlack, "SCORE +1"), ph(0.9));
            }
        }

        if (upgrade == UPGRADE4) {
            // Right-aligns the lives count using the width of its text.
            fontBlack.draw(batch, "LIVES: " + player.getLives(),
                    getWidth() - fontBlack.getBounds("LIVES: " + player.getLives()).width, ph(0.9));

            if (touched)
                drawText = true;
            if (drawText) {
                if (textTimeOnScreen == 0f)
                    textTimeOnScreen = notScreenTime.getTime();
                if (textTimeOnScreen + 1f < notScreenTime.getTime()) {
                    textTimeOnScreen = 0f;
                    drawText = false;
                }
                fontBlack.draw(batch, "LIVES +1", getCenterX(fontBlack, "LIVES +1"), ph(0.9));
            }
        }
    }

    public void timer(float dt) {
        if (fase == FASE0) {
            screenTime.resetTime();
            nextPosition();
        }
        if (fase == FASE1) {
            screenTime.addToTimer(dt);
            // Once visible time passes 2, the item returns to FASE0, where the next timer call
            // resets screenTime and relocates it.
            if (screenTime.getTime() > 2)
                fase = FASE0;
        }
        if (onScreen) {
            notScreenTime.addToTimer(dt);
            if (notScreenTime.getTime() > 7)
                onScreen = false;
        }
    }

    private void nextPosition() {
        setX(rand.nextInt(pw(0.85)));
        setY(rand.nextInt(ph(0.85)));
    }

    public boolean getTouched() {
        return touched;
    }

    private Texture getTexture() {
        Texture texture;
        switch (upgrade) {
            case UPGRADE0: texture = Assets.upgrade0Tex; break;
            case UPGRADE1: texture = Assets.upgrade1Tex; break;
            case UPGRADE2: texture = Assets.upgrade2Tex; break;
            case UPGRADE3: texture = Assets.upgrade3Tex; break;
            case UPGRADE4: texture = Assets.upgrade4Tex; break;
            case UPGRADE5: texture = Assets.upgrade5Tex; break;
            default: texture = Assets.upgrade0Tex; break;
        }
        return texture;
    }

    public boolean check() {
        // Gives about a 1 in 7 chance per call, and always returns false while onScreen is set.
        return rand.nextInt(7) == 0 && !onScreen;
    }
}
