/*
 * Opens the draft list the way the dashboard's draft card does and checks what it shows. With no
 * drafts only the no-records image appears; with two drafts, one of them with a photo, each gets a
 * row showing its BH number, date and sync icon. Tapping a row's view button opens the details
 * screen filled with that draft.
 */
package com.pellatec.georocks;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatec.georocks.ui.formList.FormListActivity;
import com.pellatec.georocks.ui.form_details.ActivityFormDetails;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The draft list and a draft's details, on the device. */
public class DraftListTest extends ScreenTestBase {

    private FormListActivity draftList() {
        // The intent the dashboard's draft card sends.
        return Robolectric.buildActivity(FormListActivity.class,
                new Intent(app, FormListActivity.class).putExtra("isFromLocal", true)).setup().get();
    }

    @Test
    public void noDraftsShowsTheNoRecordsImage() {
        // No drafts are saved first, so this screen sees an empty store.
        FormListActivity list = draftList();
        waitFor("the no-records image", () -> list.findViewById(R.id.ivNoRecords).getVisibility() == View.VISIBLE);
    }

    @Test
    public void draftsAreListedAndOpenWhole() throws Exception {
        draft("RIG-1", null);
        draft("RIG-2", photo(120, 90).getAbsolutePath());
        FormListActivity list = draftList();
        RecyclerView rows = list.findViewById(R.id.rvFormList);
        // Rows are found by rig id, and the test waits because the list fills after setup.
        waitFor("both rows", () -> row(rows, "RIG-1") != null && row(rows, "RIG-2") != null);
        View row = row(rows, "RIG-2");
        assertEquals("BH-RIG-2", text(row.findViewById(R.id.tvBhNumber)));
        assertEquals("17-12-2026 - 10:15 AM", text(row.findViewById(R.id.tvDate)));
        // The sync icon shows on a stored draft's row, and the no-records image is hidden once
        // rows exist.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivSync).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.ivNoRecords).getVisibility());

        row.findViewById(R.id.btnView).performClick();
        ActivityFormDetails details = next(list, ActivityFormDetails.class);
        // The details screen fills its fields after it opens, so the test waits until the rig id
        // appears.
        waitFor("the draft's fields", () -> "RIG-2".equals(text(details.findViewById(R.id.etRigId))));
        assertShowsDraft(details, "EMP1001", "RIG-2");
        // A draft's details keep the sample card visible and offer submit.
        assertEquals(View.VISIBLE, details.findViewById(R.id.cardSampleDetails).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnSubmit).getVisibility());
    }
}
