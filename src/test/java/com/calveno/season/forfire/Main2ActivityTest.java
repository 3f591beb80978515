/*
 * Robolectric tests for the second screen: each launches Main2Activity with fixed userName and
 * koin extras, then drives its alertDialog and progressDialog fields directly. The generate helper
 * confirms the dialog and polls the progress message against four string arrays to record the
 * order of stages. It then checks that the rate screen is started. The no-network test clears the
 * active network before launch, so the warning dialog comes first.
 */
package com.calveno.season.forfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /**
     * setup runs create, start and resume, so the views and dialogs exist once this returns.
     */
    private Main2Activity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class)
                .putExtra("userName", "Alice").putExtra("koin", "500");
        return Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheUserAndItemAmountWithTheBanner() {
        Main2Activity activity = launch();
        assertEquals("Alice", text(activity.findViewById(R.id.userStatus)));
        assertEquals("500", text(activity.findViewById(R.id.koinStatus)));
        assertTrue(((LinearLayout) activity.findViewById(R.id.secondView)).getChildAt(0) instanceof AdView);
    }

    /**
     * Returns the stage indexes in the order their messages appeared, and adds an index only when
     * it differs from the last one recorded. So messages from begin, begin, then before-middle
     * give [0, 1].
     */
    private static List<Integer> generate(Main2Activity activity) throws InterruptedException {
        activity.findViewById(R.id.button2).performClick();
        activity.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper before the progress dialog is polled.
        shadowOf(Looper.getMainLooper()).idle();
        List<List<String>> arrays = new ArrayList<>();
        for (int array : new int[] {R.array.progressBegin, R.array.progressBeforeMiddle, R.array.progressMiddle, R.array.progressEnd}) {
            arrays.add(Arrays.asList(activity.getResources().getStringArray(array)));
        }
        List<Integer> stages = new ArrayList<>();
        // The loop sleeps in real time and idles the looper on each pass. The 60-second deadline
        // stops it if the dialog never closes, so assertFalse below fails instead of hanging.
        long deadline = System.currentTimeMillis() + 60_000;
        while (activity.progressDialog.isShowing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            String message = text(activity.progressDialog.findViewById(android.R.id.message));
            for (int stage = 0; stage < arrays.size(); stage++) {
                // A message found in more than one array adds each of those stages, in index
                // order.
                if (arrays.get(stage).contains(message) && (stages.isEmpty() || stages.get(stages.size() - 1) != stage)) {
                    stages.add(stage);
                }
            }
        }
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(Main3Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        return stages;
    }

    @Test
    public void generateRunsTheProgressThroughAllStagesThenOpensTheRateScreen() throws InterruptedException {
        Main2Activity activity = launch();
        assertEquals(Arrays.asList(0, 1, 2, 3), generate(activity));
    }

    @Test
    public void cancelClosesTheDialogAndRunsNoProgress() {
        Main2Activity activity = launch();
        activity.findViewById(R.id.button2).performClick();
        activity.alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.alertDialog.isShowing());
        assertNull(activity.progressDialog);
    }

    @Test
    public void withNoNetworkTheWarningShowsAndGenerateStillOpensTheRateScreen() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // The network is cleared before launch so the activity finds no connection when it starts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Main2Activity activity = launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.alertDialog.isShowing());
        assertEquals(app.getString(R.string.failedDownloadAttemptTitle), text(activity.alertDialog.findViewById(R.id.alertTitle)));
        activity.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        generate(activity);
    }
}
