/*
 * Each row is inflated from lang_layout and bound to the lang at its position: the title goes into
 * the title view, and the icon is a bitmap decoded from the asset path in lang.image. The click
 * listener sits on the whole row view and passes that lang to the callback given at construction.
 * Item count and contents are read from the list at bind time, so the adapter shows whatever the
 * passed list holds when it is asked. getBitmapFromAssets is static, so other code can decode an
 * asset the same way.
 */
package Adapters;

import Models.lang;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cat.walks.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Lists the languages, each with its title and icon; a tap reports the row's lang.
 */
public class langsAdapters extends RecyclerView.Adapter<langsAdapters.MyViewHolder> {

    public interface langClickedCallback {
        void click(lang l);
    }

    langClickedCallback callback;
    List<lang> list;
    Context context;

    /**
     * The list is kept by reference, not copied, so later changes to it show once the adapter is
     * told to rebind.
     */
    public langsAdapters(List<lang> list, Context context, langClickedCallback callback) {
        this.list = list;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lang_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int p) {
        // item is final so the listener below captures this row's own lang instead of looking up p
        // when the click happens.
        final lang item = list.get(p);
        holder.title.setText(item.title);
        // The bitmap is decoded from assets on every bind, on the UI thread; a path that cannot be
        // opened gives null here.
        holder.icon.setImageBitmap(getBitmapFromAssets(item.image, context));
        // The listener is replaced on each bind, so a recycled row view always reports the lang it
        // currently shows.
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.click(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View parent;
        public TextView title;
        public ImageView icon;

        public MyViewHolder(View view) {
            super(view);
            // parent is the whole inflated row, so a tap anywhere on the row counts as choosing
            // that language.
            parent = view;
            title = view.findViewById(R.id.title);
            icon = view.findViewById(R.id.icon);
        }
    }

    /**
     * Returns null when the asset cannot be opened.
     */
    public static Bitmap getBitmapFromAssets(String path, Context context) {
        try {
            InputStream inputstream = context.getAssets().open(path);
            Bitmap bitmap = BitmapFactory.decodeStream(inputstream);
            inputstream.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }
}
