/*
 * Lets the user pick a language and then opens QuestionsActivity for it. At start it loads the
 * language list, preselects the language that matches the device locale's display name, and always
 * requests a banner ad. An interstitial is requested only when the starting intent carries "ads"
 * as true. The language chosen in the dialog replaces currentLang, and the next button hands its
 * title to QuestionsActivity as the "folder" extra.
 */
package com.cat.walks;

import Adapters.langsAdapters;

import Data.Data;

import Models.lang;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.Locale;

public class LangsActivity extends AppCompatActivity {
    TextView lang_title;
    ImageView lang_icon;
    AdView adView;
    lang currentLang;
    List<lang> langs;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        lang_title = findViewById(R.id.lang_title);
        lang_icon = findViewById(R.id.lang_icon);
        langs = Data.getLangs(this);

        loadBanner();
        // getExtras returns null when the activity is started without extras; the catch then
        // swallows the exception, so no interstitial is loaded.
        try {
            boolean loadAds = getIntent().getExtras().getBoolean("ads");
            if (loadAds) loadInter();
        } catch (Exception e) {
        }

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on setupLang having set currentLang in onCreate before any click can
                // arrive; passing false puts "ask" as false in the intent.
                showQuestions(currentLang, false);
            }
        });

        // getDisplayLanguage gives the language name in the device's own locale, for example
        // "English" on an English device, and that name is what Data.getLang is given.
        lang current = Data.getLang(getLang(), this);
        setupLang(current);

        findViewById(R.id.langs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLangsDialog();
            }
        });
    }

    private void showLangsDialog() {
        // Init runs before Uscreen.width is read; a width of 1080 sizes the dialog card to 864.
        Uscreen.Init(this);
        final Dialog dialog=new Dialog(this);
        dialog.setContentView(R.layout.langs_dialog);
        // A transparent window background leaves only the layout's own bg view visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        View bg = dialog.findViewById(R.id.bg);
        bg.getLayoutParams().width= (int) (Uscreen.width*0.8);

        final RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new langsAdapters(langs,this, new langsAdapters.langClickedCallback() {
            @Override
            public void click(lang l) {
                // Choosing a row closes the dialog and switches title, icon and currentLang in one
                // step.
                dialog.dismiss();
                setupLang(l);
            }
        }));
    }

    void setupLang(lang l) {
        currentLang = l;
        lang_title.setText(l.title);
        Bitmap bitmap = langsAdapters.getBitmapFromAssets(l.image, this);
        lang_icon.setImageBitmap(bitmap);
    }

    private String getLang() {
        return Locale.getDefault().getDisplayLanguage();
    }

    void loadBanner() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }
    /**
     * Stays null unless loadInter ran, which showQuestions checks before showing it.
     */
    private InterstitialAd mInterstitialAd;

    void loadInter() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * When a loaded interstitial exists, the next screen starts only once the ad is closed;
     * otherwise it starts at once. Either way finish removes this screen, so going back from the
     * questions does not return here.
     */
    public void showQuestions(lang l, boolean showAds) {
        final Intent intent = new Intent(this, QuestionsActivity.class);
        intent.putExtra("folder", l.title);
        intent.putExtra("ask", showAds);
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    startActivity(intent);
                    finish();
                }
            });
            mInterstitialAd.show();
        } else {
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
