/*
 * Shadows AssetManager in the tests that use it so that listing an asset folder returns one entry
 * per child. Data.getLangs then sees one lang per language folder, as it does on a device.
 */
package com.cat.walks;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Fixes the host, not the app: Robolectric lists nested assets by their whole path under the
 * folder ("English/icon.png") where a device gives the entry ("English").
 */
@Implements(AssetManager.class)
public class ShadowAssetListing extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        // A folder with no listing stays null.
        if (names == null) return null;
        Set<String> entries = new LinkedHashSet<>();
        // Keeps the first path segment and drops repeats in order, e.g. "English/icon.png" and
        // "English/questions.json" both become "English".
        for (String name : names) entries.add(name.split("/")[0]);
        return entries.toArray(new String[0]);
    }
}
