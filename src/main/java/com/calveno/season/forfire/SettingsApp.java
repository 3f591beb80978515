/*
 * Holds the AdMob banner, interstitial and app identifiers as mutable static strings read by both
 * activities and myAdMob.
 */
package com.calveno.season.forfire;

public class SettingsApp {
    public static String admBanner = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_UNIT_ID";
    public static String Interstitial = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_UNIT_ID" ;
    public static String appID = "ca-app-pub-XXXXXXXXXXXXXXXX~APP_ID";
}
