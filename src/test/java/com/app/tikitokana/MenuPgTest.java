/*
 * Tests the menu screen. Its four buttons each start one step activity, and an interstitial
 * configured in the shared database shows after the first and third buttons. The rate dialog shown
 * on creation either opens the store, falls back to the web page or just closes. Each test writes
 * the database root before or after building the menu, and the menu reacts to setValue through its
 * listener. The helpers read the started intent and press dialog buttons.
 */
package com.app.tikitokana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuPgTest {
    private static MenuPg menu() {
        return Robolectric.buildActivity(MenuPg.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what its own
     * click started. A click that starts nothing makes this throw.
     */
    private static String clickOpens(MenuPg menu, int button) {
        menu.findViewById(button).performClick();
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    private static void clickDialog(int which) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Runs the work the click posted to the main looper, such as the toast and startActivity,
        // before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsOpenTheFourSteps() {
        // Clearing the root leaves the menu with no ad entries, so the clicks only start
        // activities.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        MenuPg menu = menu();
        assertEquals(etap1.class.getName(), clickOpens(menu, R.id.button));
        assertEquals(etape2.class.getName(), clickOpens(menu, R.id.button2));
        assertEquals(etape3.class.getName(), clickOpens(menu, R.id.button3));
        assertEquals(etape4.class.getName(), clickOpens(menu, R.id.button4));
    }

    @Test
    public void interstitialOfTheActiveChildShowsAfterButtonsOneAndThree() {
        Map<String, String> ad = Map.of("inter", "inter-1", "active", "true");
        // Only child a is a map with active set to true, so its inter id is used. The plain string
        // under b is skipped.
        FirebaseDatabase.getInstance().getReference().setValue(Map.of("a", ad, "b", "not a map"));
        MenuPg menu = menu();
        clickOpens(menu, R.id.button);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("inter-1", shadowOf(shown).getMessage().toString());
        shown.dismiss();
        clickOpens(menu, R.id.button2);
        // Button two shows no ad, so the latest dialog is still the one dismissed above.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        clickOpens(menu, R.id.button3);
        assertEquals("inter-1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ShadowAlertDialog.reset();
        // The menu is still listening, so this update takes effect at once. Child a is now
        // inactive and c has no active flag, which leaves no interstitial to show.
        FirebaseDatabase.getInstance().getReference().setValue(Map.of("a", Map.of("inter", "inter-1", "active", "false"), "c", Map.of("inter", "inter-2")));
        clickOpens(menu, R.id.button);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateDialogOpensTheStoreFallsBackToTheWebOrCloses() {
        MenuPg menu = menu();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Thank You", ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse("market://details?id=com.app.tikitokana"), shadowOf(menu).getNextStartedActivity().getData());

        // With activity checks on, starting an intent that no activity matches throws. The market
        // link therefore fails and the menu must try the web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.app.tikitokana"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        menu = menu();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(web.getData(), shadowOf(menu).getNextStartedActivity().getData());

        menu = menu();
        // The negative button only closes the dialog and starts nothing.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }
}
