/*
 * Loads sound effects and a music track, and plays them through static helpers gated by two enable
 * flags. It tracks the track started last, so a new track stops the previous one and pause or
 * resume act on it.
 */
package com.jalrinor.mini_casino_slots.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class Sounds {

    private static boolean soundEnabled = true;
    private static boolean musicEnabled = true;

    public static Sound buttonSound;
    public static Sound buySound;
    public static Sound swapSound;

    public static Music music;

    /**
     * Last track passed to playMusic; it stays null until the first call, which pauseMusic and
     * resumeMusic check for.
     */
    private static Music currentMusic;

    private static Sound loadSoundFile(String fileName){
        return Gdx.audio.newSound(Gdx.files.internal("sound/" + fileName));
    }

    public static void loadSounds(){
        buttonSound = loadSoundFile("Button.ogg");
        buySound = loadSoundFile("Buy.ogg");
        swapSound = loadSoundFile("Swap.ogg");
    }

    /**
     * Plays the track at full volume.
     */
    public static void playMusic(final Music newMusic) {
        playMusic(newMusic, 1);
    }

    /**
     * Asking for the track that is already current does nothing, so it neither restarts nor takes
     * the new volume. Any other track first stops the old one, then loops from the start.
     */
    public static void playMusic(final Music newMusic, float volume) {
        if (!musicEnabled) return;
        if (currentMusic != null) {
            if (currentMusic == newMusic) return;
            currentMusic.stop();
        }
        currentMusic = newMusic;
        currentMusic.setVolume(volume);
        currentMusic.setLooping(true);
        currentMusic.play();
    }

    /**
     * The one-argument form plays at a fixed volume of 0.8.
     */
    public static void playSound(Sound sound) {
        if (soundEnabled) sound.play(0.8f);
    }

    public static void playSound(Sound sound, float volume) {
        if (soundEnabled) sound.play(volume);
    }

    private static Music loadMusicFile(String fileName){
        return Gdx.audio.newMusic(Gdx.files.internal("music/" + fileName));
    }

    public static void loadMusic(){
        music = loadMusicFile("GameTheme.ogg");
    }

    /**
     * Any exception thrown while pausing is discarded, so callers never see a failure.
     */
    public static void pauseMusic(){
        try {
            if (currentMusic != null) currentMusic.pause();
        } catch (Exception e){

        }
    }

    /**
     * Unlike pause, resume checks the music flag first.
     */
    public static void resumeMusic(){
        try {
            if (isMusicEnabled() && currentMusic != null) currentMusic.play();
        } catch (Exception e){

        }
    }

    public static boolean isMusicEnabled() {
        return musicEnabled;
    }
}
