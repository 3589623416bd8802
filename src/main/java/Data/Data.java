/*
 * Reads all content from the app's assets. getLangs turns the subfolders of Langs into lang
 * entries, and getLang picks one of them by matching a system language name. getQuestions parses a
 * folder's JSON file into Question objects whose article and image paths point into that folder.
 * loadFile is the shared reader behind getQuestions and readTextFromAssets. Failures are logged or
 * printed and turned into null or an empty string instead of being thrown, so callers must check
 * what they get back.
 */
package Data;

import Models.Question;
import Models.lang;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Data {

    /**
     * Builds one lang per subfolder of assets/Langs: the folder name becomes the title and
     * icon.png inside it the icon. Returns null if listing fails.
     */
    public static List<lang> getLangs(Context context) {
        try {
            Log.e("tag1", "getLangs");
            List<lang> langs;

            AssetManager am = context.getAssets();
            // list gives the names of the entries directly under Langs, e.g. "English", which
            // becomes the title with the icon path "Langs/English/icon.png".
            String[] files = am.list("Langs");
            langs = new ArrayList<>();
            for (int i = 0; i < files.length; i++) {
                Log.e("tag1", "getLangs: "+files[i]);
                // Languages keep the order in which the AssetManager lists them, which decides
                // which folder getLang tries first.
                langs.add(new lang(files[i], "Langs/" + files[i] + "/icon.png"));
            }
            return langs;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("tag1", "getLangs exception: "+e.getMessage());
        }
        return null;
    }

    /**
     * The first folder whose name appears, case-insensitively, in the system language name wins.
     * The fallback needs a folder whose name is contained in "english", or the recursion never
     * ends.
     */
    public static lang getLang(String systemLang, Context context) {

        List<lang> langs=getLangs(context);
        for(int i=0; i< langs.size(); i++){
            // Matching is by containment, not equality: "English (United States)" lowercased
            // contains "english", so a folder named English matches it.
            if(systemLang.toLowerCase().contains(langs.get(i).title.toLowerCase())){
                Log.e("tag1", "lang found int langs "+langs.get(i).title);
                return langs.get(i);
            } }
            return getLang("english", context);
    }

    /**
     * Each line is kept with its line break. Returns an empty string if the file cannot be read.
     */
    public static String loadFile(Context context, String filePath) {
        String myData = "";

        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(context.getAssets().open(filePath)));

            String read;

            // readLine strips the line terminator and "\n" is added back after every line,
            // including the last, so a file holding "a" and "b" on two lines reads as "a\nb\n",
            // and "\r\n" endings become "\n".
            while ((read = in.readLine()) != null)
                myData += read + "\n";

        } catch (IOException e) {
            // If reading fails partway through, the lines read so far are returned; if the open
            // fails, the result is "".
            e.printStackTrace();
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                }
        }

        return myData;
    }

    /**
     * Article and image paths are prefixed with folderName, e.g. "English" and "a1.txt" give
     * "English/a1.txt". Any parse error or missing key returns null, never a partial list.
     */
    public static List<Question> getQuestions(Context context, String folderName, String jsonFile) {
        // A missing file yields "", and new JSONObject("") throws, so the catch below turns that
        // case into null as well.
        String json = loadFile(context, jsonFile);
        try {
            JSONObject jsonObject = new JSONObject(json);
            List<Question> list = new ArrayList<>();
            // org.json's getJSONArray, getJSONObject and getString throw when a key is missing or
            // has the wrong type, which ends the whole parse.
            JSONArray questions = jsonObject.getJSONArray("questions");
            for (int i = 0; i < questions.length(); i++) {
                JSONObject questionJson = questions.getJSONObject(i);
                String question = questionJson.getString("question");
                String article = folderName+"/"+questionJson.getString("article");
                Log.e("tag1", "article path :"+article );
                String image = folderName+"/"+questionJson.getString("image");
                // The index i is the question's place in the file's whole array, not within a
                // page, and it is passed along with jsonFile.
                list.add(new Question(question, article, jsonFile, i, image));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only delegates to loadFile, so an unreadable path gives "" here as well.
     */
    public static String readTextFromAssets(Context context, String path) {

                return loadFile(context, path);

            }
}
