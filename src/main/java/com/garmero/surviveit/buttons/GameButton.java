/*
 * A textured sprite with a centred text label, placed and sized by screen fractions converted to
 * pixels, that reports whether a point lies inside it.
 */
package com.garmero.surviveit.buttons;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.assets.Methods;

public class GameButton {

	protected Texture tex;
	protected Sprite sprite;
	protected BitmapFont font;
	protected float x, y;
	protected float width,height;
	protected String text;
	
	
	/**
	 * x and width are fractions of screen width, and y and height are fractions of screen height.
	 * setWidth runs before setHeight, so an override of setHeight can read the width already in
	 * pixels.
	 */
	public GameButton(String text, float x, float y,float width,float height,Texture tex){
		
		this.tex = tex;
		sprite = new Sprite(tex);
		
		setX(x);
		setY(y);
		sprite.setPosition(this.x, this.y);
		
		setWidth(width);
		setHeight(height);
		sprite.setSize(this.width, this.height);
		
		font = Assets.fontWhite;
		this.text = text;
		
	}
	
	public void draw(SpriteBatch sb){
		sprite.draw(sb);
		// The label is centred across the sprite; adding half the cap height to the vertical
		// centre places the capitals around the middle, since the font draws down from y.
		font.draw(sb, text, sprite.getX()+(sprite.getWidth()/2)-font.getBounds(text).width/2, sprite.getY()+sprite.getHeight()/2+font.getCapHeight()/2);
	}
	
	public Sprite getSprite(){
		return sprite;
	}
	
	public void setTexture(Texture tex){
		this.tex = tex;
		sprite.setTexture(tex);
	}
	
	/**
	 * The coordinates must be in the same pixel space as the sprite's position.
	 */
	public boolean touched(float x, float y){
		return sprite.getBoundingRectangle().contains(x, y);
	}

	/**
	 * The texture and the font belong to Assets, which disposes them.
	 */
	public void dispose() {
	}
	
	private void setX(float x){
		this.x = Methods.pw(x);
	}
	
	private void setY(float y){
		this.y = Methods.ph(y);
	}
	
	private void setWidth(float width){
		this.width = Methods.pw(width);
	}
	
	/**
	 * Protected, unlike the other setters, so subclasses can change how height is derived; the
	 * constructor calls it.
	 */
	protected void setHeight(float height){
		this.height = Methods.ph(height);
	}
	
}
