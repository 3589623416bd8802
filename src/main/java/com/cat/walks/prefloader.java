/*
 * Stores string values in the private preferences file "prefs" and reads them back as ints. A key
 * saved with a non-numeric string makes LoadPref throw NumberFormatException.
 */
package com.cat.walks;

import android.content.Context;
import android.content.SharedPreferences;

public class prefloader {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static void SavePref(String key, String value, Context context) {
        // apply() writes in the background, and a read through the same preferences object right
        // after already sees the value.
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The stored value as an int, 0 when nothing is stored.
     */
    public static int LoadPref(String key, Context context) {
        return Integer.parseInt(prefs(context).getString(key, "0"));
    }
}
