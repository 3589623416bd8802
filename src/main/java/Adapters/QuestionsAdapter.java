/*
 * Shows a list of Question objects in a RecyclerView as three kinds of rows, all inflated from one
 * layout and told apart by the flags on each Question. Ask rows get no binding here. Button rows
 * copy the look and enabled state of the owning QuestionsActivity's back and next buttons and
 * forward their clicks to them. Every other row shows the question text and an image loaded from
 * the app assets, and a tap anywhere on the row passes that Question to the callback.
 */
package Adapters;

import Models.Question;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cat.walks.QuestionsActivity;
import com.cat.walks.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.MyViewHolder> {


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    } @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
    public interface itemClickedCallback {
        void itemClicked(Question question);
    }

    /**
     * Receives the Question of a tapped ordinary row; button rows and ask rows never call it.
     */
    itemClickedCallback callback;
    public List<Question> list;
    /**
     * Used for inflating rows and opening assets, and as the owner of the back and next buttons
     * that button rows mirror.
     */
    QuestionsActivity context;
    MyViewHolder selected;
    boolean rtl;

    public QuestionsAdapter(List<Question> list, QuestionsActivity context, boolean rtl, itemClickedCallback callback) {
        this.list = list;
        this.context = context;
        this.rtl = rtl;
        this.callback = callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.question_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        Question q = list.get(position);
        // askType is tested first, so a question with both flags set gives 1; buttonsType alone
        // gives 2 and neither gives 0.
        return q.askType?1:q.buttonsType?2:0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int p) {
        Question item=list.get(p);
        // Ask rows return before any view is touched, so they keep whatever the layout or an
        // earlier binding left in them.
        if (item.askType) {
            return;
        } else if (item.buttonsType) {
            // Navigation row mirrors the state of the activity's own back/next buttons
            holder.back.setAlpha(context.back.getAlpha());
            // Alpha and enabled state are copied only at bind time, so a change to the activity's
            // buttons shows up here only after this row is bound again.
            holder.back.setEnabled(context.back.isEnabled());
            holder.back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // callOnClick runs the listener set on the activity's own button, so this row
                    // and that button share one action.
                    context.back.callOnClick();
                }
            });

            holder.next.setAlpha(context.next.getAlpha());
            holder.next.setEnabled(context.next.isEnabled());
            holder.next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.next.callOnClick();
                }
            });
            return;
        }
        // Ordinary question rows fill the text and image on every bind, which also overwrites what
        // a recycled holder showed before.
        holder.question.setText(item.question);
        holder.image.setImageDrawable(assetsDrawable(item.image));
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is the list entry captured when this row was bound, not looked up again
                // when it is tapped.
                callback.itemClicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View parent;
        public TextView question;
        public ImageView image;
        public EditText text;
        public Button next, back;
        public View ask, send;

        /**
         * Views missing from the inflated layout come back from findViewById as null, so each row
         * kind must only touch the views its layout holds.
         */
        public MyViewHolder(View view) {
            super(view);
            parent = view;
            question = view.findViewById(R.id.question);
            image = view.findViewById(R.id.image);

            text = view.findViewById(R.id.text);

            next = view.findViewById(R.id.next);
            back = view.findViewById(R.id.back);

        }
    }


    /**
     * Opens a path relative to the assets root, such as "English/pic.png" from
     * Data.getQuestions. Returns null when the asset cannot be opened, which clears the image.
     */
    public Drawable assetsDrawable(String path) {
        Log.e("tag1", "image path " + path);
        InputStream inputstream = null;
        try {
            // The path is relative to the assets root; a missing file throws IOException, which
            // ends in the null return below.
            inputstream = context.getAssets().open(path);
            Drawable d = Drawable.createFromStream(inputstream, null);
            inputstream.close();
            return d;

        } catch (IOException e) {
            return null;
        }
    }

}
