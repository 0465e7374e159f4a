// Stand-in for the ad SDK's AdListener: no ad service is reached on this machine.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
