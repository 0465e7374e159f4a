/*
 * When the interstitial ad closes, asks the EditingActivity, through its static
 * callRequestNewInterstitial, to request a new interstitial.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

import jalvelia.srpic.EditingActivity;

public class InterstitialListener extends AdListener {
    private final EditingActivity activity;

    public InterstitialListener(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        EditingActivity.callRequestNewInterstitial(activity);
    }
}
