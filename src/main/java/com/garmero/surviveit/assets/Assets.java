/*
 * Loads and holds the game's shared textures, fonts and clock sprite in static fields, and keeps
 * the saved settings and point total in one Preferences store. load must run once before any draw
 * method or button reads these fields, and dispose releases what load created. Sizes and positions
 * are fractions of the screen turned into pixels through Methods, so the layout scales with the
 * display. The point total is read from the store on each draw and written back by minGP, which
 * flushes at once.
 */
package com.garmero.surviveit.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class Assets {

	public static Texture playerRed,playerGreen,playerBlue,playerPurple,playerOrange,playerGrey;
	public static Texture playerTurquoise,playerPink,playerBrown,playerSilver,playerGold,playerBlack;
	public static Texture upgrade0Tex,upgrade1Tex,upgrade2Tex,upgrade3Tex,upgrade4Tex,upgrade5Tex,enemy;
	public static Texture blackButtonTexture,redButtonTexture,clockTex;
	public static Texture arrowRight,arrowLeft;
	public static BitmapFont fontBlack,fontWhite,fontRed;
	public static BitmapFont bigFont;
	public static Sprite clock;
	private static Color whiteCol,blackCol,redCol;
	
	//storing the data
	public static Preferences prefs = Gdx.app.getPreferences("surviveit-sav");



	
	/**
	 * Order matters: the colours must exist before the fonts are tinted, and fontBlack and the
	 * saved point total must exist before the clock is placed, since the clock's x depends on the
	 * width of the point text.
	 */
	public static void load(){
		
		// Create Colors
		whiteCol = new Color(Color.WHITE);
		blackCol = new Color(Color.BLACK);
		redCol=new Color(Color.RED);
		
		// Create Button Textures
		blackButtonTexture = new Texture(Gdx.files.internal("buttonBlack.png"));
		redButtonTexture = new Texture(Gdx.files.internal("buttonRed.png"));
		
		// Create textures for player color choosing
		playerRed = new Texture("playerRed.png");
		playerGreen = new Texture("playerGreen.png");
		playerOrange = new Texture("playerOrange.png");
		playerPurple = new Texture("playerPurple.png");
		playerBlue = new Texture("playerBlue.png");
		playerBrown = new Texture("playerBrown.png");
		playerTurquoise = new Texture("playerTurquoise.png");
		playerPink = new Texture("playerPink.png");
		playerSilver = new Texture("playerSilver.png");
		playerGold = new Texture("playerGold.png");
		playerBlack = new Texture("playerBlack.png");
		upgrade0Tex = new Texture("upgrade0.png");
		upgrade1Tex = new Texture("upgrade1.png");
		upgrade2Tex = new Texture("upgrade2.png");
		upgrade3Tex = new Texture("upgrade3.png");
		upgrade4Tex = new Texture("upgrade4.png");
		upgrade5Tex = new Texture("upgrade5.png");
		playerGrey = new Texture("playerGrey.png");
		enemy = new Texture("playerBlack.png");
		
		
		// Create textures for arrows
		arrowRight = new Texture("arrowRight.png");
		arrowLeft = new Texture("arrowLeft.png");
		
		// Create fonts
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font.ttf"));
		// Each of the three fonts is sized by createFont at 5% of screen width; the generator is
		// disposed only after all three are made.
		fontBlack = createFont(generator, 0.05f);
		fontBlack.setColor(blackCol);
		
		fontWhite = createFont(generator, 0.05f);
		fontWhite.setColor(whiteCol);
		
		fontRed = createFont(generator, 0.05f);
		fontRed.setColor(redCol);
		generator.dispose();
		

		
		// The title font comes from a second generator over the same file, at 12% of screen width.
		FreeTypeFontGenerator bigGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font.ttf"));
		bigFont = createFont(bigGenerator, 0.12f);
		bigFont.setColor(blackCol);
		bigGenerator.dispose();

		
		// Runs before the clock is placed, because placing the clock reads gamePoints from the
		// store.
		resetPrefs();
		
	
		// Create clock
		clockTex = new Texture("clock.png");
		clock = new Sprite(clockTex);
		// The clock is a square 5% of screen width on each side, for example 40 px on an 800 px
		// screen.
		clock.setSize(Methods.pw(0.05), Methods.pw(0.05));
		// Places the clock just left of the right-aligned point text. With an 800 px width, a 60
		// px wide ": N" string and a 40 px clock, x = 800 - 60 - 40 = 700; y puts its top at the
		// top edge.
		clock.setX(Methods.getWidth() - fontBlack.getBounds(": "+prefs.getInteger("gamePoints")).width - clock.getWidth());
		clock.setY(Methods.getHeight() - clock.getHeight());
		
	}
	 
	/**
	 * The font size in pixels is the given fraction of screen width, truncated by Methods.pw; 0.05
	 * on an 800 px screen gives 40.
	 */
	private static BitmapFont createFont(FreeTypeFontGenerator f, float size){
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = Methods.pw(size);
		return f.generateFont(parameter);
	}
	
	/*
	 * Resets the ppreferences
	 */
	public static void resetPrefs(){
		
		// Each key is written only when its read value equals the default (0 or false), and the
		// value written is that same default, so saved non-default values are kept. playerColor
		// defaults to Methods.RED and playerUpgrade to Methods.UPGRADE0, both 0.
		if(prefs.getInteger("playerColor")==0)
			prefs.putInteger("playerColor", Methods.RED);
		
		if(prefs.getInteger("gamePoints")==0)
			prefs.putInteger("gamePoints", 0);
		if(!prefs.getBoolean("color1"))
			prefs.putBoolean("color1", false);
		if(!prefs.getBoolean("color2"))
			prefs.putBoolean("color2", false);
		if(!prefs.getBoolean("color3"))
			prefs.putBoolean("color3", false);
		if(!prefs.getBoolean("color4"))
			prefs.putBoolean("color4", false);
		if(!prefs.getBoolean("color5"))
			prefs.putBoolean("color5", false);
		if(!prefs.getBoolean("color6"))
			prefs.putBoolean("color6", false);
		if(!prefs.getBoolean("color7"))
			prefs.putBoolean("color7", false);
		if(!prefs.getBoolean("color8"))
			prefs.putBoolean("color8", false);
		if(!prefs.getBoolean("color9"))
			prefs.putBoolean("color9", false);
		if(!prefs.getBoolean("color10"))
			prefs.putBoolean("color10", false);
		if(!prefs.getBoolean("color11"))
			prefs.putBoolean("color11", false);
		
		if(prefs.getFloat("highscore1")==0)
			prefs.putFloat("highscore1", 0);
		if(prefs.getFloat("highscore2")==0)
			prefs.putFloat("highscore2", 0);
		if(prefs.getFloat("highscore2")==0)
			prefs.putFloat("highscore2", 0);
		if(prefs.getInteger("playerUpgrade")==0)
			prefs.putInteger("playerUpgrade", Methods.UPGRADE0);
		
		
		// One flush persists all the values written above.
		prefs.flush();
	}
	
	/*
	 * Draws the game points
	 */
	public static void drawGP(SpriteBatch sb) {
		
		// The clock is drawn at its current x before x is recomputed, so a change in the point
		// count moves the clock from the next call on.
		clock.draw(sb);
		clock.setX(Methods.getWidth() - fontBlack.getBounds(": "+prefs.getInteger("gamePoints")).width - clock.getWidth());
		// The text is right-aligned: its x is the screen width less the text width, and its y is
		// 99% of screen height.
		fontBlack.draw(sb,": "+prefs.getInteger("gamePoints"),Methods.pw(1)-fontBlack.getBounds(": "+prefs.getInteger("gamePoints")).width,Methods.ph(0.99));
	}
	
	/*
	 * Draws the game points
	 */
	public static void drawTempGP(SpriteBatch sb, int points) {
		
		// Same layout as drawGP, but it uses the given point count instead of the stored total, so
		// nothing is read from the store.
		clock.draw(sb);
		clock.setX(Methods.getWidth() - fontBlack.getBounds(": "+points).width - clock.getWidth());
		fontBlack.draw(sb,": "+points,Methods.pw(1)-fontBlack.getBounds(": "+points).width,Methods.ph(0.99));
	}
	
	/*
	 * Draws the title
	 */
	public static void drawTitle(String string, SpriteBatch sb) {
		
		// Centred horizontally by Methods.getCenterX, at 92% of screen height.
		bigFont.draw(sb,string,Methods.getCenterX(bigFont, string),Methods.ph(0.92));
		
	}
	
	/*
	 * Substracts an amount from the gamepoints
	 */
	public static void minGP(int amount){
		// No floor is applied: an amount of 30 on a total of 20 stores -10, and a negative amount
		// raises the total.
		int x = prefs.getInteger("gamePoints");
		prefs.remove("gamePoints");
		prefs.putInteger("gamePoints", x-amount);
		// Flushes right away so the new total is persisted at once.
		prefs.flush();
	}
	
	
	
	/**
	 * Releases every texture and font that load created; these fields are set only by load, so
	 * this must run after load.
	 */
	public void dispose() {
		
		playerRed.dispose();
		playerGreen.dispose();
		playerBlue.dispose();
		playerPurple.dispose();
		playerOrange.dispose();
		playerGrey.dispose();
		playerBrown.dispose();
		playerTurquoise.dispose();
		playerPink.dispose();
		playerSilver.dispose();
		playerGold.dispose();
		playerBlack.dispose();
		upgrade0Tex.dispose();
		upgrade1Tex.dispose();
		upgrade2Tex.dispose();
		upgrade3Tex.dispose();
		upgrade4Tex.dispose();
		upgrade5Tex.dispose();
		enemy.dispose();
		blackButtonTexture.dispose();
		redButtonTexture.dispose();
		clockTex.dispose();
		arrowRight.dispose();
		arrowLeft.dispose();
		
		fontBlack.dispose();
		fontWhite.dispose();
		fontRed.dispose();
		bigFont.dispose();
		
	}
	
}
