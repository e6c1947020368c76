/*
 * Static bridge to Android string resources. setResources must run before any getString call, or
 * the lookup is made on a null reference and throws.
 */
package com.jalrinor.mini_casino_slots.assets;

import android.content.res.Resources;

public class Strings {

    private static Resources resources;

    public static String getString(int resId){
        return resources.getString(resId);
    }

    public static void setResources(Resources resources){
        Strings.resources = resources;
    }

}
