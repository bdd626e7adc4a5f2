package com.garmero.surviveit.main;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.garmero.surviveit.assets.Assets;
import com.garmero.surviveit.assets.Methods;

/**
 * The game's ApplicationListener. A platform launcher builds it with its ActionResolver and hands
 * it to the libGDX backend.
 */
public class SurviveIt extends ApplicationAdapter {

	public SpriteBatch batch;

	/**
	 * Screen pixels with y up, the space the buttons are laid out in.
	 */
	public OrthographicCamera guiCam;

	public Vector3 touchPoint;

	public ActionResolver actionResolver;

	private GameStateManager gsm;

	/**
	 * Frames rendered, counted up to 2: the first shows the splash, the second loads the assets
	 * behind it and opens the main menu.
	 */
	private int frames = 0;

	public SurviveIt(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		guiCam = new OrthographicCamera();
		guiCam.setToOrtho(false, Methods.getWidth(), Methods.getHeight());
		touchPoint = new Vector3();

		gsm = new GameStateManager(this);
		gsm.setState(GameStateManager.SPLASHSCREEN);
	}

	@Override
	public void render() {
		if (frames < 2 && ++frames == 2) {
			Assets.load();
			gsm.setState(GameStateManager.MAINMENU);
		}

		// White background, the text is black
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		gsm.update(Gdx.graphics.getDeltaTime());
		gsm.draw();
	}

	@Override
	public void dispose() {
		batch.dispose();
		if (frames == 2) {
			new Assets().dispose();
		}
	}
}
