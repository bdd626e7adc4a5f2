package com.garmero.surviveit;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.mockito.invocation.Invocation;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.main.ActionResolver;
import com.garmero.surviveit.main.SurviveIt;

/**
 * Runs the real SurviveIt on libGDX's headless backend, frame by frame on the test thread. It
 * stands in for what that backend lacks: GL, an 800x480 screen and the touches. The fonts are
 * spied, so a test can ask what text the last frame drew.
 */
public abstract class GameHarness {

	protected static final int WIDTH = 800, HEIGHT = 480;

	protected static final float FRAME = 1 / 60f;

	private static HeadlessApplication app;

	protected SurviveIt game;

	protected final ActionResolver ads = mock(ActionResolver.class);

	private boolean touched, justTouched;

	private int touchX, touchY;

	/** Frames rendered since the game started. */
	protected int frameCount;

	@BeforeClass
	public static void startBackend() {
		// libGDX 1.5.5 has its natives for x86 and x86-64 only
		Assume.assumeTrue(System.getProperty("os.arch").matches("amd64|x86_64|x86|i[3-6]86"));
		if (app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.renderInterval = -1; // no loop of its own: the tests render
			app = new HeadlessApplication(new ApplicationAdapter() {}, config);
		}
	}

	@Before
	public void startGame() {
		Gdx.app = app;
		GL20 gl = mock(GL20.class, withSettings().stubOnly());
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl)
				.glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl)
				.glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;

		Graphics graphics = mock(Graphics.class, withSettings().stubOnly());
		when(graphics.getWidth()).thenReturn(WIDTH);
		when(graphics.getHeight()).thenReturn(HEIGHT);
		when(graphics.getDeltaTime()).thenReturn(FRAME);
		Gdx.graphics = graphics;

		Input input = mock(Input.class, withSettings().stubOnly());
		when(input.isTouched()).thenAnswer(i -> touched);
		when(input.justTouched()).thenAnswer(i -> justTouched);
		when(input.getX()).thenAnswer(i -> touchX);
		when(input.getY()).thenAnswer(i -> touchY);
		Gdx.input = input;

		// a new player: no saved game
		Gdx.app.getPreferences("surviveit-sav").clear();
		Gdx.app.getPreferences("surviveit-sav").flush();

		// started as a launcher does; the second frame loads the assets and opens the main menu
		game = new SurviveIt(ads);
		game.create();
		game.render();
		game.render();
		Assets.fontBlack = spy(Assets.fontBlack);
		Assets.fontWhite = spy(Assets.fontWhite);
		Assets.fontRed = spy(Assets.fontRed);
		Assets.bigFont = spy(Assets.bigFont);
	}

	protected void frame() {
		clearInvocations(Assets.fontBlack, Assets.fontWhite, Assets.fontRed, Assets.bigFont);
		game.render();
		frameCount++;
		justTouched = false;
	}

	protected void frames(float seconds) {
		for (int i = Math.round(seconds / FRAME); i > 0; i--)
			frame();
	}

	/** Taps at (x, y) in the game's pixels, y up, and lets one frame see it. */
	protected void tap(float x, float y) {
		hold(x, y);
		justTouched = true;
		frame();
		touched = false;
	}

	/** Keeps a finger down at (x, y), given as a player's screen sees it (y down). */
	protected void hold(float x, float y) {
		touched = true;
		touchX = (int) x;
		touchY = (int) (HEIGHT - y);
	}

	/** Taps the middle of a MenuButton, which lies at x 30%-70% from the height fraction y. */
	protected void tapMenu(float y) {
		tap(WIDTH / 2, (y + 0.05f) * HEIGHT);
	}

	/** Taps the middle of a SquareButton at the fractions x, y, as wide as the fraction width. */
	protected void tapSquare(float x, float y, float width) {
		tap((x + width / 2) * WIDTH, y * HEIGHT + width / 2 * WIDTH);
	}

	/** Taps the middle of the BACK button at the bottom left. */
	protected void tapBack() {
		tap(0.16f * WIDTH, 0.16f * HEIGHT);
	}

	/** Taps the middle of the 30%-wide BUY / SELECT button on the left. */
	protected void tapLeftButton() {
		tap(0.16f * WIDTH, 0.3f * HEIGHT);
	}

	/** Whether the last frame drew this text with one of the game's fonts. */
	protected boolean shows(String text) {
		for (BitmapFont font : new BitmapFont[] {Assets.fontBlack, Assets.fontWhite, Assets.fontRed, Assets.bigFont})
			for (Invocation call : mockingDetails(font).getInvocations())
				if (call.getMethod().getName().equals("draw") && text.equals(call.getArgument(1).toString()))
					return true;
		return false;
	}

	/** The saved game as a new start reads it. */
	protected Preferences onDisk() {
		return new HeadlessPreferences("surviveit-sav", ".prefs/");
	}

	protected Object state() {
		return field(field(game, "gsm"), "gameState");
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
