/*
 * Each change of the seek bar, whether from the user or from setProgress, stores the progress as
 * the padding size and then reapplies the layout through callInitComponents. The size is stored
 * first so that the reapplied layout uses the new value. Start and stop tracking do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import jalvelia.srpic.EditingActivity;

public class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final EditingActivity activity;

    public SizeSeekListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditingActivity.setPaddingSize(activity, progress);
        EditingActivity.callInitComponents(activity);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
