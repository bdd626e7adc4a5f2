package com.garmero.surviveit.buttons;

import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.main.GameStateManager;

/**
 * A black menu button that switches the game state when touched.
 */
public class MenuButton extends GameButton{

	private int state;
	
	public MenuButton(String text, float y, int state) {
		// An x of 0.3 plus a width of 0.4 centres the button horizontally; its height is 10% of
		// screen height.
		super(text, 0.3f, y,0.4f, 0.1f, Assets.blackButtonTexture);
		this.state=state;
	}

	public void handleInput(float x, float y, GameStateManager gsm){
		if(touched(x,y)){
			gsm.setState(state);
		}
	}

	@Override
	public void dispose(){
		super.dispose();
	}
	
}
