/*
 * Opens the dashboard offline with a project name, an employee id and two saved drafts. One test
 * checks the project name and draft count, the effect of each card and the exit dialog's No
 * button. The other checks that logging out can be cancelled without losing drafts, and that
 * confirming it removes every draft and opens the login screen.
 */
package com.pellatec.georocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.pellatec.georocks.ui.dashboard.ActivityDashboard;
import com.pellatec.georocks.ui.form.FormActivity;
import com.pellatec.georocks.ui.formList.FormListActivity;
import com.pellatec.georocks.ui.login.ActivityLogin;
import com.pellatec.georocks.ui.user_profile.UserProfileActivity;

import io.paperdb.Paper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dashboard's draft count, cards and exit dialog, and logging out. */
public class DashboardTest extends ScreenTestBase {

    /**
     * Shared setup: both tests need the same stored project, two drafts and no network before the
     * dashboard is built.
     */
    private ActivityDashboard offlineDashboardWithTwoDrafts() throws Exception {
        Paper.book().write("projectName", "North Ridge Exploration");
        Paper.book().write("regId", "EMP1001");
        draft("R-1", null);
        draft("R-2", null);
        setNetwork(false);
        ActivityDashboard dashboard = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        // The count is filled in after setup returns, so the test waits until it reads 2 rather
        // than reading it at once.
        waitFor("the draft count", () -> "2".equals(text(dashboard.findViewById(R.id.textDraftSurveyCount))));
        return dashboard;
    }

    @Test
    public void showsProjectAndDraftCountAndOpensEachCard() throws Exception {
        ActivityDashboard dashboard = offlineDashboardWithTwoDrafts();
        assertEquals("North Ridge Exploration", text(dashboard.findViewById(R.id.textProjectName)));

        // With the network off, the online card shows a toast and starts no screen.
        dashboard.findViewById(R.id.cardOnline).performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("Your Internet Connection is not Available!", ShadowToast.getTextOfLatestToast());

        // Each click starts one screen; next takes that start off the queue, so the following
        // click is checked on its own.
        dashboard.findViewById(R.id.cvForm1).performClick();
        next(dashboard, FormActivity.class);
        dashboard.findViewById(R.id.cardOffline).performClick();
        // The offline card opens the list in local mode, the extra that DraftListTest sends too.
        assertTrue(next(dashboard, FormListActivity.class).getIntent().getBooleanExtra("isFromLocal", false));
        dashboard.findViewById(R.id.navIcon).performClick();
        next(dashboard, UserProfileActivity.class);

        // Back does not finish the dashboard; it shows the exit dialog, and No closes that dialog.
        dashboard.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btnNo).performClick();
        assertFalse(exit.isShowing());
    }

    @Test
    public void logoutDeletesEveryDraftAndOpensLogin() throws Exception {
        ActivityDashboard dashboard = offlineDashboardWithTwoDrafts();

        dashboard.findViewById(R.id.ivLogout).performClick();
        Dialog signOut = ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog, and both drafts are still stored.
        signOut.findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_negative).performClick();
        assertFalse(signOut.isShowing());
        assertEquals(2, drafts().size());

        dashboard.findViewById(R.id.ivLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_positive).performClick();
        // The login screen starts some time after the click; peek waits for it without taking it
        // off the queue, so next can still check its class.
        waitFor("the login screen", () -> shadowOf(dashboard).peekNextStartedActivity() != null);
        next(dashboard, ActivityLogin.class);
        assertEquals(0, drafts().size());
    }
}
