/*
 * Shows the power-up picker as six square buttons in two rows. The first is always drawn unlocked
 * and always takes touches. The other five unlock once the stored best score "highscore1" reaches
 * 20, 30, 40, 50 and 60. Touching an unlocked square only changes the in-memory selection, which
 * drawInfo then describes; the select button is what writes it to preferences under
 * "playerUpgrade", the same key that seeds the selection when the state is built. Unlock flags are
 * computed once in init and then control both drawing and touch handling.
 */
package com.garmero.surviveit.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.assets.Methods;
import com.garmero.surviveit.buttons.GameButton;
import com.garmero.surviveit.buttons.SquareButton;
import com.garmero.surviveit.main.GameStateManager;
import com.garmero.surviveit.main.SurviveIt;

import java.text.DecimalFormat;

public class PowerUpsState extends GameState {

	// BUTTONS
	private GameButton backButton;
	private SquareButton upgrade0;
	private SquareButton upgrade1;
	private SquareButton upgrade2;
	private SquareButton upgrade3;
	private SquareButton upgrade4;
	private SquareButton upgrade5;
	private GameButton selectBtn;

	// FONT
	private DecimalFormat df = new DecimalFormat("0.0");
	private BitmapFont fontBlack = Assets.fontBlack;
	private BitmapFont fontWhite = Assets.fontWhite;

	// OTHERS
	private int selected = Assets.prefs.getInteger("playerUpgrade");

	/**
	 * Set only in init; each flag decides whether its square draws as unlocked and whether it
	 * reacts to touches.
	 */
	private boolean upgrade1Unlocked = false;
	private boolean upgrade2Unlocked = false;
	private boolean upgrade3Unlocked = false;
	private boolean upgrade4Unlocked = false;
	private boolean upgrade5Unlocked = false;

	public PowerUpsState(SurviveIt game, GameStateManager gsm) {
		super(game, gsm);
		init();
	}

	@Override
	public void init() {

		backButton = new GameButton("BACK", 0.01f, 0.11f, 0.3f, 0.1f, Assets.redButtonTexture);

		// CIRCLES
		upgrade0 = new SquareButton("", 0.35f, 0.44f, 0.17f, Assets.upgrade0Tex);
		// Locked squares start with the grey texture and show the score they need; init swaps in
		// the real texture once the threshold is met.
		upgrade1 = new SquareButton("HS: 20", 0.55f, 0.44f, 0.17f, Assets.playerGrey);
		upgrade2 = new SquareButton("HS: 30", 0.75f, 0.44f, 0.17f, Assets.playerGrey);
		upgrade3 = new SquareButton("HS: 40", 0.35f, 0.11f, 0.17f, Assets.playerGrey);
		upgrade4 = new SquareButton("HS: 50", 0.55f, 0.11f, 0.17f, Assets.playerGrey);
		upgrade5 = new SquareButton("HS: 60", 0.75f, 0.11f, 0.17f, Assets.playerGrey);

		// The checks are nested, so a tier is reached only after every lower one passes: with a
		// high score of 45, upgrades 1 to 3 unlock while 4 and 5 stay grey.
		if (Assets.prefs.getFloat("highscore1") >= 20f) {
			upgrade1Unlocked = true;
			upgrade1.setTexture(Assets.upgrade1Tex);
			if (Assets.prefs.getFloat("highscore1") >= 30f) {
				upgrade2Unlocked = true;
				upgrade2.setTexture(Assets.upgrade2Tex);
				if (Assets.prefs.getFloat("highscore1") >= 40f) {
					upgrade3Unlocked = true;
					upgrade3.setTexture(Assets.upgrade3Tex);
					if (Assets.prefs.getFloat("highscore1") >= 50f) {
						upgrade4Unlocked = true;
						upgrade4.setTexture(Assets.upgrade4Tex);
						if (Assets.prefs.getFloat("highscore1") >= 60f) {
							upgrade5Unlocked = true;
							upgrade5.setTexture(Assets.upgrade5Tex);
						}
					}
				}
			}
		}
	}

	@Override
	public void update(float dt) {
		handleInput();
	}

	@Override
	public void draw() {
		// Built on every frame, so the text always matches the currently stored score.
		String score = "HS: " + df.format(Assets.prefs.getFloat("highscore1"));

		game.batch.begin();

		Assets.drawTitle("POWER-UPS", game.batch);
		// The x position is pw(1.0) minus the text width, so the string ends at that x instead of
		// starting there.
		fontBlack.draw(game.batch, score, Methods.pw(1.0) - fontBlack.getBounds(score).width, ph(0.99));

		// CIRCLES/BUTTONS
		upgrade0.draw(game.batch, true);
		upgrade1.draw(game.batch, upgrade1Unlocked);
		upgrade2.draw(game.batch, upgrade2Unlocked);
		upgrade3.draw(game.batch, upgrade3Unlocked);
		upgrade4.draw(game.batch, upgrade4Unlocked);
		upgrade5.draw(game.batch, upgrade5Unlocked);

		// drawButton must run before selectBtn.draw, because drawButton is where selectBtn is
		// assigned.
		drawInfo();
		drawButton();
		selectBtn.draw(game.batch);
		backButton.draw(game.batch);

		game.batch.end();
	}

	@Override
	public void handleInput() {
		if (Gdx.input.justTouched()) {

			// The screen touch is unprojected through the GUI camera so it can be compared against
			// the buttons in the space they are drawn in.
			game.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			game.guiCam.unproject(game.touchPoint);
			float x = game.touchPoint.x;
			float y = game.touchPoint.y;

			// PLAYER UPGRADES
			if (upgrade0.touched(x, y)) {
				selected = UPGRADE0;
			}
			if (upgrade1Unlocked) {
				if (upgrade1.touched(x, y)) {
					selected = UPGRADE1;
				}
			}
			if (upgrade2Unlocked) {
				if (upgrade2.touched(x, y)) {
					selected = UPGRADE2;
				}
			}
			if (upgrade3Unlocked) {
				if (upgrade3.touched(x, y)) {
					selected = UPGRADE3;
				}
			}
			if (upgrade4Unlocked) {
				if (upgrade4.touched(x, y)) {
					selected = UPGRADE4;
				}
			}
			if (upgrade5Unlocked) {
				if (upgrade5.touched(x, y)) {
					selected = UPGRADE5;
				}
			}
			// SELECT UPGRADE
			if (selectBtn.touched(x, y)) {
				selectUpgrade();
			}

			// BACK BUTTON
			if (backButton.touched(x, y)) {
				gsm.setState(GameStateManager.UPGRADES);
			}
		}
	}

	@Override
	public void dispose() {
		upgrade0.dispose();
		upgrade1.dispose();
		upgrade2.dispose();
		upgrade3.dispose();
		upgrade4.dispose();
		upgrade5.dispose();
		selectBtn.dispose();
	}

	/**
	 * Maps the current selection to a title and up to three description lines, drawn at fixed
	 * heights from ph(0.75) down to ph(0.45). A value that matches no case leaves all four lines
	 * blank.
	 */
	private void drawInfo() {
		String title, info1, info2, info3;

		switch (selected) {
		case UPGRADE0:
			title = "+1";
			info1 = "ADDS 1 POINT";
			info2 = "TO YOUR SCORE";
			info3 = "";
			break;
		case UPGRADE1:
			title = "SHRINK";
			info1 = "DOTS ARE";
			info2 = "SMALLER FOR";
			info3 = "5 SECONDS";
			break;
		case UPGRADE2:
			title = "SNAIL";
			info1 = "DOTS ARE";
			info2 = "SLOWER FOR";
			info3 = "5 SECONDS";
			break;
		case UPGRADE3:
			title = "x2";
			info1 = "DOUBLES THE";
			info2 = "SECONDS";
			info3 = "YOU EARN";
			break;
		case UPGRADE4:
			title = "LIVES";
			info1 = "GIVES YOU";
			info2 = "ONE LIVE";
			info3 = "";
			break;
		case UPGRADE5:
			title = "GHOST";
			info1 = "DOTS CAN'T";
			info2 = "HIT YOU FOR";
			info3 = "5 SECONDS";
			break;
		default:
			title = "";
			info1 = "";
			info2 = "";
			info3 = "";
		}
		fontBlack.draw(game.batch, title, pw(0.01), ph(0.75));
		fontBlack.draw(game.batch, info1, pw(0.01), ph(0.65));
		fontBlack.draw(game.batch, info2, pw(0.01), ph(0.55));
		fontBlack.draw(game.batch, info3, pw(0.01), ph(0.45));
	}

	/**
	 * Stores selected under "playerUpgrade" and flushes, so the choice reaches the preferences
	 * store instead of staying only in memory.
	 */
	private void selectUpgrade() {
		Assets.prefs.remove("playerUpgrade");
		Assets.prefs.putInteger("playerUpgrade", selected);
		Assets.prefs.flush();
	}

	/**
	 * Creates selectBtn again on every frame. It is labelled SELECTED when the shown choice equals
	 * the stored one and SELECT otherwise, so the label flips on the frame after selectUpgrade
	 * stores the choice.
	 */
	private void drawButton() {
		if (selected == Assets.prefs.getInteger("playerUpgrade")) {
			selectBtn = new GameButton("SELECTED", 0.01f, 0.25f, 0.3f, 0.1f, Assets.blackButtonTexture);
			selectBtn.draw(game.batch);
		} else {
			selectBtn = new GameButton("SELECT", 0.01f, 0.25f, 0.3f, 0.1f, Assets.blackButtonTexture);
		}
	}
}
