/*
 * Generates three bitmap fonts from one OpenType file, each scaled to the screen width against a
 * 768-unit reference. They are exposed as static fields that stay null until load runs.
 */
package com.jalrinor.mini_casino_slots.assets;

import com.jalrinor.mini_casino_slots.core.GameConstants;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class Fonts {

    public static BitmapFont font;
    public static BitmapFont titleFont;
    public static BitmapFont largeFont;

    /**
     * Builds one font with a shadow offset by border pixels equally in x and y, and with line
     * spacing pulled in by half the size (size 26 gives spaceY -13). The generator is disposed
     * once the font is made, while the returned font is kept.
     */
    private static BitmapFont getGeneratedFont(String file, float size, int border){
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/" + file));
        FreeTypeFontGenerator.FreeTypeFontParameter params = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // добавляем кириллицу к набору символов
        params.characters += "\u0410\u0411\u0412\u0413\u0414\u0415\u0401\u0416\u0417\u0418\u0419\u041a\u041b\u041c\u041d\u041e\u041f\u0420\u0421\u0422\u0423\u0424\u0425\u0426\u0427\u0428\u0429\u042a\u042b\u042c\u042d\u042e\u042f\u0430\u0431\u0432\u0433\u0434\u0435\u0451\u0436\u0437\u0438\u0439\u043a\u043b\u043c\u043d\u043e\u043f\u0440\u0441\u0442\u0443\u0444\u0445\u0446\u0447\u0448\u0449\u044c\u044b\u044a\u044d\u044e\u044f";
        // Fractional sizes are truncated, e.g. 26 times 1.3 is 33.8 and gives 33.
        params.size = (int) size;
        params.shadowOffsetX = border;
        params.shadowOffsetY = params.shadowOffsetX;
        params.spaceY = -(int) (size * 0.5f);
        params.minFilter = Texture.TextureFilter.Linear;
        params.magFilter = Texture.TextureFilter.Linear;
        BitmapFont font = generator.generateFont(params);
        generator.dispose();
        return font;
    }

    public static void load(){
        // GameConstants.screenWidth must already be set. A width of 1536 gives k 2, so the sizes
        // become 52, 72 and 100.
        float k = GameConstants.screenWidth / 768f;
        font = getGeneratedFont("Font.otf", 26 * k, 2);
        titleFont = getGeneratedFont("Font.otf", 36 * k, 3);
        largeFont = getGeneratedFont("Font.otf", 50 * k, 4);
    }


}
