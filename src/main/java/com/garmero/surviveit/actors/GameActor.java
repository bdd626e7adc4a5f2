/*
 * Base for drawn actors: wraps a libGDX Sprite of square size and mirrors its position in the x
 * and y fields. Setters write both the field and the sprite. Getters refresh the field from the
 * sprite, so movement made directly on the sprite, such as translate, is picked up on the next
 * get.
 */
package com.garmero.surviveit.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.garmero.surviveit.assets.Methods;

public class GameActor extends Methods {
    protected Sprite sprite;
    protected float x;
    protected float y;
    protected int size;

    protected GameActor(Texture actorTexture, float x, float y, int size) {  // size = Width und Height vom Bild
        // The sprite must exist before setX, setY and setSize run, because they and their subclass
        // overrides write to it.
        sprite = new Sprite(actorTexture);

        setX(x);
        setY(y);
        setSize(size);
    }

    public void setSprite(Sprite actorSprite) {
        sprite = actorSprite;
    }

    public Sprite getSprite() {
        return sprite;
    }

    public void draw(SpriteBatch batch) {
        sprite.draw(batch);
    }

    public void setX(float x) {
        this.x = x;
        sprite.setX(this.x);
    }

    public void setY(float y) {
        this.y = y;
        sprite.setY(this.y);
    }

    public void setPosition(float x, float y) {
        setX(x);
        setY(y);
    }

    public float getX() {
        x = sprite.getX();
        return x;
    }

    public float getY() {
        y = sprite.getY();
        return y;
    }

    public void setSize(int size) {
        this.size = size;
        sprite.setSize(this.size, this.size);
    }

    public int getSize() {
        return size;
    }

    /**
     * The texture comes from Assets and is shared, such as Assets.enemy by all enemies; Assets
     * disposes it.
     */
    public void dispose() {
    }
}
