/*
 * Shows the rate screen, and through rateApp opens a view intent on the market: details listing
 * for this app's own package.
 */
package com.calveno.season.forfire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class Main3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
    }

    /**
     * Its View parameter fits an onClick handler; the tests reach it by clicking the view that
     * reads Rate.
     */
    public void rateApp(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
