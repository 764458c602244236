/*
 * Base class for the screen tests. Each test starts from empty Paper storage, an empty form table
 * and a Wi-Fi network. Screens are then driven by clicks and typed text, and waitFor turns the
 * main looper until a condition holds or 20 seconds pass. Screens are chained by taking the intent
 * one screen started and building the next activity from it, so extras travel as in the app.
 * draft() and assertShowsDraft() share one fixed set of field values, so a stored draft can be
 * checked field by field wherever it later shows up.
 */
package com.pellatec.georocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellatec.georocks.database.AppDatabase;
import com.pellatec.georocks.database.AppExecutors;
import com.pellatec.georocks.database.entity.FormTable;
import com.pellatec.georocks.ui.dashboard.ActivityDashboard;
import com.pellatec.georocks.ui.login.ActivityLogin;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Screens run under Robolectric as the app joins them: each test starts where the app starts a
 * screen and follows the intents it sends. Work on the disk executor, Volley, Retrofit and the
 * upload comes back through the main looper, which waitFor keeps turning.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    /**
     * Set in clearStorage() before every test; photo(), draft() and drafts() read it, so it is
     * null until that method has run.
     */
    protected Application app;

    @Before
    public void clearStorage() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Paper needs init before any book() call; destroy() then drops every key, including
        // regId, projectId and bhCode, which draft() and the splash screen read.
        Paper.init(app);
        Paper.book().destroy();
        // Goes through the same disk executor as the screens and waits for it, so the table is
        // empty before the test's first screen queries it.
        onDisk(() -> {
            AppDatabase.getInstance(app).formDao().deleteAllRecords();
            return null;
        });
        setNetwork(true);
    }

    /**
     * online true adds the Wi-Fi transport and false leaves the capabilities with none; they are
     * set on the active network, which is where network checks look.
     */
    protected void setNetwork(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Runs work on the app's disk executor, as the screens do, and waits for its result. */
    protected static <T> T onDisk(Callable<T> work) throws Exception {
        // The FutureTask carries the result or the thrown exception back to the test thread; get()
        // blocks until the executor has run the work and wraps a failure in an ExecutionException.
        FutureTask<T> task = new FutureTask<>(work);
        AppExecutors.getInstance().diskIO().execute(task);
        return task.get();
    }

    /**
     * Polls until the condition holds, failing with the given name after 20000 ms. Each round
     * idles the main looper before checking, so results that background work posted back are
     * delivered first. A condition that already holds returns on the first round.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The pause leaves time for the executor and network threads to post their
                // results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Re-setting the flag makes each later sleep throw at once, so from here the loop
                // polls without pausing until the condition holds or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        fail("Timed out waiting for " + what);
    }

    /** The screen that `from` started next, created from that very intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so a second next() for the
        // same start finds nothing; logIn only peeks before calling this.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, with the started intent and
        // its extras, such as formId, time and photo.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Matches only a dialog that is still showing and whose title equals title exactly, so an
     * earlier dismissed dialog with the same title is not taken.
     */
    protected static AlertDialog waitForDialog(String title) {
        waitFor("dialog " + title, () -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing()
                    && title.equals(shadowOf(dialog).getTitle().toString());
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Throws ClassCastException for a view that is not a TextView; AwesomeSpinner extends
     * AppCompatTextView, so spinner values read the same way.
     */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * setText goes straight to the view, with no key events, but any TextWatcher on the field
     * still fires.
     */
    protected static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /**
     * The message set by setError, or null when the field has none.
     */
    protected static CharSequence error(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getError();
    }

    /** Picks an item of an AwesomeSpinner the way a person does: open its list, tap the item. */
    protected static void pick(View spinner, String item) {
        // The click must open the list dialog; if it opens none (AwesomeSpinner shows nothing for
        // an empty or missing adapter), the latest dialog is an older one or null.
        spinner.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (item.equals(items.getItemAtPosition(i))) {
                // Runs the item's click listener, which in AwesomeSpinner calls setSelection and
                // so its own listener too.
                shadowOf(dialog).clickOnItem(i);
                return;
            }
        }
        fail("no item " + item);
    }

    /** Lays the list out tall enough for every row and returns the row showing rigId. */
    protected static View row(RecyclerView list, String rigId) {
        // RecyclerView makes views only for rows that fit, so a 1080 x 50000 layout gives every
        // row a child as long as the rows fit in 50000 pixels. The method returns null when no row
        // shows rigId, which waitFor callers treat as not loaded yet.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 50000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row must hold a tvRigNumber TextView, or this throws.
            if (rigId.equals(text(row.findViewById(R.id.tvRigNumber)))) {
                return row;
            }
        }
        return null;
    }

    /** A photo file as the camera leaves it, width x height pixels. */
    protected File photo(int width, int height) throws IOException {
        // createTempFile gives each call a unique name in the app's cache dir; width and height
        // must be above zero, or createBitmap throws.
        File file = File.createTempFile("photo", ".jpg", app.getCacheDir());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(150, 110, 80));
        // Closing the stream finishes the JPEG before the path is handed out, so a caller that
        // compares bytes reads the whole file.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A draft as step 3 stores it, with every field filled. */
    protected FormTable draft(String rigId, String photoPath) throws Exception {
        // Every value is fixed, so assertShowsDraft can expect it. The employee code and project
        // come from Paper and fall back to EMP1001 and P-301, since clearStorage empties the book
        // unless the test writes regId or projectId.
        FormTable form = new FormTable();
        form.setEmpCode(Paper.book().read("regId", "EMP1001"));
        form.setProjectId(Paper.book().read("projectId", "P-301"));
        form.setRigId(rigId);
        // The borehole number and sample id derive from rigId: for "RIG-D" they are "BH-RIG-D" and
        // "S-RIG-D".
        form.setBhNo("BH-" + rigId);
        form.setLat("23.34");
        form.setLongitude("85.31");
        form.setLatitudeLocationType("NORTH");
        form.setLongitudeLocationType("WEST");
        form.setAlt("612");
        form.setDate("17-12-2026");
        form.setTime("10:15 AM");
        form.setFrom("10");
        form.setTo("12.5");
        form.setRun("2.5");
        form.setWeightRecovered("4.2");
        form.setLithoCode("GRN");
        form.setColor("Grey");
        form.setFine("40");
        form.setMedium("35");
        form.setCoarse("25");
        form.setDescription("Coarse grained granite");
        // A "yes" status is what assertShowsDraft checks through the btnYes control being checked.
        form.setSampleStatus("yes");
        form.setSampleId("S-" + rigId);
        form.setSampleWeight("1.5");
        // May be null; aRefusedUploadKeepsTheDraft stores a draft without a photo.
        form.setPhoto(photoPath);
        // Inserted through the DAO on the disk executor, waiting for it, so the row exists before
        // any screen loads the list.
        onDisk(() -> {
            AppDatabase.getInstance(app).formDao().insert(form);
            return null;
        });
        return form;
    }

    /** The details screen shows every field of a form that draft() made. */
    protected static void assertShowsDraft(Activity details, String empCode, String rigId) {
        assertEquals(empCode, text(details.findViewById(R.id.etEmployeeId)));
        assertEquals(rigId, text(details.findViewById(R.id.etRigId)));
        assertEquals("BH-" + rigId, text(details.findViewById(R.id.etBHNumber)));
        assertEquals("23.34", text(details.findViewById(R.id.etLatitude)));
        assertEquals("85.31", text(details.findViewById(R.id.etLongitude)));
        // my_spinnerr shows the latitude type (NORTH) and my_spinner the longitude type (WEST).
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
        assertEquals("S-" + rigId, text(details.findViewById(R.id.etSampleId)));
        assertEquals("1.5", text(details.findViewById(R.id.etSampleWeight)));
    }

    /**
     * Runs the query on the disk executor, so it sees every write queued there before it.
     */
    protected List<FormTable> drafts() throws Exception {
        return onDisk(() -> AppDatabase.getInstance(app).formDao().getAllRecords());
    }

    /** Logs in through the login screen against the server stand-in and returns the dashboard. */
    protected ActivityDashboard logIn(String userId, String password) {
        // Built without an intent, as the app starts it; the credentials are set on the fields
        // directly.
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((TextView) login.findViewById(R.id.etUserId)).setText(userId);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Peeks rather than takes, so next() below can still take the intent and check that it
        // opens the dashboard.
        waitFor("the dashboard", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, ActivityDashboard.class);
    }
}
