/*
 * Walks the upgrade screens. On the color pages a color is bought when the points cover its price
 * and is then selected. The power-ups open by the first highscore. Each tap lands in the middle of
 * a button given as screen fractions. The saved game is read back from the file to check what
 * buying and selecting wrote.
 */
package com.garmero.surviveit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Preferences;
import com.garmero.surviveit.actors.PlayerActor;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.states.Colors1State;
import com.garmero.surviveit.states.Colors2State;
import com.garmero.surviveit.states.MainMenuState;
import com.garmero.surviveit.states.PlayGameState;
import com.garmero.surviveit.states.PowerUpsState;
import com.garmero.surviveit.states.UpgradesState;

public class ShopTest extends GameHarness {

	@Test
	public void upgradesOpenColorsAndPowerUps() {
		// 0.35 on the main menu opens the upgrades, where 0.55 is the colors and 0.35 the
		// power-ups.
		tapMenu(0.35f);
		tapMenu(0.55f);
		assertTrue(state() instanceof Colors1State);
		tapBack();
		assertTrue(state() instanceof UpgradesState);
		tapMenu(0.35f);
		assertTrue(state() instanceof PowerUpsState);
		tapBack();
		tapMenu(0.15f);
		assertTrue(state() instanceof MainMenuState);
	}

	@Test
	public void aColorIsBoughtWhenThePointsCoverItThenSelectedAndWorn() {
		Assets.prefs.putInteger("gamePoints", 1499);
		tapMenu(0.35f);
		tapMenu(0.55f);
		// The middle of the green square: x = (0.55 + 0.085) × 800 = 508, y = 0.44 × 480 + 0.085 ×
		// 800 = 279.2.
		tapSquare(0.55f, 0.44f, 0.17f);
		// The points are one short of the price, so 1 MORE SEC shows.
		assertTrue(shows("GREEN") && shows("PRICE: 1500") && shows("1 MORE SEC"));
		tapLeftButton();
		// With too few points the left button buys nothing.
		assertEquals(1499, Assets.prefs.getInteger("gamePoints"));
		assertFalse(Assets.prefs.getBoolean("color1"));

		Assets.prefs.putInteger("gamePoints", 1500);
		frame();
		assertTrue(shows("BUY"));
		tapLeftButton();
		Preferences saved = onDisk();
		// Buying takes the whole 1500, marks color1 and selects the color, and all of it is in the
		// file.
		assertEquals(0, saved.getInteger("gamePoints"));
		assertTrue(saved.getBoolean("color1"));
		assertEquals(1, saved.getInteger("playerColor"));

		tapSquare(0.35f, 0.44f, 0.17f);
		// Red costs nothing and is offered as SELECT.
		assertTrue(shows("RED") && shows("PRICE: 0") && shows("SELECT"));
		tapLeftButton();
		assertTrue(shows("SELECTED"));
		assertEquals(0, onDisk().getInteger("playerColor"));
		tapSquare(0.55f, 0.44f, 0.17f);
		tapLeftButton();

		// Back, to the main menu, then play: the new player wears the green texture.
		tapBack();
		tapMenu(0.15f);
		tapMenu(0.55f);
		PlayerActor player = field(state(), "player");
		assertSame(Assets.playerGreen, player.getSprite().getTexture());
	}

	@Test
	public void theSecondPageHoldsTheDearColorsAndTheArrowsSwitchPages() {
		Assets.prefs.putInteger("gamePoints", 2500);
		tapMenu(0.35f);
		tapMenu(0.55f);
		// The right arrow, a 7%-wide square, opens the second page.
		tapSquare(0.92f, 0.38f, 0.07f);
		assertTrue(state() instanceof Colors2State);
		frame();
		// 2500 points cover brown's 1500, so BUY shows.
		assertTrue(shows("BROWN") && shows("PRICE: 1500") && shows("BUY"));
		tapSquare(0.35f, 0.11f, 0.17f);
		// Silver shows 3000 - 2500 = 500 MORE SEC; black later shows 10000 - 2500 = 7500.
		assertTrue(shows("SILVER") && shows("PRICE: 3000") && shows("500 MORE SEC"));
		tapSquare(0.55f, 0.11f, 0.17f);
		assertTrue(shows("GOLD") && shows("PRICE: 6000"));
		tapSquare(0.75f, 0.11f, 0.17f);
		assertTrue(shows("BLACK") && shows("PRICE: 10000") && shows("7500 MORE SEC"));
		// The left arrow goes back to the first page.
		tapSquare(0.3f, 0.36f, 0.07f);
		assertTrue(state() instanceof Colors1State);
	}

	@Test
	public void powerUpsOpenByHighscoreAndTheSelectedOneIsSaved() {
		Assets.prefs.putFloat("highscore1", 40f);
		tapMenu(0.35f);
		tapMenu(0.35f);
		frame();
		// With a highscore of 40 the +1 power-up shows its sign instead of HS: 40, while the ones
		// that need 50 and 60 still show their highscore.
		assertTrue(shows("HS: 40.0") && shows("+1") && shows("HS: 50") && shows("HS: 60"));
		assertFalse(shows("HS: 40"));
		tapSquare(0.55f, 0.11f, 0.17f);
		assertTrue(shows("+1"));
		tapSquare(0.35f, 0.11f, 0.17f);
		// x2 is upgrade 3, which is saved as playerUpgrade once it is selected.
		assertTrue(shows("x2") && shows("SELECT"));
		tapLeftButton();
		assertEquals(3, onDisk().getInteger("playerUpgrade"));

		tapBack();
		tapMenu(0.15f);
		tapMenu(0.55f);
		// A new game's player carries the saved upgrade.
		assertEquals(3, ((PlayerActor) field((PlayGameState) state(), "player")).getUpgrade());
	}
}
