/*
 * Android entry point that hosts the libGDX game. onCreate hands string resources and private
 * SharedPreferences to their static holders, sets up a full-screen window that keeps the screen
 * on, wraps GameScreen in a libGDX view inside a RelativeLayout and shows it. Pause, resume and
 * destroy pause or resume the background music around the lifecycle calls.
 */
package com.jalrinor.mini_casino_slots;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.jalrinor.mini_casino_slots.core.Prefs;
import com.jalrinor.mini_casino_slots.assets.Sounds;
import com.jalrinor.mini_casino_slots.assets.Strings;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class MainActivity extends com.badlogic.gdx.backends.android.AndroidApplication
{   
    private RelativeLayout layout;
    private GameScreen gameView;

    private void initResources()
    {
    	Strings.setResources(getResources());
    }
    
    private void setupWindow()
    {
		layout = new RelativeLayout(this);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);    
		// Cleared so a force-not-fullscreen flag cannot override the full-screen flag set just
		// above.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }
    
    private void setupGame() 
    {
    	// Installed before GameScreen is built, so Prefs.getPreferences is already set when the
    	// game starts running.
    	Prefs.setPreferences(getPreferences(MODE_PRIVATE));
    	
		gameView = new GameScreen(this);
		
		// initializeForView returns the libGDX rendering view; it becomes visible once layout is
		// set as the content view.
		View game = initializeForView(gameView, createGameConfig());
		layout.addView(game);
    }
    
    private AndroidApplicationConfiguration createGameConfig() 
    {
		return new AndroidApplicationConfiguration();
    }
    
	@Override
	protected void onCreate (Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		initResources();
		
		setupWindow();
		
		setupGame();
	
		setContentView(layout);
	}

    @Override
    protected void onDestroy() {
        // Any exception from Sounds is swallowed, so super.onDestroy always runs.
        try 
        {
        	Sounds.pauseMusic();
        } 
        catch (Exception exc) {};
        super.onDestroy();
    }
	
    @Override
    public void onPause() {
        try 
        {
        	Sounds.pauseMusic();
        } 
        catch (Exception exc) {};
        super.onPause();
    }
	
	@Override
	protected void onResume()
	{
		// super runs first, then the music resumes; a failure there is ignored.
		super.onResume();
		try 
		{
			Sounds.resumeMusic();
		} 
		catch (Exception exc) {};
	}
}
