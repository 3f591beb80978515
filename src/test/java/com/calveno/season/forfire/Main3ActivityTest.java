/*
 * Clicking the view that reads Rate, through MainActivityTest's click helper, must start an
 * ACTION_VIEW intent on the market details URI for this package.
 */
package com.calveno.season.forfire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main3ActivityTest {

    @Test
    public void rateOpensTheAppsStoreListing() {
        Main3Activity activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        MainActivityTest.click(activity, "Rate");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The package name is written out here because rateApp appends getPackageName().
        assertEquals("market://details?id=com.calveno.season.forfire", intent.getDataString());
    }
}
