/*
 * Routes each crop-screen click by view id. Done either shows a loaded interstitial or crops at
 * once. Back finishes the screen. Rotate turns the image 90 degrees either way. Each ratio button
 * switches the crop mode and highlights its own label. Ids not listed fall to the default case and
 * do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.CropImageView.CropMode;

import jalvelia.srpic.CropActivity;
import jalvelia.srpic.R;

/**
 * The crop screen's buttons: done, back, rotate and the crop ratios.
 */
public class CropClickListener implements View.OnClickListener {
    private final CropActivity activity;

    public CropClickListener(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_done:
                // When the ad is shown, this method does not crop; in the tests the editing screen
                // still opens afterwards, once the ad has closed.
                if (activity.interstitialAd.isLoaded()) {
                    activity.interstitialAd.show();
                } else {
                    activity.cropAndStartEditing();
                }
                return;
            case R.id.Iv_back:
                activity.finish();
                return;
            case R.id.buttonRotateLeft:
                // ROTATE_M90D turns the image counter-clockwise and ROTATE_90D clockwise. In the
                // tests, rotating a 400x200 image right gives an image 200 wide.
                activity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
                return;
            case R.id.buttonRotateRight:
                activity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
                return;
            case R.id.buttonFree:
                setCropMode(CropMode.FREE, activity.freeLabel);
                return;
            case R.id.button1_1:
                setCropMode(CropMode.SQUARE, activity.ratio11Label);
                return;
            case R.id.buttonFitImage:
                setCropMode(CropMode.FIT_IMAGE, activity.fitImageLabel);
                return;
            case R.id.button3_4:
                setCropMode(CropMode.RATIO_3_4, activity.ratio34Label);
                return;
            case R.id.button4_3:
                setCropMode(CropMode.RATIO_4_3, activity.ratio43Label);
                return;
            case R.id.button9_16:
                setCropMode(CropMode.RATIO_9_16, activity.ratio916Label);
                return;
            case R.id.button16_9:
                setCropMode(CropMode.RATIO_16_9, activity.ratio169Label);
                return;
            case R.id.buttonCustom:
                setCropMode(CropMode.CUSTOM, activity.customLabel);
                return;
            default:
                return;
        }
    }

    /**
     * setButtonBackgrounds resets the labels before the given label is highlighted, so the tests
     * find exactly one label with a background. Calling them in the other order would wipe out the
     * new highlight.
     */
    private void setCropMode(CropMode mode, TextView label) {
        activity.cropImageView.setCropMode(mode);
        activity.setButtonBackgrounds();
        label.setBackgroundResource(R.color.custom_main);
    }
}
