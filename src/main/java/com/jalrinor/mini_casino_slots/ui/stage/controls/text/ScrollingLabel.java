package com.jalrinor.mini_casino_slots.ui.stage.controls.text;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

/**
 * A wrapped, centred label whose wrap width is scrollOffset.
 */
public class ScrollingLabel extends FontLabel {

    private float scrollOffset = 0;

    public ScrollingLabel(BitmapFont font, String text, float scrollOffset) {
        super(font);
        // Assigned before setText because the override wraps at scrollOffset. During super(font)
        // it was still 0.
        this.scrollOffset = scrollOffset;
        setText(text);
    }

    @Override
    public void setText(String value) {
        super.setText(value);

        // Overrides the single-line size: width becomes the wrap width and height the wrapped
        // text's height.
        setWidth(scrollOffset);
        setHeight(new GlyphLayout(getFont(), value, color,
                                scrollOffset, 1, true).height);
    }

    @Override
    protected void drawSelf(Batch batch) {
        getFont().setColor(color.r, color.g, color.b, color.a * getAlpha());

        getFont().draw(batch, getText(), getX(), Gdx.graphics.getHeight() - getY(),
                         scrollOffset, 1, true);

        getFont().setColor(1,1,1,1);
    }
}
