/*
 * Robolectric tests that build LangsActivity through its full lifecycle and check which language
 * it shows, the language picker dialog and the hand-off to QuestionsActivity. They expect the test
 * assets to hold exactly two language folders, English and Deutsch, whose icons have fixed
 * top-left pixel colours.
 */
package com.cat.walks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Data.Data;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LangsActivityTest {

    /**
     * Reads pixel (0, 0) of the bitmap behind lang_icon, so the icon must be set as a
     * BitmapDrawable or the cast fails.
     */
    static int iconColor(LangsActivity activity) {
        ImageView icon = activity.findViewById(R.id.lang_icon);
        return ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0);
    }

    static String title(LangsActivity activity) {
        return ((TextView) activity.findViewById(R.id.lang_title)).getText().toString();
    }

    @Test
    public void startsOnTheDeviceLanguage() {
        LangsActivity activity = Robolectric.buildActivity(LangsActivity.class).setup().get();
        // Expects the English folder, so the result depends on the default locale the test runs
        // under.
        assertEquals("English", title(activity));
        assertEquals(0xFF1565C0, iconColor(activity));
    }

    @Test
    public void displayLanguageWithoutFolderFallsBackToEnglish() {
        LangsActivity activity = Robolectric.buildActivity(LangsActivity.class).setup().get();
        // "Français" lowercased contains neither folder name, so getLang retries with "english"
        // and returns that folder.
        assertEquals("English", Data.getLang("Français", activity).title);
    }

    @Test
    public void choosingAnotherLanguageShowsIt() {
        LangsActivity activity = Robolectric.buildActivity(LangsActivity.class).setup().get();
        // Tapping langs opens the picker, and idling the main looper runs any posted work so the
        // dialog exists before it is fetched.
        activity.findViewById(R.id.langs).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's bg view must be 80% of the screen width cast to int, e.g. 480 pixels gives
        // 384.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8),
                dialog.findViewById(R.id.bg).getLayoutParams().width);
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Only rows attached as children are scanned; with two items both are expected on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.title);
            if (row.getText().toString().equals("Deutsch")) list.getChildAt(i).performClick();
        }
        // Choosing a row must close the dialog and switch the main screen's title and icon to that
        // language.
        assertFalse(dialog.isShowing());
        assertEquals("Deutsch", title(activity));
        assertEquals(0xFFC62828, iconColor(activity));
    }

    /**
     * Shared by both next tests: it expects QuestionsActivity started for English with ask off and
     * LangsActivity finishing.
     */
    static void assertQuestionsStarted(LangsActivity activity) {
        activity.findViewById(R.id.next).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("English", started.getStringExtra("folder"));
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(started.getBooleanExtra("ask", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextStartsQuestions() {
        assertQuestionsStarted(Robolectric.buildActivity(LangsActivity.class).setup().get());
    }

    @Test
    public void nextWaitsForTheInterstitialWhenAdsAreOn() {
        Intent intent = new Intent().putExtra("ads", true);
        assertQuestionsStarted(Robolectric.buildActivity(LangsActivity.class, intent).setup().get());
    }
}
