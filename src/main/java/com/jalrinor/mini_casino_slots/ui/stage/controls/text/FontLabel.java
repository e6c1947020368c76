/*
 * Draws a single line of bitmap text at the widget's position. setText measures the text to size
 * the widget. Drawing builds a glyph cache on demand and rebuilds it only when the position, font
 * or text reference changes, then tints it by the label colour times the widget alpha.
 */
package com.jalrinor.mini_casino_slots.ui.stage.controls.text;

import com.jalrinor.mini_casino_slots.core.GameConstants;
import com.jalrinor.mini_casino_slots.ui.Widget;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class FontLabel extends Widget {
    private BitmapFont font;
    private String text = "";
    /**
     * Protected so subclasses can tint with it; its alpha is multiplied by the widget alpha.
     */
    protected Color color = new Color(1, 1, 1, 1);

    /* Cached glyphs for drawing, plus the font and text last measured. */
    private BitmapFontCache glyphCache = null;
    private BitmapFont cachedFont = null;
    private String cachedText = null;

    private float lastX;
    private float lastY;
    private BitmapFont lastFont;
    private String lastText;

    public FontLabel(BitmapFont font) {
        super();
        setFont(font);
        setText("");
    }

    public FontLabel(BitmapFont font, String text) {
        super();
        setFont(font);
        setText(text);
    }

    private void rebuildCache() {
        if (glyphCache == null ||
            lastX != getX() || lastY != getY() || lastFont != font || lastText != text) {
            if (glyphCache != null) {
                glyphCache.clear();
            }
            glyphCache = new BitmapFontCache(font);
            // Font drawing measures y upwards, so the widget's top-down y is flipped against the
            // screen height; with a height of 800 and y of 100, the text sits at 700.
            glyphCache.setText(text, getX(), GameConstants.screenHeight - getY());
            lastX = getX();
            lastY = getY();
            lastFont = font;
            lastText = text;
        }
    }

    @Override
    public void update() {
        super.update();
    }

    public void setFont(BitmapFont font) {
        this.font = font;
        setText(text);
    }

    public void setText(String value) {
        // Skips re-measuring when neither the text nor the font has changed; value must not be
        // null. In the constructor cachedText is still null, so the first call always measures.
        if (value.equals(cachedText) && cachedFont != null && font == cachedFont) {
            return; // No changes necessary.
        }

        text = value;
        cachedText = text;
        cachedFont = font;

        GlyphLayout layout = new GlyphLayout(font, text);
        setWidth(layout.width);
        setHeight(layout.height);
    }

    @Override
    protected void drawSelf(Batch batch) {
        rebuildCache();

        if (glyphCache == null) {
            return;
        }

        glyphCache.setColors(color.r, color.g, color.b, color.a * getAlpha());
        glyphCache.draw(batch);
        glyphCache.setColors(1, 1, 1, 1);
    }

    public BitmapFont getFont() {
        return font;
    }

    public String getText() {
        return text;
    }
}
