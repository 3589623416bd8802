/*
 * Robolectric tests that start QuestionsActivity with the folder and ask extras, force its
 * RecyclerView through a layout, and check the page contents, the extra rows, the article dialog,
 * paging, back navigation and getQuestions returning null. The English data gives 11 items on page
 * 0 and 3 on page 1, which fits 12 questions with ask off.
 */
package com.cat.walks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Adapters.QuestionsAdapter;

import Data.Data;

import Models.Question;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {

    /**
     * Builds the activity through setup, so onCreate has already loaded the questions and shown
     * page 0 when it returns.
     */
    static QuestionsActivity start(String folder, boolean ask) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionsActivity.class)
                .putExtra("folder", folder).putExtra("ask", ask);
        return Robolectric.buildActivity(QuestionsActivity.class, intent).setup().get();
    }

    /**
     * Measures and lays the list out at 480 by 100000 pixels so every row is attached as a child;
     * without a layout pass getChildAt has nothing to return.
     */
    static RecyclerView list(QuestionsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100000);
        return list;
    }

    /**
     * The navigation row is always the last item, so it is the last child after layout.
     */
    static View navigationRow(QuestionsActivity activity) {
        RecyclerView list = list(activity);
        return list.getChildAt(list.getChildCount() - 1);
    }

    @Test
    public void listsThePageWithAskAndNavigationRows() {
        QuestionsActivity activity = start("Deutsch", true);
        RecyclerView list = list(activity);
        QuestionsAdapter adapter = (QuestionsAdapter) list.getAdapter();
        // Four items means two questions, the ask row and the navigation row; positions 1, 2 and 3
        // give view types 0, 1 and 2.
        assertEquals(4, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(1, adapter.getItemViewType(2));
        assertEquals(2, adapter.getItemViewType(3));
        // Child 1 is the second question, and its image must decode from its folder-prefixed asset
        // path.
        View row = list.getChildAt(1);
        assertEquals("Welches Geschirr passt?", ((TextView) row.findViewById(R.id.question)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void tappingAQuestionShowsItsArticleAndMarksItViewed() {
        QuestionsActivity activity = start("English", false);
        Question first = ((QuestionsAdapter) list(activity).getAdapter()).list.get(0);
        // The first question must start unviewed, so the test relies on the preferences being
        // empty at the start of each test.
        assertFalse(first.isViewed(first.position, activity));
        // Tapping the row goes through the adapter's callback into showArticle.
        list(activity).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        // The expected text ends in "\n" because loadFile adds a break after every line, including
        // the last.
        assertEquals("A leash keeps an indoor cat safe outside.\nIt lets the cat explore without running off.\n",
                message.getText().toString());
        assertTrue(first.isViewed(first.position, activity));
    }

    @Test
    public void backAndNextPageAndTheNavigationRowFollows() {
        QuestionsActivity activity = start("English", false);
        assertFalse(activity.back.isEnabled());
        assertEquals(0.5f, activity.back.getAlpha(), 0);
        assertTrue(activity.next.isEnabled());

        // The navigation row has its own back and next views, and they are checked next to the
        // activity's buttons.
        navigationRow(activity).findViewById(R.id.next).performClick();
        QuestionsAdapter adapter = (QuestionsAdapter) list(activity).getAdapter();
        // Page 1 holds two questions plus the navigation row, as ask is off.
        assertEquals(3, adapter.getItemCount());
        assertEquals("How do I stop pulling?", adapter.list.get(0).question);
        assertFalse(activity.next.isEnabled());
        assertEquals(0.5f, activity.next.getAlpha(), 0);
        View row = navigationRow(activity);
        assertFalse(row.findViewById(R.id.next).isEnabled());
        assertTrue(row.findViewById(R.id.back).isEnabled());

        activity.back.performClick();
        // Back returns to page 0: ten questions plus the navigation row makes 11.
        assertEquals(11, list(activity).getAdapter().getItemCount());
        assertFalse(navigationRow(activity).findViewById(R.id.back).isEnabled());
    }

    @Test
    public void backReturnsToLanguagesWithAds() {
        QuestionsActivity activity = start("English", false);
        activity.onBackPressed();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LangsActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("ads", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void getQuestionsIsNullForAMissingOrMalformedFile() {
        Context context = RuntimeEnvironment.getApplication();
        // none.json is missing and reads as "", and a1.txt is plain text; neither parses as JSON,
        // so both give null.
        assertNull(Data.getQuestions(context, "English", "English/none.json"));
        assertNull(Data.getQuestions(context, "English", "English/a1.txt"));
    }
}
