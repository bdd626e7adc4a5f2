/*
 * A button whose height equals its width in pixels, with a label drawn only when unlocked is
 * false.
 */
package com.garmero.surviveit.buttons;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SquareButton extends GameButton {

	public SquareButton(String text, float x, float y, float width, Texture tex) {
		// The override ignores the 0.1 height passed up; for example, a width of 0.2 on an 800 px
		// screen gives a 160 px square.
		super(text, x, y, width, 0.1f, tex);
	}
	
	// Height follows the width so the button stays square
	@Override
	protected void setHeight(float height){
		this.height=width;
	}

	/**
	 * The label shows only when unlocked is false.
	 */
	public void draw(SpriteBatch sb, boolean unlocked){
		sprite.draw(sb);
		if(!unlocked)
			font.draw(sb, text, sprite.getX()+(sprite.getWidth()/2)-font.getBounds(text).width/2, sprite.getY()+sprite.getHeight()/2+font.getCapHeight()/2);
	}

}
