package com.jalrinor.mini_casino_slots;

import com.jalrinor.mini_casino_slots.core.GameConstants;
import com.jalrinor.mini_casino_slots.core.InputState;
import com.jalrinor.mini_casino_slots.core.states.StateManager;
import com.jalrinor.mini_casino_slots.screens.Renderer;
import com.jalrinor.mini_casino_slots.assets.Assets;
import com.badlogic.gdx.b_2;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.f;

/**
 * a() prepares graphics, assets and states once; b() updates and draws one frame.
 */
public class GameScreen extends b_2 {
  	private f stage;
  	
  	private MainActivity activity;
  	
	public GameScreen(MainActivity activity) 
	{	
	  	this.activity = activity;
	}
		
	private void initGraphics()
	{
		g.g.glClearColor(0, 0, 0, 1);
		
		stage = new f();
		
		g.b.a(true);
		
		// Widgets size themselves from these values, so they are set before assets and states
		// load.
		GameConstants.screenWidth = g.b.a();
		GameConstants.screenHeight = g.b.b();
	}
	
	private void updateSpeed()
	{
		// 60 times g.b.c(), clamped to 1..5; e.g. 0.05 gives 3.0, and 0.01 gives 0.6, raised to 1.
		GameConstants.speedScale = 60 * g.b.c();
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
    public void a() 
    {
    	initGraphics();
    	
    	Assets.loadAll();
    	
    	StateManager.getInstance().init();
    	
    	Renderer.getInstance().setScreen(1);
    }

	/* Отрисовка кадра */
    @Override
    public void b() 
    {
    	updateSpeed();
    	
    	// Polled before update so this frame's logic sees current touch state.
    	InputState.poll();
    	
    	Renderer.getInstance().update();
    	
    	g.g.glClear(16384);
    	
    	// Renderer draws between this pair; Widget.drawSelf uses the same d()/b() pair to swap
    	// shaders.
    	stage.b();
    	
    	Renderer.getInstance().draw(stage);
    	
    	stage.d();
    }
}
