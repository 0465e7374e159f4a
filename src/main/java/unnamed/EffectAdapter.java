/*
 * Adapter for EffectItem lists that builds a fresh ImageView for each position instead of reusing
 * convertView. Because getView is overridden, the layout resource id 0 passed to ArrayAdapter is
 * never inflated.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One ImageView per effect item, showing the item's drawable.
 */
public class EffectAdapter extends ArrayAdapter<EffectItem> {

    public EffectAdapter(Context context, ArrayList<EffectItem> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = new ImageView(getContext());
        // The item's image field is a drawable resource id; the same id later becomes the image
        // background when tapped.
        view.setImageResource(getItem(position).image);
        return view;
    }
}
