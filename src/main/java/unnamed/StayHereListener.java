/*
 * Stay button of the exit dialog: it only dismisses the dialog and leaves the editing screen open.
 * The activity argument is accepted but not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import jalvelia.srpic.EditingActivity;

public class StayHereListener implements View.OnClickListener {
    private final Dialog dialog;

    public StayHereListener(EditingActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
