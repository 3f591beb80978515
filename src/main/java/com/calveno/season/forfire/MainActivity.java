/*
 * Entry screen that collects a user name and an item amount and passes them to Main2Activity as
 * the "userName" and "koin" extras. On creation it requests ad consent info, loads a consent form
 * that shows itself only while the status is UNKNOWN, initializes ads, shows a random
 * server-status line and preloads an interstitial. getSkin requires both fields. It then either
 * shows the interstitial, whose close handler starts Main2Activity, or starts Main2Activity
 * directly when no ad is loaded.
 */
package com.calveno.season.forfire;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Random;

public class MainActivity extends AppCompatActivity {


    private AdView mAdView;
    Random r = new Random();
    AlertDialog.Builder alertDialogBuilder;
    int maxPrecentages;
    private EditText userName;
    private EditText itemAmount;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        alertDialogBuilder = new AlertDialog.Builder(this);
        // Used as the random bound below, so an empty precentageServer array makes nextInt throw.
        maxPrecentages = getResources().getStringArray(R.array.precentageServer).length;
        ConsentInformation consentInformation = ConsentInformation.getInstance(MainActivity.this);
        String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
        // Both callbacks ignore the result; the consent form built below is what asks the user.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {}
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {}
        });
        // If the URL fails to parse, privacyUrl stays null and is passed to the builder as is.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://app-policy.example/privacy-policy.html");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        form = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                                  @Override
                                  public void onConsentFormLoaded() {
                                      // Reads the form field assigned by this builder chain, which
                                      // is set by the time the load callback runs.
                                      if (consentInformation.getConsentStatus() == ConsentStatus.UNKNOWN) {
                                          form.show();
                                      }
                                  }

                                  @Override
                                  public void onConsentFormOpened() {
                                  }

                                  @Override
                                  public void onConsentFormClosed(
                                          ConsentStatus consentStatus, Boolean userPrefersAdFree) {}

                                  @Override
                                  public void onConsentFormError(String errorDescription) {}
                              })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();

        form.load();
        Typeface tf = Typeface.createFromAsset(getAssets(), "burbank.otf");
        MobileAds.initialize(this, SettingsApp.appID);
        TextView tv = findViewById(R.id.serverStatus);
        tv.setText(getResources().getStringArray(R.array.precentageServer)[r.nextInt(maxPrecentages)]);
        myAdMob.admobBannerCall(this, (LinearLayout) findViewById(R.id.firstView));
        // Final so the ad listener can reuse it. Extras are filled only when the ad closes, so
        // they reflect the field contents at that moment.
        final Intent intent = new Intent(this, Main2Activity.class);
        userName = findViewById(R.id.text);
        itemAmount = findViewById(R.id.text2);
        userName.setTypeface(tf);
        itemAmount.setTypeface(tf);
        itemAmount.setTypeface(tf);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(SettingsApp.Interstitial);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                intent.putExtra("koin", itemAmount.getText().toString());
                intent.putExtra("userName", userName.getText().toString());
                startActivity(intent);
            }

            // Does nothing on failure; getSkin still starts Main2Activity directly because
            // isLoaded stays false.
            public void onAdFailedToLoad(int i) {
            }
        });
        // Configured once here; getSkin calls show() on the builder, which creates a new dialog on
        // each call.
        alertDialogBuilder.setTitle("Insufficient Data");
        alertDialogBuilder.setMessage("You must fill username AND item");
        alertDialogBuilder.setCancelable(true);
    }
    ConsentForm form;
    public void getSkin(View view) {
        Intent intent = new Intent(this, Main2Activity.class);
        // isEmpty rejects only zero-length text, so whitespace-only input passes.
        if (!this.itemAmount.getText().toString().isEmpty() && !this.userName.getText().toString().isEmpty()) {
            if (this.mInterstitialAd.isLoaded()) {
                // Navigation continues in onAdClosed, which reads the same two fields.
                this.mInterstitialAd.show();
            } else {
                intent.putExtra("koin", this.itemAmount.getText().toString());
                intent.putExtra("userName", this.userName.getText().toString());
                startActivity(intent);
            }
        } else {
            // The missing input is reported both by the dialog and by a long toast.
            this.alertDialogBuilder.show();
            Toast.makeText(getApplicationContext(), "you must fill username AND item", Toast.LENGTH_LONG).show();
        }
    }
}
