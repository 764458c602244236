/*
 * Drives the login screen and checks what it stores and opens. A good login writes the user's
 * profile to Paper and lands on the dashboard, where the stored project name shows. A wrong
 * password or an account without a project produces a dialog with the server's reason, and nothing
 * is stored or opened. Empty fields are flagged on the fields themselves, and with no network only
 * a toast appears and no dialog is shown.
 */
package com.pellatec.georocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.pellatec.georocks.ui.dashboard.ActivityDashboard;
import com.pellatec.georocks.ui.login.ActivityLogin;

import io.paperdb.Paper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in, against the server stand-in. */
public class LoginTest extends ScreenTestBase {

    @Test
    public void goodLoginStoresTheProfileAndOpensTheDashboard() {
        // logIn returns the dashboard it reached; this account is also the one ProfileTest views.
        ActivityDashboard dashboard = logIn("vikram.singh@field.example", "Core#5678");

        assertEquals("BH-12", Paper.book().read("bhCode"));
        assertEquals("EMP1002", Paper.book().read("regId"));
        assertEquals("EMP1002", Paper.book().read("empCode"));
        assertEquals("P-302", Paper.book().read("projectId"));
        assertEquals("East Valley Drilling", Paper.book().read("projectName"));
        assertEquals("Vikram Singh", Paper.book().read("name"));
        assertEquals("Drilling Supervisor", Paper.book().read("designation"));
        // The department is stored as an empty string; the profile screen shows it as N/A.
        assertEquals("", Paper.book().read("department"));
        assertEquals("Block C, East Valley Camp, Nagpur", Paper.book().read("address"));
        assertEquals("+91 91234 56789", Paper.book().read("phoneNumber"));
        assertEquals("vikram.singh@field.example", Paper.book().read("emailId"));
        assertEquals("East Valley Drilling", text(dashboard.findViewById(R.id.textProjectName)));
    }

    /**
     * Builds a fresh login screen for each attempt, so no typed text or error from an earlier try
     * carries over.
     */
    private ActivityLogin tryLogIn(String userId, String password) {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        type(login, R.id.etUserId, userId);
        type(login, R.id.etPassword, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void refusedLoginsShowTheServersReason() {
        ActivityLogin login = tryLogIn("vikram.singh@field.example", "wrong");
        AlertDialog invalid = waitForDialog("Invalid!");
        // The title and the message differ; the message text is the one the server sent.
        assertEquals("Invalid Credental!", shadowOf(invalid).getMessage().toString());
        invalid.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(false, invalid.isShowing());

        // The account exists but has no project, and is refused with a dialog of its own.
        tryLogIn("meera.iyer@field.example", "Sample!99");
        waitForDialog("Project Not Assigned!");

        // Only the first screen's starts are checked; no dashboard was opened and the stored
        // profile is still empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(Paper.book().read("bhCode"));
    }

    @Test
    public void emptyFieldsAndNoNetworkSendNothing() {
        ActivityLogin login = tryLogIn("", "");
        assertEquals("Enter User Id!", error(login, R.id.etUserId));

        // A password of a single space counts as empty.
        login = tryLogIn("vikram.singh@field.example", " ");
        assertEquals("Enter Password!", error(login, R.id.etPassword));

        setNetwork(false);
        tryLogIn("vikram.singh@field.example", "Core#5678");
        assertEquals("No Internet Available!!!", ShadowToast.getTextOfLatestToast());
        // No dialog at all shows that, offline, the attempt ended at the toast.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
