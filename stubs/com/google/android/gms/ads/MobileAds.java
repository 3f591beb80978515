// Stand-in for the Mobile Ads SDK (not rebuilt here): no network, no ad content.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
