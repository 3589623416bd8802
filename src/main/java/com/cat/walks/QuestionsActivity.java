/*
 * All questions are loaded once in onCreate. One QuestionsAdapter then shows them, and showPage
 * swaps in a new list for each page. The page field is shared by the back and next handlers and
 * showPage. Tapping a question opens a dialog with its article text and records it as viewed
 * through Question.SetViewed. The adapter is created empty and filled by the first showPage(0), so
 * that call has to come after the adapter is assigned.
 */
package com.cat.walks;

import Adapters.QuestionsAdapter;

import Data.Data;

import Models.Question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the questions of the language named by the extra "folder", a page of 10 at a time, with
 * the ask row when the extra "ask" is true and the navigation row last.
 */
public class QuestionsActivity extends AppCompatActivity {
    static final int PAGE_SIZE = 10;
    public Button back, next;
    RecyclerView recyclerView;
    QuestionsAdapter adapter;
    List<Question> questions;
    boolean ask;
    int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        back = findViewById(R.id.back);
        next = findViewById(R.id.next);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String folder = getIntent().getStringExtra("folder");
        ask = getIntent().getBooleanExtra("ask", false);
        // The folder name is both the base for article and image paths and the prefix of the JSON
        // path, e.g. "English" reads "English/questions.json".
        questions = Data.getQuestions(this, folder, folder + "/questions.json");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(page - 1);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(page + 1);
            }
        });

        // True when the current configuration lays out right to left; it is read once here and
        // handed to the adapter as a constructor flag.
        boolean rtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        adapter = new QuestionsAdapter(new ArrayList<Question>(), this, rtl, new QuestionsAdapter.itemClickedCallback() {
            @Override
            public void itemClicked(Question q) {
                showArticle(q);
            }
        });
        recyclerView.setAdapter(adapter);
        // Fills the empty adapter with the first page and sets the starting button states.
        showPage(0);
    }

    void showPage(int p) {
        page = p;
        // With 12 questions, page 1 gives from = 10 and to = min(20, 12) = 12: two questions, and
        // next is disabled because 12 < 12 is false.
        int from = p * PAGE_SIZE;
        int to = Math.min(from + PAGE_SIZE, questions.size());
        // subList is a view backed by questions, so it is copied; adding the extra rows straight
        // to the view would insert them into questions itself.
        List<Question> list = new ArrayList<>(questions.subList(from, to));
        // The two-boolean constructor builds marker rows: first the optional ask row, then the
        // navigation row, which always comes last.
        if (ask) list.add(new Question(true, false));
        list.add(new Question(false, true));
        // Back is enabled only past page 0 and next only while questions remain after to, which
        // keeps the buttons from requesting a page out of range.
        setButton(back, p > 0);
        setButton(next, to < questions.size());
        // The adapter's list field is replaced outright, and notifyDataSetChanged rebinds every
        // row, including the navigation row's button states.
        adapter.list = list;
        adapter.notifyDataSetChanged();
    }

    void setButton(Button button, boolean enabled) {
        button.setEnabled(enabled);
        // A disabled button is drawn at half opacity as well as ignoring taps.
        button.setAlpha(enabled ? 1f : 0.5f);
    }

    void showArticle(Question q) {
        new AlertDialog.Builder(this)
                .setTitle(q.question)
                .setMessage(Data.readTextFromAssets(this, q.article))
                .show();
        // The viewed mark is stored using the question's own position, the index it had in the
        // JSON array.
        q.SetViewed(q.position, this);
    }

    /**
     * Returns to the languages screen with "ads" on, the extra LangsActivity reads.
     */
    @Override
    public void onBackPressed() {
        // finish() after the start removes this screen, so the user cannot return to it with back
        // from the languages screen.
        Intent intent = new Intent(this, LangsActivity.class);
        intent.putExtra("ads", true);
        startActivity(intent);
        finish();
    }
}
