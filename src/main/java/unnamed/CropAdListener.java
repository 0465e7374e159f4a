/*
 * When an ad closes, hands control back to the given CropActivity, which crops the image and
 * starts editing.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import jalvelia.srpic.CropActivity;

public class CropAdListener extends AdListener {
    private final CropActivity activity;

    public CropAdListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.cropAndStartEditing();
    }
}
