/*
 * Logs in, opens the profile from the dashboard's nav icon, and checks what the profile shows and
 * how it changes the password. The profile shows the values stored at login, with N/A for an empty
 * department, and two buttons switch between the profile card and the password card. Changing the
 * password checks its three fields one at a time on the device; only a request that passes them
 * goes to the server, which refuses a wrong current password and accepts the right one.
 */
package com.pellatec.georocks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.pellatec.georocks.ui.dashboard.ActivityDashboard;
import com.pellatec.georocks.ui.user_profile.UserProfileActivity;

import org.junit.Test;

/** The profile and changing the password, from a login against the server stand-in. */
public class ProfileTest extends ScreenTestBase {

    /**
     * Each test gets the profile that belongs to the account it logs in with.
     */
    private UserProfileActivity profileOf(String userId, String password) {
        ActivityDashboard dashboard = logIn(userId, password);
        dashboard.findViewById(R.id.navIcon).performClick();
        return next(dashboard, UserProfileActivity.class);
    }

    @Test
    public void showsTheStoredProfileAndSwitchesTabs() {
        UserProfileActivity profile = profileOf("vikram.singh@field.example", "Core#5678");
        assertEquals("Vikram Singh", text(profile.findViewById(R.id.textName)));
        assertEquals("vikram.singh@field.example", text(profile.findViewById(R.id.textEmailId)));
        assertEquals("EMP1002", text(profile.findViewById(R.id.textEmployeeId)));
        assertEquals("+91 91234 56789", text(profile.findViewById(R.id.textPhoneNumber)));
        // The stored department is empty, so the screen shows N/A in its place.
        assertEquals("N/A", text(profile.findViewById(R.id.textDepartment)));
        assertEquals("Drilling Supervisor", text(profile.findViewById(R.id.textDesignation)));
        assertEquals("East Valley Drilling", text(profile.findViewById(R.id.textProjectName)));

        // The two buttons switch cards: exactly one of the profile and password cards is visible
        // at a time.
        profile.findViewById(R.id.btnChangePassword).performClick();
        assertEquals(View.GONE, profile.findViewById(R.id.cardProfileDetails).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.cardChangePassword).getVisibility());
        profile.findViewById(R.id.btnProfile).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.cardProfileDetails).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.cardChangePassword).getVisibility());
    }

    /**
     * Types the current password and the new one twice, confirms the request, closes the dialog
     * that answers and returns its message, so each call leaves the screen ready for the next.
     */
    private String changePassword(UserProfileActivity profile, String current, String next, String title) {
        type(profile, R.id.etCurrentPassword, current);
        type(profile, R.id.etNewPassword, next);
        type(profile, R.id.etConfirmPassword, next);
        profile.findViewById(R.id.btnChangePwd).performClick();
        waitForDialog("Are you sure?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog answer = waitForDialog(title);
        answer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return shadowOf(answer).getMessage().toString();
    }

    @Test
    public void changesThePasswordOnlyWithTheRightCurrentOne() {
        // A different account from the one in showsTheStoredProfileAndSwitchesTabs, so changing
        // its password leaves that test's login intact.
        UserProfileActivity profile = profileOf("asha.rao@field.example", "Rock@2024");
        View change = profile.findViewById(R.id.btnChangePwd);
        // Each click reports only the first empty field: current, then new, then confirmation.
        change.performClick();
        assertEquals("Enter Current Password", error(profile, R.id.etCurrentPassword));
        type(profile, R.id.etCurrentPassword, "Rock@2024");
        change.performClick();
        assertEquals("Enter New Password", error(profile, R.id.etNewPassword));
        type(profile, R.id.etNewPassword, "Basalt#1");
        change.performClick();
        assertEquals("Confirm New Password", error(profile, R.id.etConfirmPassword));
        type(profile, R.id.etConfirmPassword, "Basalt#2");
        change.performClick();
        // The mismatch is caught on the device, and no confirmation dialog appears.
        assertEquals("Password Mismatched!", error(profile, R.id.etConfirmPassword));

        // A wrong current password is refused with the title ERROR!, and the password stays as it
        // was.
        assertEquals("Current password is incorrect!", changePassword(profile, "wrong", "Basalt#1", "ERROR!"));
        assertEquals("Password changed successfully!", changePassword(profile, "Rock@2024", "Basalt#1", "Success!"));
        // The new password is now the current one; this also restores the user for other tests.
        assertEquals("Password changed successfully!", changePassword(profile, "Basalt#1", "Rock@2024", "Success!"));
    }
}
