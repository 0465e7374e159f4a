/*
 * Applies each colour the picker reports as the solid background of EditingActivity's image view,
 * which shows in the padding around the image.
 */
package unnamed;

import jalvelia.srpic.EditingActivity;
import uz.shift.colorpicker.OnColorChangedListener;

public class ColorChangeListener implements OnColorChangedListener {
    private final EditingActivity activity;

    public ColorChangeListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        EditingActivity.getOriginalImage(activity).setBackgroundColor(color);
    }
}
