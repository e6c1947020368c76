/*
 * Base for screens: each screen is a Widget that calls fitToSize while it is constructed, before
 * the subclass constructor body runs.
 */
package com.jalrinor.mini_casino_slots.screens;

import com.jalrinor.mini_casino_slots.ui.Widget;

public abstract class BaseScreen extends Widget {

    public BaseScreen(){
        fitToSize();
    }
}
