/*
 * Plays twelve games in a row on a mocked platform type and records at which game over the game
 * calls the ActionResolver mock, and with which method. Android and iOS are expected at game overs
 * 2 and 3 and then five games after each of those; the desktop gets no calls.
 */
package com.garmero.surviveit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.when;

import org.junit.Test;
import org.mockito.invocation.Invocation;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.garmero.surviveit.states.GameOverState;

public class AdPacingTest extends GameHarness {

	/** Plays twelve games on the given platform; lists each ad call with the game over it came at. */
	private String adsOverTwelveGames(ApplicationType type) {
		// Gdx.app becomes a mock so that getType reports the chosen platform; the next test's
		// startGame puts the headless app back.
		Application platform = mock(Application.class);
		when(platform.getType()).thenReturn(type);
		Gdx.app = platform;
		StringBuilder calls = new StringBuilder();
		// 0.55 is the main menu's play button.
		tapMenu(0.55f);
		for (int over = 1; over <= 12; over++) {
			// both dots start across the middle of the screen
			tap(WIDTH / 2, HEIGHT / 2);
			// 600 frames are ten seconds at 60 frames a second, the time the dots get to reach the
			// player.
			for (int i = 0; i < 600 && !(state() instanceof GameOverState); i++)
				frame();
			assertTrue(state() instanceof GameOverState);
			for (Invocation call : mockingDetails(ads).getInvocations())
				calls.append(over).append(':').append(call.getMethod().getName()).append(' ');
			// Cleared so that the next game lists only its own calls.
			clearInvocations(ads);
			// 0.35 on the game over screen starts another game.
			tapMenu(0.35f);
		}
		return calls.toString();
	}

	@Test
	public void androidAsksForAnInterstitialAtGameOvers2And3ThenEveryFifth() {
		// The pattern traced: 2 and 3, then 2 + 5 = 7, 3 + 5 = 8 and 7 + 5 = 12.
		assertEquals("2:showOrLoadInterstital 3:showOrLoadInterstital 7:showOrLoadInterstital "
				+ "8:showOrLoadInterstital 12:showOrLoadInterstital ", adsOverTwelveGames(ApplicationType.Android));
	}

	@Test
	public void iOSShowsAnAdAtGameOver2AndInitializesAdsAt3ThenEveryFifth() {
		// Where Android gets its second call of each pair, iOS gets initializeInterstitalAds.
		assertEquals("2:showOrLoadInterstital 3:initializeInterstitalAds 7:showOrLoadInterstital "
				+ "8:initializeInterstitalAds 12:showOrLoadInterstital ", adsOverTwelveGames(ApplicationType.iOS));
	}

	@Test
	public void theDesktopShowsNoAds() {
		assertEquals("", adsOverTwelveGames(ApplicationType.Desktop));
	}
}
