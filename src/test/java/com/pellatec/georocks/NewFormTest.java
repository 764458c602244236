/*
 * Walks a new survey form through its three screens and checks where it ends up. Each Next or
 * Submit click reports only the first field that fails, so the helpers fill fields one by one and
 * check each message in order. Step one passes its values to step two as extras, and step two
 * passes those together with its own to step three. Step three requires percentages that add up to
 * exactly 100, a description, a sample status and a photo taken after the camera permission is
 * granted. It then saves one draft holding every value and a photo scaled down to a third of each
 * side.
 */
package com.pellatec.georocks;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.pellatec.georocks.database.entity.FormTable;
import com.pellatec.georocks.ui.dashboard.ActivityDashboard;
import com.pellatec.georocks.ui.form.FormActivity;
import com.pellatec.georocks.ui.form_three.FormThreeActivity;
import com.pellatec.georocks.ui.form_two.FormTwoActivity;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A new form through its three steps into the drafts. */
public class NewFormTest extends ScreenTestBase {

    /**
     * Every screen reads the employee, project and project name from Paper; offline, the finished
     * form is kept as a local draft.
     */
    @Before
    public void loggedIn() {
        Paper.book().write("regId", "EMP1001");
        Paper.book().write("projectId", "P-301");
        Paper.book().write("projectName", "North Ridge Exploration");
        setNetwork(false);
    }

    /**
     * The order of checks is rig id, BH number, latitude, longitude, latitude direction, longitude
     * direction, altitude; the two direction checks show toasts, not field errors.
     */
    private FormTwoActivity stepOne() {
        FormActivity form = Robolectric.buildActivity(FormActivity.class).setup().get();
        assertEquals("EMP1001", text(form.findViewById(R.id.etEmployeeId)));
        assertEquals("North Ridge Exploration", text(form.findViewById(R.id.textProjectName)));
        View next = form.findViewById(R.id.btnNext);

        next.performClick();
        assertEquals("Enter RIG ID!", error(form, R.id.etRigId));
        type(form, R.id.etRigId, "RIG-9");
        next.performClick();
        assertEquals("Enter BH Number!", error(form, R.id.etBHNumber));
        type(form, R.id.etBHNumber, "BH-12");
        next.performClick();
        assertEquals("Enter Latitude!", error(form, R.id.etLatitude));
        type(form, R.id.etLatitude, "23.34");
        next.performClick();
        assertEquals("Enter Longitude!", error(form, R.id.etLongitude));
        type(form, R.id.etLongitude, "85.31");
        next.performClick();
        assertEquals("Select Latitude Direction!", ShadowToast.getTextOfLatestToast());
        // my_spinnerr holds the latitude direction and my_spinner the longitude one, as the
        // following toasts show.
        pick(form.findViewById(R.id.my_spinnerr), "SOUTH");
        next.performClick();
        assertEquals("Select Longitude Direction!", ShadowToast.getTextOfLatestToast());
        pick(form.findViewById(R.id.my_spinner), "EAST");
        next.performClick();
        assertEquals("Enter Alt!", error(form, R.id.etAltitude));
        type(form, R.id.etAltitude, "612");
        next.performClick();
        return next(form, FormTwoActivity.class);
    }

    @Test
    public void stepOneChecksEachFieldInOrderAndPassesThemOn() {
        // Each typed value reaches step two under its own extra key, exactly as typed.
        Intent extras = stepOne().getIntent();
        assertEquals("RIG-9", extras.getStringExtra("rigId"));
        assertEquals("BH-12", extras.getStringExtra("bhNumber"));
        assertEquals("23.34", extras.getStringExtra("lat"));
        assertEquals("85.31", extras.getStringExtra("long"));
        assertEquals("SOUTH", extras.getStringExtra("latitudeLocationType"));
        assertEquals("EAST", extras.getStringExtra("longitudeLocationType"));
        assertEquals("612", extras.getStringExtra("alt"));
    }

    /**
     * The date field starts at today's date, with day and month not zero-padded; Calendar.MONTH
     * counts from zero, hence the +1.
     */
    private FormThreeActivity stepTwo(FormTwoActivity form) {
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.DAY_OF_MONTH) + "-" + (today.get(Calendar.MONTH) + 1) + "-"
                + today.get(Calendar.YEAR), text(form.findViewById(R.id.etDate)));
        View next = form.findViewById(R.id.btnNext);

        next.performClick();
        assertEquals("Enter From!", error(form, R.id.etFrom));
        type(form, R.id.etFrom, "10");
        next.performClick();
        assertEquals("Enter To!", error(form, R.id.etTo));
        type(form, R.id.etTo, "12.5");
        // The run is filled in as soon as To is typed: 12.5 - 10 = 2.5.
        assertEquals("2.5", text(form.findViewById(R.id.etRun)));
        next.performClick();
        assertEquals("Enter Weight!", error(form, R.id.etWeight));
        type(form, R.id.etWeight, "4.2");
        next.performClick();
        assertEquals("Enter Litho Code!", error(form, R.id.etLithoCode));
        type(form, R.id.etLithoCode, "GRN");
        next.performClick();
        assertEquals("Enter Color!", error(form, R.id.etColor));
        type(form, R.id.etColor, "Grey");
        next.performClick();
        return next(form, FormThreeActivity.class);
    }

    @Test
    public void stepTwoComputesTheRunAndPassesEverythingOn() {
        Intent extras = stepTwo(stepOne()).getIntent();
        // Step one's values are passed on again with step two's, so step three sees all of them.
        assertEquals("RIG-9", extras.getStringExtra("rigId"));
        assertEquals("SOUTH", extras.getStringExtra("latitudeLocationType"));
        assertEquals("10", extras.getStringExtra("from"));
        assertEquals("12.5", extras.getStringExtra("to"));
        assertEquals("2.5", extras.getStringExtra("run"));
        assertEquals("4.2", extras.getStringExtra("weight"));
        assertEquals("GRN", extras.getStringExtra("lithoCode"));
        assertEquals("Grey", extras.getStringExtra("selectedColor"));
    }

    /**
     * 40 + 35 = 75 keeps submit disabled; a coarse value of 30 would make 105, so the dialog
     * appears, the field is cleared and the total stays 75%; 25 brings it to exactly 100 and
     * enables submit.
     */
    @Test
    public void percentagesMayNotPassOneHundred() {
        FormThreeActivity form = stepTwo(stepOne());
        View submit = form.findViewById(R.id.btnSubmit);
        type(form, R.id.etFine, "40");
        type(form, R.id.etMedium, "35");
        assertFalse(submit.isEnabled());
        type(form, R.id.etCoarse, "30");
        assertEquals("Invalid", shadowOf(waitForDialog("Invalid")).getTitle().toString());
        assertEquals("", text(form.findViewById(R.id.etCoarse)));
        assertEquals("75%", text(form.findViewById(R.id.textPercentage)));
        type(form, R.id.etCoarse, "25");
        assertEquals("100%", text(form.findViewById(R.id.textPercentage)));
        assertTrue(submit.isEnabled());
    }

    @Test
    public void stepThreeTakesAPhotoAndSavesTheDraft() throws Exception {
        FormThreeActivity form = stepTwo(stepOne());
        View submit = form.findViewById(R.id.btnSubmit);
        type(form, R.id.etFine, "40");
        type(form, R.id.etMedium, "35");
        type(form, R.id.etCoarse, "25");

        // Submit checks in order: description, sample status, then sample id and weight, then the
        // photo.
        submit.performClick();
        assertEquals("Enter Description!", error(form, R.id.etDescription));
        type(form, R.id.etDescription, "Coarse grained granite");
        submit.performClick();
        assertEquals("Please select Sample Status!", ShadowToast.getTextOfLatestToast());
        // Yes opens the sample card, which adds the sample id and weight checks.
        form.findViewById(R.id.btnYes).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.cardSampleDetails).getVisibility());
        submit.performClick();
        assertEquals("Enter Sample Id!", error(form, R.id.etSampleId));
        type(form, R.id.etSampleId, "S-77");
        submit.performClick();
        assertEquals("Enter Sample Weight!", error(form, R.id.etSampleWeight));
        type(form, R.id.etSampleWeight, "1.5");
        submit.performClick();
        assertEquals("Please capture photo!", ShadowToast.getTextOfLatestToast());

        // The camera waits for the permission answer; after a denial a tap explains and asks again.
        View tile = form.findViewById(R.id.imageSmartTV);
        tile.performClick();
        // After a denial no camera intent may follow; a null next start also passes.
        answerPermissions(form, PERMISSION_DENIED);
        ShadowActivity.IntentForResult next = shadowOf(form).peekNextStartedActivityForResult();
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, next == null ? null : next.intent.getAction());
        // With a rationale due, the tap first shows the toast, then asks again; that new request
        // is the one answered next.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        tile.performClick();
        assertEquals("Camera, storage and location permissions are needed to capture the photo!",
                ShadowToast.getTextOfLatestToast());
        answerPermissions(form, PERMISSION_GRANTED);

        // The camera app writes a 1500 x 1200 photo into the file it was handed.
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is told where to write, and the test writes the photo to that uri the way a
        // camera app would.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (InputStream in = new FileInputStream(photo(1500, 1200));
             OutputStream out = app.getContentResolver().openOutputStream(output)) {
            in.transferTo(out);
        }
        // The data is null because the photo is already at the output uri.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Once a photo is taken, the capture tile is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.llSmartTvImage).getVisibility());

        submit.performClick();
        // Saving takes two dialogs, a confirmation and a success notice, before the dashboard
        // opens.
        AlertDialog confirm = waitForDialog("Are you sure?");
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog success = waitForDialog("Success");
        success.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(form, ActivityDashboard.class);

        List<FormTable> drafts = drafts();
        assertEquals(1, drafts.size());
        FormTable draft = drafts.get(0);
        assertEquals("EMP1001", draft.getEmpCode());
        assertEquals("P-301", draft.getProjectId());
        assertEquals("RIG-9", draft.getRigId());
        assertEquals("BH-12", draft.getBhNo());
        assertEquals("23.34", draft.getLat());
        assertEquals("85.31", draft.getLongitude());
        assertEquals("SOUTH", draft.getLatitudeLocationType());
        assertEquals("EAST", draft.getLongitudeLocationType());
        assertEquals("612", draft.getAlt());
        assertEquals("2.5", draft.getRun());
        assertEquals("4.2", draft.getWeightRecovered());
        assertEquals("GRN", draft.getLithoCode());
        assertEquals("Grey", draft.getColor());
        assertEquals("40", draft.getFine());
        assertEquals("35", draft.getMedium());
        assertEquals("25", draft.getCoarse());
        assertEquals("Coarse grained granite", draft.getDescription());
        assertEquals("yes", draft.getSampleStatus());
        assertEquals("S-77", draft.getSampleId());
        assertEquals("1.5", draft.getSampleWeight());
        // The time is kept as hours, minutes and AM or PM only.
        assertTrue(draft.getTime().matches("\\d\\d:\\d\\d [AP]M"));

        // compressImage rewrote the photo at a third of each side.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(draft.getPhoto(), bounds);
        // 1500 / 3 = 500 and 1200 / 3 = 400.
        assertEquals(500, bounds.outWidth);
        assertEquals(400, bounds.outHeight);
    }

    /** Answers the permission request that the screen started last, as the system does. */
    private void answerPermissions(Activity form, int result) {
        // The request arrives as a REQUEST_PERMISSIONS intent; the permission names come from its
        // extras, so the answer covers whatever the screen asked for.
        Intent ask = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, result);
        if (result == PERMISSION_GRANTED) {
            // Granting on the application as well means later permission checks agree with the
            // answer given.
            shadowOf(app).grantPermissions(names);
        }
        // The result carries the same names and one result per name, in the form the system
        // returns.
        shadowOf(form).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void aSmallPhotoIsKeptAsItIs() throws Exception {
        // At 800 x 600 the photo is small enough that compressImage must not rewrite it, so the
        // file size stays the same.
        File small = photo(800, 600);
        long size = small.length();
        FormThreeActivity.compressImage(small.getAbsolutePath());
        assertEquals(size, small.length());
    }
}
