// Stand-in for the Mobile Ads SDK (not rebuilt here): the ad events the app listens to.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
