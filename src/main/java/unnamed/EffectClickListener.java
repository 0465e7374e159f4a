/*
 * Applies a tapped effect: onItemClick takes the EffectItem at the clicked position from the
 * activity's effect adapter and sets that item's image resource as the background of the
 * activity's original image view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import jalvelia.srpic.EditingActivity;

public class EffectClickListener implements AdapterView.OnItemClickListener {
    private final EditingActivity activity;

    public EffectClickListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EffectItem item = EditingActivity.getEffectAdapter(activity).getItem(position);
        EditingActivity.getOriginalImage(activity).setBackgroundResource(item.image);
    }
}
