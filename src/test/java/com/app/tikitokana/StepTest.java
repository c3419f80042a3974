/*
 * Tests the four step screens, each paired by index with its web view id. Each screen loads its
 * bundled HTML page, and its banner follows the database root written by configure. A banner is
 * added once when child a is active and is not rebuilt on later changes. An inactive banner leaves
 * the layout empty, and a destroyed step no longer reacts to changes.
 */
package com.app.tikitokana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StepTest {
    private static final List<Class<? extends Activity>> STEPS = List.of(etap1.class, etape2.class, etape3.class, etape4.class);
    private static final int[] WEB_VIEWS = {R.id.etap1, R.id.etape2, R.id.etape3, R.id.etape4};

    private static void configure(String ban, String active) {
        // Covers three kinds of child: a map with ban and active, a plain string, and a map
        // without active. setValue hands the new tree to every listening step.
        FirebaseDatabase.getInstance().getReference().setValue(Map.of("a", Map.of("ban", ban, "active", active), "b", "not a map", "c", Map.of("ban", "no active")));
    }

    @Test
    public void eachStepShowsItsOwnBundledPage() throws Exception {
        for (int n = 1; n <= 4; n++) {
            Activity step = Robolectric.buildActivity(STEPS.get(n - 1)).setup().get();
            WebView web = step.findViewById(WEB_VIEWS[n - 1]);
            assertEquals("file:///android_asset/etape" + n + ".html", shadowOf(web).getLastLoadedUrl());
            // Opening the asset throws if the page the view loaded is not bundled.
            step.getAssets().open("etape" + n + ".html").close();
        }
    }

    @Test
    public void activeBannerIsAddedOnceAndKeepsItsUnitIdOnChanges() {
        for (Class<? extends Activity> type : STEPS) {
            configure("ban-1", "true");
            Activity step = Robolectric.buildActivity(type).setup().get();
            LinearLayout ads = step.findViewById(R.id.adView);
            assertEquals(1, ads.getChildCount());
            AdView banner = (AdView) ads.getChildAt(0);
            assertSame(AdSize.BANNER, banner.getAdSize());
            assertEquals("ban-1", banner.getText().toString());

            configure("ban-2", "true");
            assertEquals(1, ads.getChildCount());
            // The banner keeps its first unit id, because setting a second one on the same AdView
            // would throw.
            assertEquals("ban-1", banner.getAdUnitId());
        }
    }

    @Test
    public void inactiveBannerLeavesAdViewEmptyAndAClosedStepStopsListening() {
        for (Class<? extends Activity> type : STEPS) {
            configure("ban-1", "false");
            ActivityController<? extends Activity> step = Robolectric.buildActivity(type).setup();
            LinearLayout ads = step.get().findViewById(R.id.adView);
            assertEquals(0, ads.getChildCount());
            // The controller is kept so the step can be driven through pause, stop and destroy.
            step.pause().stop().destroy();
            configure("ban-1", "true");
            // The count is still zero after destroy, even though child a is now active.
            assertEquals(0, ads.getChildCount());
        }
    }
}
