/*
 * Holds integer codes for player colours and upgrades, and converts screen fractions to pixels and
 * centres text using the current screen size.
 */
package com.garmero.surviveit.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Methods {

	/**
	 * Colour codes 0 to 11, as stored under playerColor.
	 */
	public static final int RED = 0;
	public static final int GREEN = 1;
	public static final int BLUE = 2;
	public static final int ORANGE = 3;
	public static final int PURPLE = 4;
	public static final int GREY= 5;
	public static final int BROWN = 6;
	public static final int TURQUOISE= 7;
	public static final int PINK = 8;
	public static final int SILVER= 9;
	public static final int GOLD = 10;
	public static final int BLACK= 11;
	
	/**
	 * Upgrade codes 0 to 5, as stored under playerUpgrade.
	 */
	public static final int UPGRADE0 = 0;
	public static final int UPGRADE1 = 1;
	public static final int UPGRADE2 = 2;
	public static final int UPGRADE3 = 3;
	public static final int UPGRADE4 = 4;
	public static final int UPGRADE5 = 5;

	/*
	 * Gets the x coordinate of the centered string.
	 */
	public static int getCenterX(BitmapFont f, String string){
		// Uses integer halving: an 800 px screen and 201 px text give 400 - 100 = 300.
		return (Gdx.graphics.getWidth()/2)-((int)f.getBounds(string).width)/2;
	}
	
	/*
	 * Gets the y coordinate of the centered string.
	 */
	public static int getCenterY(BitmapFont f, String string){
		// Adds half the text height because the font draws downward from the given y.
		return (Gdx.graphics.getHeight()/2)+((int)f.getBounds(string).height)/2;
	}
	
	public static int getWidth(){
		return Gdx.graphics.getWidth();
	}
	
	public static int getHeight(){
		return Gdx.graphics.getHeight();
	}
	
	public static int pw(double x){
		// Truncates toward zero: pw(0.05) on a 1080 px screen gives 54.
		return (int) (getWidth()*x);
	}
	
	public static int ph(double y){
		return (int) (getHeight()*y);
	}	
	
}
