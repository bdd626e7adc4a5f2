/*
 * An enemy sprite that crosses along one axis, horizontally for XTYPE or vertically for YTYPE, and
 * wraps to the opposite edge with a new cross coordinate, direction and speed after each crossing.
 * move advances it once per call and copies the sprite position back into the actor fields.
 * processHit runs a three-phase contact state machine against the player that either ends the game
 * or costs a life.
 */
package com.garmero.surviveit.actors;

import com.badlogic.gdx.math.Rectangle;
import com.garmero.surviveit.assets.Assets;

import java.util.Random;

public class EnemyActor extends GameActor {
    public static final int RIGHT = 0;
    public static final int LEFT = 1;
    public static final int UP = 0;
    public static final int DOWN = 1;
    public static final int XTYPE = 0;
    public static final int YTYPE = 1;
    private static final int FASE0 = 0;
    private static final int FASE1 = 1;
    private static final int FASE2 = 2;
    private int type; // 0 = RIGHT / LEFT, 1 = UP / DOWN
    private int speed;
    private int direction; // LEFT, RIGHT / UP, DOWN
    private boolean isHit;
    private int fase;
    /**
     * True while move holds the fixed low speed used for difficulty below 5.
     */
    private boolean slow = false;

    private boolean follower; // true -> Einheit verfolgt den Spieler

    private Random random;

    public EnemyActor(int type, int difficulty, boolean follower) {
        super(Assets.enemy, 0f, 0f, pw(0.05));

        this.follower = follower;
        random = new Random();
        this.type = type;
        fase = FASE0;
        isHit = false;
        setSpeed(difficulty);

        if (this.type == XTYPE) {
            // Starts just off the left edge at x = -size with its centre on ph(0.5); direction
            // defaults to 0, so it first moves RIGHT.
            setX(0 - size);
            setY(ph(0.5) - size / 2);
        }

        if (this.type == YTYPE) {
            setY(0 - size);
            setX(pw(0.5) - size / 2);
        }
    }

    public void move(int difficulty, PlayerActor player) {
        // Below difficulty 5 the speed is reset on every call, overriding the speed set at each
        // crossing. setSpeed restores it only once difficulty exceeds 5, so at exactly 5 the
        // current speed is kept.
        if (difficulty < 5) {
            slow = true;
            speed = pw(0.002f);
        }
        if (slow && difficulty > 5) {
            setSpeed(difficulty);
            slow = false;
        }

        // Rechts bis zum Ende
        if (type == XTYPE && direction == RIGHT) {
            sprite.translate(speed, 0);
            // Tests x as it was synced at the end of the previous call, not the position after
            // this translate.
            if (x > getWidth()) {
                setX(0 - size);
                setRandomCor(player);
                setRandomDirection();
                setSpeed(difficulty);
            }
        }

        if (type == XTYPE && direction == LEFT) {
            sprite.translate(-speed, 0);
            if (x < 0 - size) {
                setX(getWidth());
                setRandomCor(player);
                setRandomDirection();
                setSpeed(difficulty);
            }
        }

        if (type == YTYPE && direction == UP) {
            sprite.translate(0, speed);
            if (y > getHeight()) {
                setY(0 - sprite.getHeight());
                setRandomCor(player);
                setRandomDirection();
                setSpeed(difficulty);
            }
        }

        if (type == YTYPE && direction == DOWN) {
            sprite.translate(0, -speed);
            if (y < 0 - size) {
                setY(getHeight());
                setRandomCor(player);
                setRandomDirection();
                setSpeed(difficulty);
            }
        }

        // Actor Koordinaten aktualiseren
        setX(sprite.getX());
        setY(sprite.getY());
    }

    // Kommt auf dem Bildschirm aus einer zufälligen Richtung
    private void setRandomDirection() {
        // Yields 0 or 1, which means RIGHT/LEFT for XTYPE and UP/DOWN for YTYPE.
        direction = random.nextInt(2);
    }

    private void setRandomCor(PlayerActor player) {
        // Non-followers draw r in [0, getHeight() - ph(0.1)) and shift values below ph(0.1) up by
        // ph(0.1), so the result stays in [ph(0.1), getHeight() - ph(0.1)). Followers copy the
        // player's sprite y and cross on the player's line. The YTYPE branch does the same along
        // x.
        if (type == XTYPE) {
            if (!follower) {
                setY(random.nextInt(getHeight() - ph(0.1)));
                if (y < ph(0.1))
                    setY(y + ph(0.1));
            } else
                setY(player.getY());
        }

        if (type == YTYPE) {
            if (!follower) {
                setX(random.nextInt(getWidth() - pw(0.1)));
                if (x < pw(0.1))
                    setX(x + pw(0.1));
            } else
                setX(player.getX());
        }
    }

    // Bei jedem Kreuzen des Bildschirms
    // Durch die Zufallszahl bewegen sie sich unterschiedlich schnell
    private void setSpeed(int difficulty) {
        // Speed ends up as relSpeed - 2, relSpeed - 1 or relSpeed: nextInt yields 0 to relSpeed -
        // 1, and any draw below relSpeed - 2 becomes relSpeed. For relSpeed 10, draws of 8 and 9
        // are kept, and draws of 0 to 7 become 10.
        if (type == XTYPE) {
            int relSpeed = pw(difficulty * 0.001f);
            speed = random.nextInt(relSpeed);
            if (speed < relSpeed - 2)
                speed = relSpeed;
        }
        if (type == YTYPE) {
            int relSpeed = ph((difficulty + 3) * 0.001f);
            speed = random.nextInt(relSpeed);
            if (speed < relSpeed - 2)
                speed = relSpeed;
        }
    }

    public void processHit(PlayerActor player) {
        Rectangle enemyRec = sprite.getBoundingRectangle();
        Rectangle playerRec = player.getSprite().getBoundingRectangle();

        // A touch costs a life only after the player separates: FASE0 detects overlap, FASE1 waits
        // for it to end, and FASE2 subtracts one life on the following call. With no lives left,
        // an overlap in FASE0 or reaching FASE2 ends the game instead.
        switch (fase) {
            case FASE0:
                if (playerRec.overlaps(enemyRec)) {
                    if (player.getLives() == 0) {
                        player.gameOver();
                        break;
                    } else {
                        fase = FASE1;
                        isHit = true;
                    }
                }
                break;
            case FASE1:
                if (!playerRec.overlaps(enemyRec))
                    isHit = false;
                if (!isHit)
                    fase = FASE2;
                break;
            case FASE2:
                if (player.getLives() == 0) {
                    player.gameOver();
                    break;
                } else {
                    player.changeLives(-1);
                    fase = FASE0;
                }
                break;
        }
    }
}
