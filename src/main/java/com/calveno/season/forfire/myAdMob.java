/*
 * Creates a smart-size AdMob banner with SettingsApp.admBanner, starts its load and appends it to
 * a given layout. The two overloads differ only in taking a LinearLayout or a RelativeLayout
 * container, and getBannerId returns the same identifier.
 */
package com.calveno.season.forfire;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class myAdMob {

    public static int nbShowInterstitial = 2;
    public static int mCount;

    public static String getBannerId() {
        return SettingsApp.admBanner;
    }

    public static void admobBannerCall(Activity activity, LinearLayout layoutAdView) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(SettingsApp.admBanner);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.loadAd(new AdRequest.Builder().build());
        // The view is appended right after loadAd, so it joins the layout while its request may
        // still be pending.
        layoutAdView.addView(adView);
    }

    public static void admobBannerCall(Activity activity, RelativeLayout layoutAdView) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(SettingsApp.admBanner);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.loadAd(new AdRequest.Builder().build());
        layoutAdView.addView(adView);
    }
}
