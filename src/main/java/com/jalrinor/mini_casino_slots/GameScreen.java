package com.jalrinor.mini_casino_slots;

import com.jalrinor.mini_casino_slots.core.GameConstants;
import com.jalrinor.mini_casino_slots.core.InputState;
import com.jalrinor.mini_casino_slots.ui.stage.StageManager;
import com.jalrinor.mini_casino_slots.assets.Assets;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * create() prepares graphics, assets and states once; render() updates and draws one frame.
 */
public class GameScreen extends ApplicationAdapter {
  	private SpriteBatch batch;
  	
  	private MainActivity activity;
  	
	public GameScreen(MainActivity activity) 
	{	
	  	this.activity = activity;
	}
		
	private void initGraphics()
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		
		batch = new SpriteBatch();
		
		Gdx.graphics.setContinuousRendering(true);
		
		// Widgets size themselves from these values, so they are set before assets and states
		// load.
		GameConstants.screenWidth = Gdx.graphics.getWidth();
		GameConstants.screenHeight = Gdx.graphics.getHeight();
	}
	
	private void updateSpeed()
	{
		// 60 times Gdx.graphics.getDeltaTime(), clamped to 1..5; e.g. 0.05 gives 3.0, and 0.01 gives 0.6, raised to 1.
		GameConstants.speedScale = 60 * Gdx.graphics.getDeltaTime();
		if (GameConstants.speedScale < 1.0f)
		{
			GameConstants.speedScale = 1.0f;
		}
		
		if (GameConstants.speedScale > 5.0f)
		{
			GameConstants.speedScale = 5.0f;
		}
	}
	
	/* Создание игры */
    @Override
    public void create() 
    {
    	initGraphics();
    	
    	Assets.loadAll();
    	
    	StageManager.getInstance().clear();
    	
    	StageManager.getInstance().setScreen(1);
    }

	/* Отрисовка кадра */
    @Override
    public void render() 
    {
    	updateSpeed();
    	
    	// Polled before update so this frame's logic sees current touch state.
    	InputState.poll();
    	
    	StageManager.getInstance().update();
    	
    	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    	
    	// StageManager draws between this pair; Widget.drawSelf uses the same end()/begin() pair to swap
    	// shaders.
    	batch.begin();
    	
    	StageManager.getInstance().draw(batch);
    	
    	batch.end();
    }
}
