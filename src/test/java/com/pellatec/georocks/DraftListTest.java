package com.pellatec.georocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatec.georocks.ui.formList.FormListActivity;
import com.pellatec.georocks.ui.form_details.ActivityFormDetails;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 8 and 10 for drafts on the device. */
public class DraftListTest extends ScreenTestBase {

    private FormListActivity draftList() {
        // The intent the dashboard's draft card sends.
        return Robolectric.buildActivity(FormListActivity.class,
                new Intent(app, FormListActivity.class).putExtra("isFromLocal", true)).setup().get();
    }

    @Test
    public void noDraftsShowsTheNoRecordsImage() {
        FormListActivity list = draftList();
        waitFor("the no-records image", () -> list.findViewById(R.id.ivNoRecords).getVisibility() == View.VISIBLE);
    }

    @Test
    public void draftsAreListedAndOpenWhole() throws Exception {
        draft("RIG-1", null);
        draft("RIG-2", photo(120, 90).getAbsolutePath());
        FormListActivity list = draftList();
        RecyclerView rows = list.findViewById(R.id.rvFormList);
        waitFor("both rows", () -> row(rows, "RIG-1") != null && row(rows, "RIG-2") != null);
        View row = row(rows, "RIG-2");
        assertEquals("BH-RIG-2", text(row.findViewById(R.id.tvBhNumber)));
        assertEquals("17-12-2026 - 10:15 AM", text(row.findViewById(R.id.tvDate)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivSync).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.ivNoRecords).getVisibility());

        row.findViewById(R.id.btnView).performClick();
        ActivityFormDetails details = next(list, ActivityFormDetails.class);
        waitFor("the draft's fields", () -> "RIG-2".equals(text(details.findViewById(R.id.etRigId))));
        assertEquals("EMP1001", text(details.findViewById(R.id.etEmployeeId)));
        assertEquals("BH-RIG-2", text(details.findViewById(R.id.etBHNumber)));
        assertEquals("23.34", text(details.findViewById(R.id.etLatitude)));
        assertEquals("85.31", text(details.findViewById(R.id.etLongitude)));
        assertEquals("NORTH", text(details.findViewById(R.id.my_spinnerr)));
        assertEquals("WEST", text(details.findViewById(R.id.my_spinner)));
        assertEquals("612", text(details.findViewById(R.id.etAltitude)));
        assertEquals("17-12-2026", text(details.findViewById(R.id.etDate)));
        assertEquals("10", text(details.findViewById(R.id.etFrom)));
        assertEquals("12.5", text(details.findViewById(R.id.etTo)));
        assertEquals("2.5", text(details.findViewById(R.id.etRun)));
        assertEquals("4.2", text(details.findViewById(R.id.etWeight)));
        assertEquals("GRN", text(details.findViewById(R.id.etLithoCode)));
        assertEquals("Grey", text(details.findViewById(R.id.etColor)));
        assertEquals("40", text(details.findViewById(R.id.etFine)));
        assertEquals("35", text(details.findViewById(R.id.etMedium)));
        assertEquals("25", text(details.findViewById(R.id.etCoarse)));
        assertEquals("Coarse grained granite", text(details.findViewById(R.id.etDescription)));
        assertTrue(((Checkable) details.findViewById(R.id.btnYes)).isChecked());
        assertEquals(View.VISIBLE, details.findViewById(R.id.cardSampleDetails).getVisibility());
        assertEquals("S-RIG-2", text(details.findViewById(R.id.etSampleId)));
        assertEquals("1.5", text(details.findViewById(R.id.etSampleWeight)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnSubmit).getVisibility());
    }
}
