/*
 * The player's sprite, with its texture chosen from the saved "playerColor" preference and its
 * upgrade level read from "playerUpgrade". It keeps a lives counter that starts at 0 and a
 * game-over flag that enemies set through gameOver.
 */
package com.garmero.surviveit.actors;

import com.badlogic.gdx.graphics.Texture;
import com.garmero.surviveit.assets.Assets;

public class PlayerActor extends GameActor {
    private int upgrade = Assets.prefs.getInteger("playerUpgrade");
    private int lives = 0;
    private boolean gameOver = false;


    public PlayerActor(float x, float y, int size) {
        super(getTexture(), x, y, size);
    }

    /**
     * Stores the given value minus pw(0.04), truncated to int, so the sprite sits offset from the
     * point passed in. getX returns that offset value, so setX(getX()) would shift the sprite
     * again. The GameActor constructor also calls this override.
     */
    @Override
    public void setX(float x) {
        this.x = (int)(x - pw(0.04));
        sprite.setX(this.x);
    }

    @Override
    public void setY(float y) {
        this.y = (int)(y - pw(0.04));
        sprite.setY(this.y);
    }

    /**
     * Static because it is evaluated as a super constructor argument, before the instance exists;
     * any unknown color value falls back to red.
     */
    private static Texture getTexture() {
        Texture texture;
        switch (Assets.prefs.getInteger("playerColor")) {
            case RED: texture = Assets.playerRed; break;
            case GREEN: texture = Assets.playerGreen; break;
            case BLUE: texture = Assets.playerBlue; break;
            case ORANGE: texture = Assets.playerOrange; break;
            case PURPLE: texture = Assets.playerPurple; break;
            case GREY: texture = Assets.playerGrey; break;
            case BROWN: texture = Assets.playerBrown; break;
            case TURQUOISE: texture = Assets.playerTurquoise; break;
            case PINK: texture = Assets.playerPink; break;
            case SILVER: texture = Assets.playerSilver; break;
            case GOLD: texture = Assets.playerGold; break;
            case BLACK: texture = Assets.playerBlack; break;
            default: texture = Assets.playerRed; break;
        }
        return texture;
    }

    public int getUpgrade() {
        return upgrade;
    }

    public int getLives() {
        return lives;
    }

    public void changeLives(int x) {
        lives += x;
    }

    public void resetLives() {
        lives = 0;
    }

    public void gameOver() {
        gameOver = true;
    }

    public boolean isGameOver() {
        return gameOver;
    }
}
