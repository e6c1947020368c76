/*
 * Maps a screen id to a new screen. Id 1 yields SlotScreen, and any other id throws an Error
 * instead of returning null.
 */
package com.jalrinor.mini_casino_slots.screens;

public class ScreenFactory {

    public static BaseScreen create(int screenId){
        switch (screenId){
            case 1:
                return new SlotScreen();
        }
        throw new Error("Сцена не найдена");
    }

}
