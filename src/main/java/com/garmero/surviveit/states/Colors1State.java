/*
 * Shop screen for the first six player colors: the player picks a swatch, sees its name and price,
 * and either buys it with stored points or makes it the active color. Each frame, update runs
 * handleInput and then updateInformation, and draw runs drawInformation and then drawButton. Those
 * draw steps recompute whether the selection is owned and rebuild the action button that the next
 * frame's touch is tested against. Ownership and the current choice persist in preferences under
 * the "colorN" flags, "playerColor" and "gamePoints".
 */
package com.garmero.surviveit.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.buttons.GameButton;
import com.garmero.surviveit.buttons.SquareButton;
import com.garmero.surviveit.main.GameStateManager;
import com.garmero.surviveit.main.SurviveIt;

public class Colors1State extends GameState {

	private BitmapFont fontBlack, fontWhite;

	/**
	 * Currently highlighted color, one of RED, GREEN, BLUE, ORANGE, PURPLE or GREY; it starts from
	 * the saved color and changes when a swatch is touched.
	 */
	private int selected;

	private GameButton backButton, buyBtn, selectBtn, notEnough;

	private SquareButton color0, color1, color2, color3, color4, color5, page2;

	/**
	 * Both flags lag one step: enoughGP is refreshed in update after input and unlocked during
	 * draw, so a touch is judged against the previous frame's values.
	 */
	private boolean enoughGP, unlocked;

	private int selectedPrice;

	public Colors1State(SurviveIt game, GameStateManager gsm) {
		super(game, gsm);
		fontBlack = Assets.fontBlack;
		fontWhite = Assets.fontWhite;

		buyBtn = null;
		notEnough = null;

		init();
	}

	/**
	 * Saved colors above 5 belong to the second page, so this page falls back to RED for them.
	 */
	@Override
	public void init() {

		// chosen color
		if (Assets.prefs.getInteger("playerColor") <= 5) {
			selected = Assets.prefs.getInteger("playerColor");
		} else {
			selected = RED;
		}

		color0 = new SquareButton("LOCKED", 0.35f, 0.44f, 0.17f,
				Assets.playerRed);
		color1 = new SquareButton("LOCKED", 0.55f, 0.44f, 0.17f,
				Assets.playerGreen);
		color2 = new SquareButton("LOCKED", 0.75f, 0.44f, 0.17f,
				Assets.playerBlue);
		color3 = new SquareButton("LOCKED", 0.35f, 0.11f, 0.17f,
				Assets.playerOrange);
		color4 = new SquareButton("LOCKED", 0.55f, 0.11f, 0.17f,
				Assets.playerPurple);
		color5 = new SquareButton("LOCKED", 0.75f, 0.11f, 0.17f,
				Assets.playerGrey);

		page2 = new SquareButton("", 0.92f, 0.38f, 0.07f, Assets.arrowRight);

		backButton = new GameButton("BACK", 0.01f, 0.11f, 0.3f, 0.1f,
				Assets.redButtonTexture);
		setSelectedPrice();
	}

	@Override
	public void update(float dt) {
		handleInput();
		updateInformation();
	}

	/**
	 * drawInformation must run before drawButton, because it sets unlocked, which decides the
	 * button built. Red is always drawn as owned, while the other swatches follow their saved
	 * "colorN" flags.
	 */
	@Override
	public void draw() {
		game.batch.begin();

		// information text by selected color
		drawInformation();
		drawButton();

		Assets.drawTitle("COLORS", game.batch);
		Assets.drawGP(game.batch);

		// Buttons with colors
		color0.draw(game.batch, true);
		color1.draw(game.batch, Assets.prefs.getBoolean("color1"));
		color2.draw(game.batch, Assets.prefs.getBoolean("color2"));
		color3.draw(game.batch, Assets.prefs.getBoolean("color3"));
		color4.draw(game.batch, Assets.prefs.getBoolean("color4"));
		color5.draw(game.batch, Assets.prefs.getBoolean("color5"));

		page2.draw(game.batch);
		backButton.draw(game.batch);
		game.batch.end();

	}

	@Override
	public void handleInput() {
		if (Gdx.input.justTouched()) {

			// Screen pixels are unprojected through the GUI camera so that hit tests use the same
			// space as the button layout.
			game.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			game.guiCam.unproject(game.touchPoint);

			float x = game.touchPoint.x, y = game.touchPoint.y;

			// touched buttons of colors
			if (color0.touched(x, y)) {
				selected = RED;
			}
			if (color1.touched(x, y)) {
				selected = GREEN;
			}
			if (color2.touched(x, y)) {
				selected = BLUE;
			}
			if (color3.touched(x, y)) {
				selected = ORANGE;
			}
			if (color4.touched(x, y)) {
				selected = PURPLE;
			}
			if (color5.touched(x, y)) {
				selected = GREY;
			}

			// touched back button
			if (backButton.touched(x, y)) {
				gsm.setState(GameStateManager.UPGRADES);
			}

			// setState swaps this screen out, but the rest of this method still runs on this
			// instance for the same touch.
			if (page2.touched(x, y)) {
				gsm.setState(GameStateManager.COLOR2);
			}

			// The price has to follow the possibly new selection before the buy check below spends
			// it.
			setSelectedPrice();

			if (unlocked) {
				if (selectBtn.touched(game.touchPoint.x, game.touchPoint.y)) {
					selectColor();
				}
			}

			// buyBtn is non-null only when the last draw found the color locked and affordable, so
			// a purchase cannot start from the shortfall button.
			if (!unlocked && buyBtn != null) {
				if (buyBtn.touched(game.touchPoint.x, game.touchPoint.y)) {
					// Points are deducted first; unlockColor then records ownership and makes the
					// color current.
					Assets.minGP(selectedPrice);
					unlockColor();
				}
			}

		}
	}

	@Override
	public void dispose() {
		color0.dispose();
		color1.dispose();
		color2.dispose();
		color3.dispose();
		color4.dispose();
		color5.dispose();
		selectBtn.dispose();
		if (buyBtn != null) {
			buyBtn.dispose();
		}
		if (notEnough != null) {
			notEnough.dispose();
		}

	}

	/**
	 * Equal points are enough: with 1500 points and a 1500 price, enoughGP is true.
	 */
	private void updateInformation() {
		if (Assets.prefs.getInteger("gamePoints") < selectedPrice) {
			enoughGP = false;
		} else {
			enoughGP = true;
		}
	}

	/**
	 * Besides drawing the name and price, this sets unlocked for the selection: RED is always
	 * unlocked, and the others follow the flags "color1" to "color5".
	 */
	private void drawInformation() {
		String text = "";

		if (selected == RED) {
			text = "RED";
			unlocked = true;
		}
		if (selected == GREEN) {
			text = "GREEN";
			if (Assets.prefs.getBoolean("color1")) {
				unlocked = true;
			} else {
				unlocked = false;
			}
		}
		if (selected == BLUE) {
			text = "BLUE";
			if (Assets.prefs.getBoolean("color2")) {
				unlocked = true;
			} else {
				unlocked = false;
			}
		}
		if (selected == ORANGE) {
			text = "ORANGE";
			if (Assets.prefs.getBoolean("color3")) {
				unlocked = true;
			} else {
				unlocked = false;
			}
		}
		if (selected == PURPLE) {
			text = "PURPLE";
			if (Assets.prefs.getBoolean("color4")) {
				unlocked = true;
			} else {
				unlocked = false;
			}
		}
		if (selected == GREY) {
			text = "GREY";
			if (Assets.prefs.getBoolean("color5")) {
				unlocked = true;
			} else {
				unlocked = false;
			}
		}

		fontBlack.draw(game.batch, text, pw(0.02), ph(0.55));
		fontBlack.draw(game.batch, "PRICE: " + selectedPrice, pw(0.02),
				ph(0.45));
	}

	/**
	 * Price lookup used by the buy check and the labels: RED costs 0, and every other color on
	 * this page costs 1500.
	 */
	private void setSelectedPrice() {
		if (selected == RED) {
			selectedPrice = 0;
		}
		if (selected == GREEN) {
			selectedPrice = 1500;
		}
		if (selected == BLUE) {
			selectedPrice = 1500;
		}
		if (selected == ORANGE) {
			selectedPrice = 1500;
		}
		if (selected == PURPLE) {
			selectedPrice = 1500;
		}
		if (selected == GREY) {
			selectedPrice = 1500;
		}
	}

	/**
	 * A fresh button is built every frame. It reads SELECTED for the saved color, SELECT when the
	 * color is owned and BUY when it is affordable. Otherwise it shows the shortfall, e.g. price
	 * 1500 with 900 points reads "600 MORE SEC".
	 */
	private void drawButton() {
		if (unlocked) {
			if (selected == Assets.prefs.getInteger("playerColor")) {
				selectBtn = new GameButton("SELECTED", 0.01f, 0.25f, 0.3f,
						0.1f, Assets.blackButtonTexture);
				selectBtn.draw(game.batch);
			} else {
				selectBtn = new GameButton("SELECT", 0.01f, 0.25f, 0.3f, 0.1f,
						Assets.blackButtonTexture);
				selectBtn.draw(game.batch);
			}
		} else {
			if (enoughGP) {
				notEnough = null;
				buyBtn = new GameButton("BUY", 0.01f, 0.25f, 0.3f, 0.1f,
						Assets.blackButtonTexture);
				buyBtn.draw(game.batch);
			} else {
				buyBtn = null;
				notEnough = new GameButton(
						(selectedPrice - Assets.prefs.getInteger("gamePoints"))
								+ " MORE SEC", 0.01f, 0.25f, 0.3f, 0.1f,
						Assets.blackButtonTexture);
				notEnough.draw(game.batch);
			}
		}
	}

	/**
	 * Maps the selection to its ownership flag, saves and flushes it, then stores the color as the
	 * player's choice; RED matches no branch, so nothing is written for it.
	 */
	private void unlockColor() {
		if (selected == GREEN) {
			Assets.prefs.remove("color1");
			Assets.prefs.putBoolean("color1", true);
			Assets.prefs.flush();
			selectColor();
		}
		if (selected == BLUE) {
			Assets.prefs.remove("color2");
			Assets.prefs.putBoolean("color2", true);
			Assets.prefs.flush();
			selectColor();
		}
		if (selected == ORANGE) {
			Assets.prefs.remove("color3");
			Assets.prefs.putBoolean("color3", true);
			Assets.prefs.flush();
			selectColor();
		}
		if (selected == PURPLE) {
			Assets.prefs.remove("color4");
			Assets.prefs.putBoolean("color4", true);
			Assets.prefs.flush();
			selectColor();
		}
		if (selected == GREY) {
			Assets.prefs.remove("color5");
			Assets.prefs.putBoolean("color5", true);
			Assets.prefs.flush();
			selectColor();
		}
	}

	/**
	 * Replaces the stored playerColor with the selection and flushes, so either color page reads
	 * it in init on the next visit.
	 */
	private void selectColor() {
		Assets.prefs.remove("playerColor");
		Assets.prefs.putInteger("playerColor", selected);
		Assets.prefs.flush();
	}

}
