/*
 * Adapter for the sticker grid, built from drawable ids. It creates a new ImageView per position
 * without reusing convertView, so the resource id 0 given to ArrayAdapter is never used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One ImageView per sticker drawable id.
 */
public class StickerAdapter extends ArrayAdapter<Integer> {

    public StickerAdapter(Context context, ArrayList<Integer> stickers) {
        super(context, 0, stickers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = new ImageView(getContext());
        // getItem returns an Integer, which is unboxed to the drawable resource id.
        view.setImageResource(getItem(position));
        return view;
    }
}
