/*
 * Shows the user name and coin text passed in by the launching screen, then, once the user
 * confirms, runs a timed progress dialog and finally opens Main3Activity. The progress steps are
 * only delays; no other work is done. The confirm button in alertFirst calls progress(), which
 * starts DownloadTask. The task advances the dialog off the UI thread and sets random stage
 * messages on the UI thread. When the task ends it shows the preloaded interstitial, whose close
 * handler calls rate(), or calls rate() directly if the ad is not ready.
 */
package com.calveno.season.forfire;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class Main2Activity extends AppCompatActivity {
    /**
     * One dialog instance is shared by warn and alertFirst, and each call overwrites its title,
     * message and buttons before showing it.
     */
    AlertDialog alertDialog;
    ImageButton button;
    TextView judul;
    /**
     * Shared by DownloadTask, which uses it for both the step delays and the message picks.
     */
    Random r = new Random();
    TextView statusUser;
    TextView koin;
    ProgressDialog progressDialog;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        alertDialog = new AlertDialog.Builder(this).create();
        Typeface tf = Typeface.createFromAsset(getAssets(), "burbank.otf");
        button = findViewById(R.id.button2);
        MobileAds.initialize(this, SettingsApp.appID);
        myAdMob.admobBannerCall(this, (LinearLayout) findViewById(R.id.secondView));
        this.koin = findViewById(R.id.koinStatus);
        this.judul = findViewById(R.id.judul2);
        this.statusUser = findViewById(R.id.userStatus);
        Intent fromIntent = getIntent();
        // Reads the extras under the keys MainActivity puts; a missing extra gives null.
        statusUser.setText(fromIntent.getStringExtra("userName"));
        koin.setText(fromIntent.getStringExtra("koin"));
        koin.setTypeface(tf);
        judul.setTypeface(tf);
        statusUser.setTypeface(tf);
        // The interstitial starts loading here so it may be ready when DownloadTask finishes, and
        // the listener is attached before any show.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(SettingsApp.Interstitial);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load only informs the user. onPostExecute still reaches rate() through
                // its fallback, because isLoaded stays false.
                warn(getString(R.string.failedDownloadAttemptTitle), getString(R.string.failedDownloadAttemptMessege));
            }

            @Override
            public void onAdClosed() {
           // Closing the ad is the normal route to Main3Activity, matching the not-loaded branch
           // in onPostExecute.
           rate();
            }
        });
    }
    public void rate(){
        Intent open = new Intent(this,Main3Activity.class);
        startActivity(open);
    }
    /**
     * Shows an uncancellable message on the shared dialog, whose OK button only dismisses it.
     */
    public void warn(String title,String messege){
        alertDialog.setTitle(title);
        alertDialog.setMessage(messege);
        alertDialog.setCancelable(false);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.firstAlertOK), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
    /**
     * Asks for confirmation before the progress run: only the positive button calls progress(),
     * and the negative one just dismisses. The View parameter is not used.
     */
    public void alertFirst(View view) {
        alertDialog.setTitle(getString(R.string.firstAlertTitle));
        alertDialog.setMessage(getString(R.string.firstAlertMessege));
        alertDialog.setCancelable(false);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.firstAlertOK), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                progress();
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.firstAlertCancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }


    /**
     * Builds a non-cancelable horizontal dialog with maximum 100 and derives the task's thresholds
     * from it. With max 100, aboutTo is 100 - 100/50 = 98 and middle is 100 - 50 = 50, so the
     * task's beforeMiddle becomes 25.
     */
    private void progress() {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMax(100);
        this.progressDialog.setMessage("Its loading....");
        this.progressDialog.setTitle("Processing...");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        // Argument order matters: the end, middle, begin and before-middle array lengths map to
        // maxAboutToMsg, maxMiddleToMsg, maxBeginToMsg and maxToMiddleMessage, which bound the
        // random picks.
        new DownloadTask(this.progressDialog.getMax(), this.progressDialog.getMax() - this.progressDialog.getMax() / 50, this.progressDialog.getMax() - 50, getResources().getStringArray(R.array.progressEnd).length, getResources().getStringArray(R.array.progressMiddle).length, getResources().getStringArray(R.array.progressBegin).length, getResources().getStringArray(R.array.progressBeforeMiddle).length).execute();
    }

    /**
     * Produces no result; its only effects are on the enclosing activity's progressDialog and on
     * navigation when it finishes.
     */
    private class DownloadTask extends AsyncTask<Void, Integer, Void> {
        int aboutTo;
        int count = 0;
        private int beforeMiddle;
        int max;
        int maxAboutToMsg;
        int maxBeginToMsg;
        int maxMiddleToMsg;
        private final int maxToMiddleMessage;
        int middle;

        public DownloadTask(int max, int aboutTo, int middle, int maxAboutToMsg, int maxMiddleToMsg, int maxBeginToMsg, int maxToMiddleMessage) {
            this.max = max;
            this.aboutTo = aboutTo;
            this.middle = middle;
            // Half of middle by integer division, so 50 gives 25.
            this.beforeMiddle = middle / 2;
            this.maxAboutToMsg = maxAboutToMsg;
            this.maxMiddleToMsg = maxMiddleToMsg;
            this.maxBeginToMsg = maxBeginToMsg;
            this.maxToMiddleMessage = maxToMiddleMessage;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the UI thread after the loop. It dismisses the dialog, then shows the
         * interstitial if it is loaded (its onAdClosed continues to rate()); otherwise it goes to
         * rate() at once.
         */
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
                rate();
            }
        }

        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The message is left unchanged once progress reaches max. Thresholds are checked from
            // highest down, so progress 60 fails >= 98, matches >= 50 and picks from
            // progressMiddle.
            if (progressDialog.getProgress() != progressDialog.getMax()) {
                if (progressDialog.getProgress() >= this.aboutTo) {
                    // r.nextInt needs a positive bound, so an empty message array makes this throw
                    // IllegalArgumentException; the same holds for the three branches below.
                    progressDialog.setMessage(getResources().getStringArray(R.array.progressEnd)[r.nextInt(this.maxAboutToMsg)]);
                } else if (progressDialog.getProgress() >= this.middle) {
                    progressDialog.setMessage(getResources().getStringArray(R.array.progressMiddle)[r.nextInt(this.maxMiddleToMsg)]);
                } else if (progressDialog.getProgress() >= this.beforeMiddle) {
                    progressDialog.setMessage(getResources().getStringArray(R.array.progressBeforeMiddle)[r.nextInt(this.maxToMiddleMessage)]);
                } else {
                    progressDialog.setMessage(getResources().getStringArray(R.array.progressBegin)[r.nextInt(this.maxBeginToMsg)]);
                }
            }
        }

        // Advances the progress dialog one step at a time with a random delay per step.
        protected Void doInBackground(Void... params) {
            // count runs from 0 through max inclusive. With max 100 that is 101 steps of 100 to
            // 199 ms each, about 10 to 20 seconds in total.
            while (this.count <= this.max) {
                try {
                    int wait = r.nextInt(100) + 100;
                    Thread.sleep(wait);
                    Log.i("sleep", "sleeping for " + wait + " milliseconds");
                    progressDialog.incrementProgressBy(1);
                    // Hands the new value to onProgressUpdate on the UI thread, though that method
                    // rereads the dialog rather than using the value.
                    publishProgress(progressDialog.getProgress());
                } catch (InterruptedException e) {
                    // An interrupted sleep is only printed. count still advances below, so the
                    // loop still ends.
                    e.printStackTrace();
                }
                this.count++;
            }
            return null;
        }
    }

}
