/*
 * Keeps the screen width in a static field; it stays 0 until Init has run.
 */
package com.cat.walks;

import android.content.Context;

public class Uscreen {
    public static int width;

    /**
     * Sets width to the screen's width in pixels.
     */
    public static void Init(Context context) {
        width = context.getResources().getDisplayMetrics().widthPixels;
    }
}
