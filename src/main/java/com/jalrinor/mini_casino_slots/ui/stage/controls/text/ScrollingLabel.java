/*
 * Draws text wrapped and centred inside a fixed width, sizing the widget to that width and to the
 * wrapped height rather than to one unwrapped line.
 */
package com.jalrinor.mini_casino_slots.ui.stage.controls.text;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

/**
 * A label wrapped at wrapWidth and centred.
 */
public class ScrollingLabel extends FontLabel {

    private float wrapWidth = 0;

    public ScrollingLabel(BitmapFont font, String text, float wrapWidth) {
        super(font);
        // Assigned before setText because the override wraps at wrapWidth. During super(font)
        // it was still 0.
        this.wrapWidth = wrapWidth;
        setText(text);
    }

    @Override
    public void setText(String value) {
        super.setText(value);

        // Overwrites the single-line size just set by the parent with the wrap width and the
        // wrapped height, measured with the same alignment and wrap flags that the draw call uses.
        setWidth(wrapWidth);
        setHeight(new GlyphLayout(getFont(), value, color,
                                wrapWidth, 1, true).height);
    }

    @Override
    protected void drawSelf(Batch batch) {
        getFont().setColor(color.r, color.g, color.b, color.a * getAlpha());

        getFont().draw(batch, getText(), getX(), Gdx.graphics.getHeight() - getY(),
                         wrapWidth, 1, true);

        getFont().setColor(1,1,1,1);
    }
}
