// Stand-in for the ad SDK's AdListener: no ad service is reached on this machine.
package unnamed;

public class AdListener {
    public void onAdClosed() {
    }
}
