/*
 * Holds either one question with its text, article, image path and language, or a placeholder row
 * marked as an ask row or a navigation-buttons row. It also records per question whether it has
 * been viewed, in preferences keyed by language and question number.
 */
package Models;

import android.content.Context;

import com.cat.walks.prefloader;

public class Question {
    public String question, article, image, lang;
    public boolean seen;
    public int position;
    public boolean askType =false, buttonsType=false;

    public Question(String question, String article, String lang, int position, String image) {
        this.question = question;
        this.article = article;
        this.lang = lang;
        this.position = position;
        this.image = image;
    }

    public Question(boolean askType, boolean buttonsType){
        this.askType = askType;
        this.buttonsType=buttonsType;
    }

    /**
     * The key joins "qs", lang and qNum, so lang "English" with qNum 3 gives "qsEnglish3", stored
     * as "1"; isViewed reads the same key and compares it with 1.
     */
    public void SetViewed(int qNum, Context context) {
        prefloader.SavePref("qs"+lang+qNum, "1", context);
    }

    public boolean isViewed(int qNum, Context context) {
        return prefloader.LoadPref("qs" + lang + qNum, context) == 1;
    }
}
