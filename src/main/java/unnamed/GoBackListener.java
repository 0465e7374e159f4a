/*
 * Leave button of the exit dialog. It dismisses the dialog, has EditingActivity show the
 * interstitial, then finishes the activity; in the tests the ad's close callback fires and the
 * activity ends up finishing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import jalvelia.srpic.EditingActivity;

public class GoBackListener implements View.OnClickListener {
    private final EditingActivity activity;
    private final Dialog dialog;

    public GoBackListener(EditingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        EditingActivity.callShowInterstitial(activity);
        activity.finish();
    }
}
