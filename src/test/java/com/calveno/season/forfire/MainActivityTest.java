/*
 * Robolectric tests for the first screen: each builds MainActivity, fills its two edit fields and
 * presses buttons by their visible text through the shared click helper, which Main3ActivityTest
 * also uses. Results are read from the next started intent, the latest dialog and the latest
 * toast.
 */
package com.calveno.season.forfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * findViewsWithText matches any part of the text and ignores case, so the equals check keeps
     * only views whose whole text is the word. Every such view is clicked, then the looper is
     * idled so posted work runs.
     */
    static void click(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(word)) {
                view.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text is set after setup, once the layout is inflated; passing "" leaves that field empty
     * for the validation test.
     */
    private MainActivity launch(String userName, String koin) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.text)).setText(userName);
        ((EditText) activity.findViewById(R.id.text2)).setText(koin);
        return activity;
    }

    @Test
    public void launchShowsAServerStatusLineAndTheBanner() {
        MainActivity activity = launch("", "");
        String status = ((TextView) activity.findViewById(R.id.serverStatus)).getText().toString();
        // The test accepts any entry of the precentageServer array rather than one fixed status.
        assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.precentageServer)).contains(status));
        assertTrue(((LinearLayout) activity.findViewById(R.id.firstView)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void getSkinWithBothFieldsStartsTheSecondScreenWithTheExtras() {
        MainActivity activity = launch("Alice", "500");
        click(activity, "Get skin");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Alice", next.getStringExtra("userName"));
        assertEquals("500", next.getStringExtra("koin"));
    }

    @Test
    public void getSkinWithAnEmptyFieldWarnsAndStartsNothing() {
        MainActivity activity = launch("Alice", "");
        click(activity, "Get skin");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // An empty item field must give both a dialog and this toast, and start no activity.
        assertEquals("you must fill username AND item", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
