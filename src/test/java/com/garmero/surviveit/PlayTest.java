/*
 * Plays real games on the headless harness and reads the play state's private dots, timer and
 * difficulty by reflection. It checks when dots, points and highscores arrive, and what each
 * special does. The special is chosen by the playerUpgrade value. A few actor rules are also
 * tested on the actors alone. The player is parked far off, so only the test decides when a dot is
 * hit.
 */
package com.garmero.surviveit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.when;

import java.text.DecimalFormat;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.garmero.surviveit.actors.EnemyActor;
import com.garmero.surviveit.actors.PlayerActor;
import com.garmero.surviveit.actors.SpecialActor;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.assets.Timer;
import com.garmero.surviveit.states.GameOverState;
import com.garmero.surviveit.states.MainMenuState;
import com.garmero.surviveit.states.PlayGameState;

public class PlayTest extends GameHarness {

	/** A spot no dot ever reaches: the player waits there while the time runs. */
	private static final int AWAY = -2000;

	/**
	 * The state opened by startPlay or by the first test; the helpers read from it.
	 */
	private PlayGameState play;

	/** Opens the game from the main menu and starts it with a tap far away from the dots. */
	private void startPlay(int upgrade) {
		// Put before the game opens, so the new PlayGameState gets this upgrade.
		Assets.prefs.putInteger("playerUpgrade", upgrade);
		tapMenu(0.55f);
		play = (PlayGameState) state();
		tap(AWAY, AWAY);
	}

	private EnemyActor enemy(int i) {
		// The dots are the fields enemy0 to enemy3; each is null until its dot is added.
		return field(play, "enemy" + i);
	}

	private float time() {
		return ((Timer) field(play, "gameTime")).getTime();
	}

	/** Puts the player on the first dot until the game is over. */
	private void runIntoADot() {
		// At most ten frames, stopping as soon as the state changes. 20 is half of a 40-pixel dot,
		// so the player is held on its middle.
		for (int i = 0; i < 10 && state() == play; i++) {
			hold(enemy(0).getX() + 20, enemy(0).getY() + 21);
			frame();
		}
		assertTrue(state() instanceof GameOverState);
	}

	/** Waits for the special, takes it where no dot is near, then leaves again. */
	private void takeSpecial() {
		SpecialActor special = field(play, "special");
		// 60 × 600 frames are ten minutes of game time.
		for (int i = 0; i < 60 * 600; i++) {
			Rectangle at = special.getSprite().getBoundingRectangle();
			// The special is taken only while it is in FASE1 and no dot is within 60 pixels, so
			// the player is not hit on the way.
			if ((Integer) field(special, "fase") == SpecialActor.FASE1 && noDotNear(at)) {
				hold(at.x + at.width / 2, at.y + at.height / 2 + 1);
				frame();
				// The player goes back to the far spot at once, so no dot reaches it afterward.
				hold(AWAY, AWAY);
				frame();
				return;
			}
			frame();
		}
		fail("no special came");
	}

	private boolean noDotNear(Rectangle at) {
		// The special's rectangle, grown by 60 pixels on every side.
		Rectangle player = new Rectangle(at.x - 60, at.y - 60, at.width + 120, at.height + 120);
		for (int i = 0; i < 4; i++)
			if (enemy(i) != null && enemy(i).getSprite().getBoundingRectangle().overlaps(player))
				return false;
		return true;
	}

	@Test
	public void aGameStartsOnATapAddsDotsAndPointsAndEndsWhenTheDotsHitThePlayer() {
		Assets.prefs.putInteger("gamePoints", 5);
		tapMenu(0.55f);
		play = (PlayGameState) state();
		frame();
		assertTrue(shows("TAP TO START"));
		// Before the tap only TAP TO START shows, and the timer stays at 0.
		frames(1);
		assertEquals(0, time(), 0);

		tap(300, 200);
		PlayerActor player = field(play, "player");
		// The player is 64 wide and centred on the tap: 300 - 32 = 268.
		assertEquals(300 - 32, player.getX(), 1);
		hold(AWAY, AWAY);
		assertNotNull(enemy(0));
		assertNotNull(enemy(1));
		// 9.9 s is not enough for the third dot.
		frames(9.9f);
		assertNull(enemy(2));
		assertEquals(6 + 1, (int) field(play, "difficulty"));
		// a long frame that steps over 10 s still brings the third dot, and only once
		when(Gdx.graphics.getDeltaTime()).thenReturn(0.2f);
		frame();
		when(Gdx.graphics.getDeltaTime()).thenReturn(FRAME);
		EnemyActor third = enemy(2);
		assertNotNull(third);
		frame();
		assertSame(third, enemy(2));
		assertNull(enemy(3));
		// Twenty seconds later, near 30 s of play, the fourth dot is there and the difficulty
		// reads 9.
		frames(20);
		assertNotNull(enemy(3));
		assertEquals(9, (int) field(play, "difficulty"));
		frame();
		DecimalFormat df = new DecimalFormat("0.0");
		// The five saved points plus the 31 earned in this game.
		assertTrue(shows("SCORE: " + df.format(time())) && shows(": " + (5 + 31)));

		runIntoADot();
		// The game over wrote the points to the file.
		assertEquals(5 + 31, onDisk().getInteger("gamePoints"));
		frame();
		// The first score of a new player is also the highscore.
		String score = df.format(PlayGameState.getScore());
		assertTrue(shows("SCORE: " + score) && shows("HIGHSCORE: " + score));
	}

	@Test
	public void gameOverOffersAnotherGameAndTheMainMenu() {
		startPlay(0);
		runIntoADot();
		tapMenu(0.35f);
		assertTrue(state() instanceof PlayGameState);
		play = (PlayGameState) state();
		tap(AWAY, AWAY);
		runIntoADot();
		tapMenu(0.15f);
		assertTrue(state() instanceof MainMenuState);
	}

	@Test
	public void theThreeHighscoresStayInOrder() {
		Assets.prefs.putFloat("highscore1", 3f);
		Assets.prefs.putFloat("highscore2", 2f);
		Assets.prefs.putFloat("highscore3", 1f);
		// Each row is the seconds waited, then the expected first, second and third highscore. 2.5
		// goes between 3 and 2 and pushes 1 out. 3.5 goes on top. 2.7 replaces 2.5 at the bottom.
		// 0.5 changes nothing.
		float[][] games = {{2.5f, 3, 2.5f, 2}, {3.5f, 3.5f, 3, 2.5f}, {2.7f, 3.5f, 3, 2.7f}, {0.5f, 3.5f, 3, 2.7f}};
		for (float[] g : games) {
			// Upgrade 3 brings no special, so nothing adds to the time.
			startPlay(3);
			frames(g[0]);
			runIntoADot();
			// The 0.1 allows for the frames of the start tap and of the contact.
			assertEquals(g[1], Assets.prefs.getFloat("highscore1"), 0.1f);
			assertEquals(g[2], Assets.prefs.getFloat("highscore2"), 0.1f);
			assertEquals(g[3], Assets.prefs.getFloat("highscore3"), 0.1f);
			// 0.15 on the game over screen goes to the main menu, whose 0.55 starts the next game.
			tapMenu(0.15f);
		}
	}

	@Test
	public void aLifeTakesOneWholeContactAndTheNextContactEndsTheGame() {
		PlayerActor player = new PlayerActor(100, 100, 64);
		EnemyActor dot = new EnemyActor(EnemyActor.XTYPE, 6, false);
		player.changeLives(1);
		dot.setPosition(player.getX(), player.getY());
		dot.processHit(player);
		dot.processHit(player);
		// Two checks during one contact still leave the life.
		assertEquals(1, player.getLives());
		dot.setPosition(AWAY, AWAY);
		dot.processHit(player);
		dot.processHit(player);
		// Once the dot is away, the contact ends and the life is taken, but the game goes on.
		assertEquals(0, player.getLives());
		assertFalse(player.isGameOver());
		dot.setPosition(player.getX(), player.getY());
		// With no life left, a new contact ends the game.
		dot.processHit(player);
		assertTrue(player.isGameOver());
	}

	@Test
	public void aDotThatLeavesTheScreenStartsAgainAtTheOppositeEdge() {
		EnemyActor dot = new EnemyActor(EnemyActor.XTYPE, 6, false);
		// One pixel past the right edge.
		dot.setX(WIDTH + 1);
		dot.move(6, new PlayerActor(100, 100, 64));
		// its new random direction may already have moved it a step
		assertEquals(-dot.getSize(), dot.getX(), 5);
	}

	@Test
	public void doublePointsPayTwoASecondAndBringNoSpecial() {
		startPlay(3);
		frames(20.5f);
		frame();
		// About 20.5 s of play at two points a second shows 2 × 21 = 42.
		assertTrue(shows(": " + 2 * 21));
		assertEquals(10, ((SpecialActor) field(play, "special")).timeCounter);
	}

	@Test
	public void theTimeSpecialAddsASecond() {
		startPlay(0);
		// Counted after the start tap, so the time check below uses only the frames since then.
		int started = frameCount;
		takeSpecial();
		frame();
		assertTrue(shows("SCORE +1"));
		// The time is the frames played since the start times 1/60 s, plus the one second the
		// special adds.
		assertEquals((frameCount - started) * FRAME + 1, time(), 0.01f);
	}

	@Test
	public void theShrinkSpecialMakesTheDotsSmallerForFiveSeconds() {
		startPlay(1);
		takeSpecial();
		frame();
		// Shrunk dots are 16 wide instead of 40, the third dot too.
		assertEquals(16, enemy(0).getSize());
		assertEquals(16, enemy(2).getSize());
		// The remaining time shows 4.9 or 5.0, depending on where the frame falls.
		assertTrue(shows("TIME: 4.9") || shows("TIME: 5.0"));
		frames(5);
		assertEquals(40, enemy(0).getSize());
		assertEquals(40, enemy(2).getSize());
	}

	@Test
	public void theSnailSpecialSlowsTheDotsForFiveSeconds() {
		startPlay(2);
		takeSpecial();
		// tempDiff holds the speed from before the snail; while the snail lasts, the difficulty
		// reads 4.
		int before = field(play, "tempDiff");
		assertEquals(4, (int) field(play, "difficulty"));
		frames(5.1f);
		// back to the saved speed, or a step of the table above it
		assertTrue((int) field(play, "difficulty") >= before);
	}

	@Test
	public void theLifeSpecialGivesALife() {
		startPlay(4);
		takeSpecial();
		frame();
		assertTrue(shows("LIVES: 1") && shows("LIVES +1"));
		assertEquals(1, ((PlayerActor) field(play, "player")).getLives());
	}

	@Test
	public void theGhostSpecialKeepsTheDotsOffForFiveSeconds() {
		startPlay(5);
		takeSpecial();
		PlayerActor player = field(play, "player");
		// The ghost raises the lives to 1000 while it lasts, and they are 0 again after 5.1 s.
		assertEquals(1000, player.getLives());
		frames(5.1f);
		assertEquals(0, player.getLives());
	}
}
