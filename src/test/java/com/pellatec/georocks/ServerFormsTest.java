/*
 * End-to-end tests of uploading drafts and showing server forms. Each test stores drafts through
 * the base helpers and then drives the dashboard, the local or server list, the confirmation and
 * result dialogs and the details screen, waiting with waitFor for network and disk results. The
 * main test follows one draft, whose rig id is unique per run, from the local list through the
 * upload to the server list and details, and compares the served photo bytes with the file it
 * sent.
 */
package com.pellatec.georocks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatec.georocks.database.entity.FormTable;
import com.pellatec.georocks.ui.dashboard.ActivityDashboard;
import com.pellatec.georocks.ui.formList.FormListActivity;
import com.pellatec.georocks.ui.form_details.ActivityFormDetails;

import io.paperdb.Paper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The online count, syncing a draft, the server list and a server form's details, against the
 * server stand-in.
 */
public class ServerFormsTest extends ScreenTestBase {

    /** The forms the dashboard fetched and cached, after checking that it shows their count. */
    private List<FormTable> onlineForms(ActivityDashboard dashboard) {
        // The dashboard caches the fetched list under form_list_data. The cache is checked against
        // the count shown, then deleted so the next call waits for a fresh fetch instead of
        // reading this one.
        waitFor("the online count", () -> Paper.book().contains("form_list_data"));
        List<FormTable> forms = Paper.book().read("form_list_data");
        assertEquals(String.valueOf(forms.size()), text(dashboard.findViewById(R.id.tvOnlineCount)));
        Paper.book().delete("form_list_data");
        return forms;
    }

    /**
     * The result dialog ("Success" or "Failed!") appears only after the confirmation's OK starts
     * the upload, so the two waits must run in this order.
     */
    private void confirmAndAcknowledge(String result) {
        waitForDialog("Are you sure?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForDialog(result).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void syncedDraftLeavesTheDeviceAndShowsOnTheServer() throws Exception {
        // The later checks expect EMP1002 and P-302 rather than draft()'s defaults EMP1001 and
        // P-301, so they rely on this login having stored regId and projectId in Paper.
        ActivityDashboard dashboard = logIn("vikram.singh@field.example", "Core#5678");
        // Taken before the upload, so the +1 check below holds however many forms the server
        // already has.
        int before = onlineForms(dashboard).size();
        // nanoTime makes the rig id unique per run, so the row and the uploaded form can be told
        // apart from forms left by earlier runs.
        String rig = "RIG-" + System.nanoTime();
        File photo = photo(120, 90);
        draft(rig, photo.getAbsolutePath());

        dashboard.findViewById(R.id.cardOffline).performClick();
        FormListActivity drafts = next(dashboard, FormListActivity.class);
        RecyclerView draftRows = drafts.findViewById(R.id.rvFormList);
        // The list loads its rows asynchronously; the row is looked up again below because the
        // lambda's result is not kept.
        waitFor("the draft row", () -> row(draftRows, rig) != null);
        row(draftRows, rig).findViewById(R.id.ivSync).performClick();
        confirmAndAcknowledge("Success");
        // The empty-list image shows only once the synced draft, the only row, has been removed.
        waitFor("the emptied list", () -> drafts.findViewById(R.id.ivNoRecords).getVisibility() == View.VISIBLE);
        assertEquals(0, drafts().size());

        // A new dashboard triggers a new fetch; onlineForms waits for it because the old cache key
        // was deleted.
        ActivityDashboard back = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        List<FormTable> online = onlineForms(back);
        assertEquals(before + 1, online.size());
        // Takes the last entry, expecting the server to append the new form at the end of its
        // list.
        FormTable uploaded = online.get(online.size() - 1);
        assertEquals(rig, uploaded.getRigId());
        assertEquals("P-302", uploaded.getProjectId());

        back.findViewById(R.id.cardOnline).performClick();
        FormListActivity server = next(back, FormListActivity.class);
        RecyclerView serverRows = server.findViewById(R.id.rvFormList);
        waitFor("the server row", () -> row(serverRows, rig) != null);
        View row = row(serverRows, rig);
        assertEquals(View.GONE, row.findViewById(R.id.ivSync).getVisibility());
        // Server rows join the date and time with " - "; they also hide the sync button checked
        // above.
        assertEquals("17-12-2026 - 10:15 AM", text(row.findViewById(R.id.tvDate)));

        row.findViewById(R.id.btnView).performClick();
        ActivityFormDetails details = next(server, ActivityFormDetails.class);
        assertShowsDraft(details, "EMP1002", rig);
        assertEquals("10:15 AM", details.getIntent().getStringExtra("time"));
        // A server form opens read-only: no submit button and the toggle disabled.
        assertEquals(View.GONE, details.findViewById(R.id.btnSubmit).getVisibility());
        assertFalse(details.findViewById(R.id.toggleButton).isEnabled());

        // The photo the list and the details load is the one the upload sent.
        String name = details.getIntent().getStringExtra("photo");
        // The photo extra holds a file name; the bytes must equal the local JPEG, so any resizing
        // or re-encoding on the way would fail here.
        try (InputStream in = new URL("https://www.forms-server.example/man/photo/" + name).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void aFailedFetchStopsTheServerListSpinner() {
        setNetwork(false);
        // Built directly with isFromLocal false, which opens the server list, and the failure
        // callback is then called by hand.
        FormListActivity server = Robolectric.buildActivity(FormListActivity.class,
                new Intent(app, FormListActivity.class).putExtra("isFromLocal", false)).setup().get();
        assertEquals(View.VISIBLE, server.findViewById(R.id.cProgressBar).getVisibility());
        server.onFormListFetchFailed("Oops Server Error!!!");
        // Lets anything the callback posted to the main looper run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, server.findViewById(R.id.cProgressBar).getVisibility());
        assertEquals("Oops Server Error!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedUploadKeepsTheDraft() throws Exception {
        // Makes draft() store EMP1002 instead of its EMP1001 default.
        Paper.book().write("regId", "EMP1002");
        // Without a photo, the test expects the upload to end in the "Failed!" dialog and the row
        // to stay stored.
        draft("RIG-NO-PHOTO", null);
        FormListActivity drafts = Robolectric.buildActivity(FormListActivity.class,
                new Intent(app, FormListActivity.class).putExtra("isFromLocal", true)).setup().get();
        RecyclerView rows = drafts.findViewById(R.id.rvFormList);
        waitFor("the draft row", () -> row(rows, "RIG-NO-PHOTO") != null);
        row(rows, "RIG-NO-PHOTO").findViewById(R.id.ivSync).performClick();
        confirmAndAcknowledge("Failed!");
        assertEquals(1, drafts().size());
    }

    @Test
    public void submitFromTheDetailsUploadsAndDeletesTheDraft() throws Exception {
        Paper.book().write("regId", "EMP1002");
        draft("RIG-D", photo(120, 90).getAbsolutePath());
        // clearStorage emptied the table, so the only row is this draft, and its stored id is what
        // the details screen is opened with.
        int stored = drafts().get(0).getId();
        ActivityFormDetails details = Robolectric.buildActivity(ActivityFormDetails.class,
                new Intent(app, ActivityFormDetails.class).putExtra("formId", stored).putExtra("isFromLocal", true))
                .setup().get();
        // The fields fill after an asynchronous load, so submit is pressed only once the rig id
        // shows.
        waitFor("the draft's fields", () -> "RIG-D".equals(text(details.findViewById(R.id.etRigId))));
        details.findViewById(R.id.btnSubmit).performClick();
        confirmAndAcknowledge("Success");
        // The screen finishes only after the success dialog is acknowledged, so this waits for
        // that before counting rows.
        waitFor("the screen to close", details::isFinishing);
        assertEquals(0, drafts().size());
    }
}
