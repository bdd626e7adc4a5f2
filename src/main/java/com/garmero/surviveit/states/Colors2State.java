/*
 * Second page of the color shop, with six further colors at rising prices; the arrow button
 * returns to the first page and BACK goes to upgrades. Each frame, update handles the touch and
 * refreshes whether the points cover the price. Draw then recomputes whether the selection is
 * owned and rebuilds the select, buy or shortfall button that the next touch is tested against.
 * Unlike the first page, no color here is free or owned by default.
 */
package com.garmero.surviveit.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.buttons.GameButton;
import com.garmero.surviveit.buttons.SquareButton;
import com.garmero.surviveit.main.GameStateManager;
import com.garmero.surviveit.main.SurviveIt;

public class Colors2State extends GameState {

	private BitmapFont fontBlack, fontWhite;

	/**
	 * One of BROWN, TURQUOISE, PINK, SILVER, GOLD or BLACK, or a saved value above 5.
	 */
	private int selected;

	private GameButton backButton, buyBtn, selectBtn, notEnough;

	private SquareButton color6, color7, color8, color9, color10, color11, page1;

	/**
	 * enoughGP is set in update after input and unlocked during draw, so each touch sees the
	 * previous frame's values.
	 */
	private boolean enoughGP, unlocked;

	private int selectedPrice;

	public Colors2State(SurviveIt game, GameStateManager gsm) {
		super(game, gsm);
		fontBlack = Assets.fontBlack;
		fontWhite = Assets.fontWhite;

		buyBtn = null;
		notEnough = null;

		init();
	}

	/**
	 * Only saved colors above 5 belong here; with a first-page color saved, the page opens on
	 * BROWN, which shows as locked until bought.
	 */
	@Override
	public void init() {

		// chosen color
		if (Assets.prefs.getInteger("playerColor") > 5) {
			selected = Assets.prefs.getInteger("playerColor");
		} else {
			selected = BROWN;
		}

		color6 = new SquareButton("LOCKED", 0.35f, 0.44f, 0.17f,
				Assets.playerBrown);
		color7 = new SquareButton("LOCKED", 0.55f, 0.44f, 0.17f,
				Assets.playerTurquoise);
		color8 = new SquareButton("LOCKED", 0.75f, 0.44f, 0.17f,
				Assets.playerPink);
		color9 = new SquareButton("LOCKED", 0.35f, 0.11f, 0.17f,
				Assets.playerSilver);
		color10 = new SquareButton("LOCKED", 0.55f, 0.11f, 0.17f,
				Assets.playerGold);
		color11 = new SquareButton("LOCKED", 0.75f, 0.11f, 0.17f,
				Assets.playerBlack);

		backButton = new GameButton("BACK", 0.01f, 0.11f, 0.3f, 0.1f,
				Assets.redButtonTexture);

		page1 = new SquareButton("", 0.3f, 0.36f, 0.07f, Assets.arrowLeft);

		setSelectedPrice();
	}

	@Override
	public void update(float dt) {
		handleInput();
		updateInformation();
	}

	/**
	 * drawInformation sets unlocked before drawButton reads it. Each swatch's look follows its own
	 * flag, "color6" to "color11", continuing the first page's keys.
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
		color6.draw(game.batch, Assets.prefs.getBoolean("color6"));
		color7.draw(game.batch, Assets.prefs.getBoolean("color7"));
		color8.draw(game.batch, Assets.prefs.getBoolean("color8"));
		color9.draw(game.batch, Assets.prefs.getBoolean("color9"));
		color10.draw(game.batch, Assets.prefs.getBoolean("color10"));
		color11.draw(game.batch, Assets.prefs.getBoolean("color11"));

		page1.draw(game.batch);

		backButton.draw(game.batch);
		game.batch.end();

	}

	@Override
	public void handleInput() {
		if (Gdx.input.justTouched()) {

			// Touch pixels are unprojected through the GUI camera so hit tests match the layout
			// space.
			game.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			game.guiCam.unproject(game.touchPoint);
			
			float x = game.touchPoint.x, y = game.touchPoint.y;

			// touched buttons of colors
			if (color6.touched(x, y)) {
				selected = BROWN;
			}
			if (color7.touched(x, y)) {
				selected = TURQUOISE;
			}
			if (color8.touched(x, y)) {
				selected = PINK;
			}
			if (color9.touched(x, y)) {
				selected = SILVER;
			}
			if (color10.touched(x, y)) {
				selected = GOLD;
			}
			if (color11.touched(x, y)) {
				selected = BLACK;

			}

			// touched back button
			if (backButton.touched(x, y)) {
				gsm.setState(GameStateManager.UPGRADES);
			}

			// After setState the new screen takes over, yet this method keeps running here for the
			// rest of the touch.
			if (page1.touched(x, y)) {
				gsm.setState(GameStateManager.COLOR1);
			}

			// Refreshing the price here means the buy check below charges the price of the newly
			// touched color.
			setSelectedPrice();

			if (unlocked) {
				if (selectBtn.touched(game.touchPoint.x, game.touchPoint.y)) {
					selectColor();
				}
			}

			// buyBtn is non-null only when the previous draw found the color locked and
			// affordable.
			if (!unlocked && buyBtn != null) {
				if (buyBtn.touched(game.touchPoint.x, game.touchPoint.y)) {
					Assets.minGP(selectedPrice);
					unlockColor();
				}
			}

		}
	}

	@Override
	public void dispose() {
		color6.dispose();
		color7.dispose();
		color8.dispose();
		color9.dispose();
		color10.dispose();
		color11.dispose();
		// selectBtn stays null until a frame draws an owned selection, and every color here needs
		// its flag set first.
		if (selectBtn != null) {
			selectBtn.dispose();
		}
		if (buyBtn != null) {
			buyBtn.dispose();
		}
		if (notEnough != null) {
			notEnough.dispose();
		}

	}

	private void updateInformation() {
		// Equal points count as enough: with 3000 points, SILVER, priced 3000, is affordable.
		if (Assets.prefs.getInteger("gamePoints") < selectedPrice) {
			enoughGP = false;
		} else {
			enoughGP = true;
		}
	}

	/**
	 * Alongside the name and price text, this sets unlocked from the flag that matches the
	 * selection, "color6" for BROWN through "color11" for BLACK.
	 */
	private void drawInformation() {
		String text = "";

		if (selected == BROWN) {
			text = "BROWN";
			if (Assets.prefs.getBoolean("color6")) {
				unlocked = true;
			} else {
				unlocked = false;
			}
		}
		if (selected == TURQUOISE) {
			text = "TURQUOISE";
			if (Assets.prefs.getBoolean("color7")) {
				unlocked = true;
			} else {
				unlocked = false;
			}
		}
		if (selected == PINK) {
			text = "PINK";
			if (Assets.prefs.getBoolean("color8")) {
				unlocked = true;
			} else {
				unlocked = false;
			}
		}
		if (selected == SILVER) {
			text = "SILVER";
			if (Assets.prefs.getBoolean("color9")) {
				unlocked = true;
			} else {
				unlocked = false;
			}
		}
		if (selected == GOLD) {
			text = "GOLD";
			if (Assets.prefs.getBoolean("color10")) {
				unlocked = true;
			} else {
				unlocked = false;
			}
		}
		if (selected == BLACK) {
			text = "BLACK";
			if (Assets.prefs.getBoolean("color11")) {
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
	 * Prices climb along the page: 1500 for BROWN, TURQUOISE and PINK, then 3000, 6000 and 10000
	 * for SILVER, GOLD and BLACK.
	 */
	private void setSelectedPrice() {
		if (selected == BROWN) {
			selectedPrice = 1500;
		}
		if (selected == TURQUOISE) {
			selectedPrice = 1500;
		}
		if (selected == PINK) {
			selectedPrice = 1500;
		}
		if (selected == SILVER) {
			selectedPrice = 3000;
		}
		if (selected == GOLD) {
			selectedPrice = 6000;
		}
		if (selected == BLACK) {
			selectedPrice = 10000;
		}
	}

	/**
	 * Rebuilt every frame in the same spot; when a color is locked and unaffordable, e.g. GOLD at
	 * 6000 with 4500 points, the label reads "1500 MORE SEC".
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
				// Dropping buyBtn here keeps a BUY button from an earlier frame from accepting a
				// purchase the points no longer cover.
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
	 * Writes and flushes the ownership flag for the selected color, then stores it as the player's
	 * color; a value that matches no branch writes nothing.
	 */
	private void unlockColor() {
		if (selected == BROWN) {
			Assets.prefs.remove("color6");
			Assets.prefs.putBoolean("color6", true);
			Assets.prefs.flush();
			selectColor();
		}
		if (selected == TURQUOISE) {
			Assets.prefs.remove("color7");
			Assets.prefs.putBoolean("color7", true);
			Assets.prefs.flush();
			selectColor();
		}
		if (selected == PINK) {
			Assets.prefs.remove("color8");
			Assets.prefs.putBoolean("color8", true);
			Assets.prefs.flush();
			selectColor();
		}
		if (selected == SILVER) {
			Assets.prefs.remove("color9");
			Assets.prefs.putBoolean("color9", true);
			Assets.prefs.flush();
			selectColor();
		}
		if (selected == GOLD) {
			Assets.prefs.remove("color10");
			Assets.prefs.putBoolean("color10", true);
			Assets.prefs.flush();
			selectColor();
		}
		if (selected == BLACK) {
			Assets.prefs.remove("color11");
			Assets.prefs.putBoolean("color11", true);
			Assets.prefs.flush();
			selectColor();
		}
	}

	/**
	 * Persists the selection as playerColor, which both color pages read in init.
	 */
	private void selectColor() {
		Assets.prefs.remove("playerColor");
		Assets.prefs.putInteger("playerColor", selected);
		Assets.prefs.flush();
	}

}
