/*
 * Shows one saved form record as read-only fields and, for a record stored on the device, lets the
 * user upload it and then remove it locally. onCreate reads the launching intent. A remote record
 * arrives as string extras that fill the fields directly, and the submit button is hidden. A local
 * record is loaded by id from the database on a background thread and handed to updateUI on the
 * main thread. Submitting sends the loaded record through UploadTask, whose callbacks show a
 * progress dialog and then read the server's JSON reply; on success the row for formId is deleted
 * before the screen closes.
 */
package com.pellatec.georocks.ui.form_details;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.pellatec.georocks.R;
import com.pellatec.georocks.common.Constants;
import com.pellatec.georocks.database.AppDatabase;
import com.pellatec.georocks.database.AppExecutors;
import com.pellatec.georocks.database.entity.FormTable;
import com.pellatec.georocks.databinding.ActivityFormDetailsBinding;
import com.pellatec.georocks.utils.UploadTask;
import com.techiness.progressdialoglibrary.ProgressDialog;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogAnimation;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;
import com.thecode.aestheticdialogs.OnDialogClickListener;

import es.dmoral.toasty.Toasty;

import io.paperdb.Paper;

import ir.androidexception.andexalertdialog.AndExAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements UploadTask.UploadCallback so the upload started in sendDataToServer reports back
 * through onPreExecute before sending and onPostExecute with the reply.
 */
public class ActivityFormDetails extends AppCompatActivity implements UploadTask.UploadCallback{
    ActivityFormDetailsBinding binding;
    /**
     * True when the record comes from the local database and may be submitted; false when it is
     * display-only data passed in the intent. It defaults to true if the extra is absent.
     */
    boolean isFromLocal;
    /**
     * Database id of the local record. It is read from the intent, set again from the record
     * itself in sendDataToServer, and used by the success handler to delete that row.
     */
    int formId;

    ProgressDialog progressDialog;

    /**
     * Set only by the background read in the local branch, so it stays null in remote mode and
     * until that read finishes; the submit handler checks for this.
     */
    FormTable formTableData;

    /**
     * Written by the spinner item listeners in initViews when the user picks a direction.
     */
    String selectedLonDirection = null;
    String selectedLatDirection = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFormDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs before the data is filled in so that both spinners already have their adapters when
        // setSelection picks positions below.
        initViews();

        if (getIntent() != null) {
            // Missing extras fall back to id 0 and local mode, so an intent carrying neither still
            // tries to load record 0 from the database.
            formId = getIntent().getIntExtra("formId", 0);
            isFromLocal = getIntent().getBooleanExtra("isFromLocal", true);
        }

        if (!isFromLocal) {
            // A remote record has no local row, so there is nothing to upload or delete here.
            binding.btnSubmit.setVisibility(View.GONE);
            // These extra keys are the same names that sendDataToServer uses as upload parameters.
            String employeeId = getIntent().getStringExtra("empCode");
            String rigId = getIntent().getStringExtra("rigNo");
            String bhNumber = getIntent().getStringExtra("bhNo");
            String latitude = getIntent().getStringExtra("lat");
            String longitude = getIntent().getStringExtra("long");
            String latitudeLocationType = getIntent().getStringExtra("locationType");
            String longitudeLocationType = getIntent().getStringExtra("locationType1");
            String altitude = getIntent().getStringExtra("alt");
            String date = getIntent().getStringExtra("date");
            String from = getIntent().getStringExtra("from");
            String to = getIntent().getStringExtra("to");
            String run = getIntent().getStringExtra("run");
            String weightInRun = getIntent().getStringExtra("weightRecovered");
            String lithoCode = getIntent().getStringExtra("lithoCode");
            String color = getIntent().getStringExtra("color");
            String fine = getIntent().getStringExtra("fine");
            String medium = getIntent().getStringExtra("medium");
            String coarse = getIntent().getStringExtra("coarse");
            String description = getIntent().getStringExtra("description");
            String sampleStatus = getIntent().getStringExtra("sampleStatus");
            String sampleId = getIntent().getStringExtra("sampleId");
            String sampleWeight = getIntent().getStringExtra("sampleWeight");
            String photo = getIntent().getStringExtra("photo");


            binding.etRigId.setText(rigId);
            binding.etEmployeeId.setText(employeeId);
            binding.etBHNumber.setText(bhNumber);
            binding.etLatitude.setText(latitude);
            binding.etLongitude.setText(longitude);
            binding.etAltitude.setText(altitude);
            binding.etDate.setText(date);
            binding.etFrom.setText(from);
            binding.etTo.setText(to);
            binding.etRun.setText(run);
            binding.etWeight.setText(weightInRun);
            binding.etLithoCode.setText(lithoCode);
            binding.etColor.setText(color);
            binding.etFine.setText(fine);
            binding.etMedium.setText(medium);
            binding.etCoarse.setText(coarse);
            binding.etDescription.setText(description);
            binding.etSampleWeight.setText(sampleWeight);
            binding.etSampleId.setText(sampleId);

            binding.indicator.setProgressCompat(100,true);

            // Positions follow the list order built in initViews: 0 is NORTH and 1 is SOUTH. Any
            // value other than "NORTH" selects 1.
            if (latitudeLocationType.equals("NORTH")) {
                binding.mySpinnerr.setSelected(true);
                binding.mySpinnerr.setSelection(0);
            } else {
                binding.mySpinnerr.setSelected(true);
                binding.mySpinnerr.setSelection(1);
            }


            if (longitudeLocationType.equals("EAST")) {
                binding.mySpinner.setSelected(true);
                binding.mySpinner.setSelection(0);
            } else {
                binding.mySpinner.setSelected(true);
                binding.mySpinner.setSelection(1);
            }

            // performClick drives the yes/no toggle the way a tap would. The card visibility is
            // then set explicitly, and the toggle is disabled so the status cannot be changed on
            // this screen.
            if (sampleStatus.equals("yes")) {
                binding.btnYes.performClick();
                binding.etSampleId.setText(sampleId);
                binding.etSampleWeight.setText(sampleWeight);
                binding.cardSampleDetails.setVisibility(View.VISIBLE);
                binding.toggleButton.setEnabled(false);
            } else {
                binding.btnNo.performClick();
                binding.cardSampleDetails.setVisibility(View.GONE);
                binding.toggleButton.setEnabled(false);
            }

            // The photo extra is appended to the server's photo path. The placeholder image shows
            // while loading and when the load fails.
            Glide.with(this)
                    .load("https://www.forms-server.example/man/photo/" + photo)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(binding.imageSmartTV);

        } else {
            // The database read runs on the disk executor because Room rejects queries on the main
            // thread by default. Views are then updated back on the UI thread through
            // runOnUiThread.
            AppExecutors.getInstance().diskIO().execute(() -> {
                formTableData = AppDatabase.getInstance(ActivityFormDetails.this).formDao().getRecord(formId);
                runOnUiThread(() -> {
                    binding.etRigId.setText(formTableData.getRigId());
                    updateUI(formTableData);
                });
            });
        }
    }

    private void initViews() {
        Paper.init(this);
        binding.navIcon.setOnClickListener(v -> onBackPressed());

        // Asks for confirmation first. Only the positive button uploads, and only when a record
        // has been loaded and a network is available.
        binding.btnSubmit.setOnClickListener(v -> {
            new AndExAlertDialog.Builder(ActivityFormDetails.this)
                    .setTitle("Are you sure?")
                    .setMessage("Do you want to submit the data to server?")
                    .setPositiveBtnText("Yes")
                    .setNegativeBtnText("No")
                    .setImage(R.drawable.georocks, 24)
                    .setCancelableOnTouchOutside(false)
                    .OnPositiveClicked(dialogInterface -> {
                        // Until the record has been read there is nothing to send.
                        if (formTableData == null) {
                            return;
                        }
                        // Without a connection nothing is queued. The user only sees a warning and
                        // can tap submit again later.
                        if (Constants.isNetworkAvailable(this)){
                            sendDataToServer(formTableData);
                        }else {
                            Toasty.warning(this,"Your Internet Connection is not Available!",Toast.LENGTH_LONG,true).show();
                        }

                    })
                    .OnNegativeClicked(dialogInterface -> {

                    }).build();
        });


        // Paper.init at the top of this method must come before book() is used. The project name
        // is whatever was stored earlier under the "projectName" key.
        String projectName = Paper.book().read("projectName");
        binding.textProjectName.setText(projectName);

        // The insertion order fixes the spinner positions that updateUI and onCreate select by
        // index, so reordering these lists would show the wrong direction.
        List<String> horizontalCoordinateList = new ArrayList<>();
        horizontalCoordinateList.add("NORTH");
        horizontalCoordinateList.add("SOUTH");
        List<String> verticalCoordinateList = new ArrayList<>();
        verticalCoordinateList.add("EAST");
        verticalCoordinateList.add("WEST");

        ArrayAdapter<String> verticalArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, verticalCoordinateList);
        ArrayAdapter<String> horizontalArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, horizontalCoordinateList);

        binding.mySpinner.setAdapter(verticalArrayAdapter);
        binding.mySpinnerr.setAdapter(horizontalArrayAdapter);

        // Only a user pick reaches these listeners; the programmatic setSelection calls use
        // positions and do not go through them.
        binding.mySpinner.setOnSpinnerItemClickListener((position, item) -> {
            Log.e("selectedLonDirection",item);
            selectedLonDirection = item;
        });

        binding.mySpinnerr.setOnSpinnerItemClickListener((position, item) -> {
            selectedLatDirection = item;
        });

    }

    /**
     * Copies every field of a loaded record into the views, using the same spinner and
     * sample-status rules as the remote branch in onCreate. It must run on the main thread because
     * it touches views.
     */
    private void updateUI(FormTable formData) {

        binding.etRigId.setText(formData.getRigId());
        binding.etEmployeeId.setText(formData.getEmpCode());
        binding.etBHNumber.setText(formData.getBhNo());
        binding.etLatitude.setText(formData.getLat());
        binding.etLongitude.setText(formData.getLongitude());
        binding.etAltitude.setText(formData.getAlt());
        binding.etDate.setText(formData.getDate());
        binding.etFrom.setText(formData.getFrom());
        binding.etTo.setText(formData.getTo());
        binding.etRun.setText(formData.getRun());
        binding.etWeight.setText(formData.getWeightRecovered());
        binding.etLithoCode.setText(formData.getLithoCode());
        binding.etColor.setText(formData.getColor());
        binding.etFine.setText(formData.getFine());
        binding.etMedium.setText(formData.getMedium());
        binding.etCoarse.setText(formData.getCoarse());
        binding.etDescription.setText(formData.getDescription());
        binding.etSampleWeight.setText(formData.getSampleWeight());
        binding.etSampleId.setText(formData.getSampleId());

        binding.indicator.setProgressCompat(100,true);

        // Example: a stored value of "SOUTH" fails the check and selects position 1, which is
        // SOUTH in the list from initViews.
        if (formData.getLatitudeLocationType().equals("NORTH")) {
            binding.mySpinnerr.setSelected(true);
            binding.mySpinnerr.setSelection(0);
        } else {
            binding.mySpinnerr.setSelected(true);
            binding.mySpinnerr.setSelection(1);
        }

        if (formData.getLongitudeLocationType().equals("EAST")) {
            binding.mySpinner.setSelected(true);
            binding.mySpinner.setSelection(0);
        } else {
            binding.mySpinner.setSelected(true);
            binding.mySpinner.setSelection(1);
        }

        // Sample id and weight were already set above. They are set again here alongside making
        // the sample card visible.
        if (formData.getSampleStatus().equals("yes")) {
            binding.btnYes.performClick();
            binding.etSampleId.setText(formData.getSampleId());
            binding.etSampleWeight.setText(formData.getSampleWeight());
            binding.cardSampleDetails.setVisibility(View.VISIBLE);
            binding.toggleButton.setEnabled(false);
        } else {
            binding.btnNo.performClick();
            binding.cardSampleDetails.setVisibility(View.GONE);
            binding.toggleButton.setEnabled(false);
        }
        // The stored photo value is loaded as is. It is the same value that sendDataToServer
        // passes to addFile as the photo part.
        Glide.with(this)
                .load(formData.getPhoto())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(binding.imageSmartTV);
    }

    /**
     * Builds one upload with every record field as a named parameter and the photo as a file, then
     * starts it. The results arrive through the two callbacks below.
     */
    private void sendDataToServer(FormTable formData) {
        Paper.init(this);
        // formId is refreshed from the record so that the delete after a successful upload targets
        // the same row that was sent.
        formId = formData.getId();
        UploadTask uploadTask = new UploadTask("https://www.forms-server.example/man/formsave.aspx", this);

        uploadTask.addParam("empCode",formData.getEmpCode());
        uploadTask.addParam("rigNo",formData.getRigId());
        uploadTask.addParam("bhNo",formData.getBhNo());
        uploadTask.addParam("lat",formData.getLat());
        uploadTask.addParam("long",formData.getLongitude());
        uploadTask.addParam("locationType",formData.getLatitudeLocationType());
        uploadTask.addParam("locationType1",formData.getLongitudeLocationType());
        uploadTask.addParam("alt",formData.getAlt());
        uploadTask.addParam("date",formData.getDate());
        // Time is sent to the server even though this screen has no field showing it.
        uploadTask.addParam("time",formData.getTime());
        uploadTask.addParam("from",formData.getFrom());
        uploadTask.addParam("to",formData.getTo());
        uploadTask.addParam("run",formData.getRun());
        uploadTask.addParam("weightRecovered",formData.getWeightRecovered());
        uploadTask.addParam("lithoCode",formData.getLithoCode());
        uploadTask.addParam("color",formData.getColor());
        uploadTask.addParam("fine",formData.getFine());
        uploadTask.addParam("medium",formData.getMedium());
        uploadTask.addParam("coarse",formData.getCoarse());
        uploadTask.addParam("description",formData.getDescription());
        uploadTask.addParam("sampleStatus",formData.getSampleStatus());
        uploadTask.addParam("sampleId",formData.getSampleId());
        uploadTask.addParam("sampleWeight",formData.getSampleWeight());
        uploadTask.addParam("projid", formData.getProjectId());
        // The photo is the only part added as a file; every other value goes as a plain parameter.
        uploadTask.addFile("photo",formData.getPhoto());

        // execute runs the request and calls onPreExecute first and onPostExecute afterward.
        uploadTask.execute();
    }

    /**
     * Creates the progress dialog that onPostExecute dismisses, so the dialog depends on this
     * callback running first. The theme and mode arguments are passed to the library as given.
     */
    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(ActivityFormDetails.this);
        progressDialog.setTheme(1);
        progressDialog.setMode(4);
        progressDialog.setTitle("Submitting Data Please Wait!!!");
        progressDialog.show();
    }

    /**
     * Decides the outcome from the statusCode field in the JSON body, not from the responseCode
     * argument.
     */
    @Override
    public void onPostExecute(int responseCode, String response) {
        progressDialog.dismiss();

        JSONObject responseObject = null;
        try {
            // A body that is not a JSON object, or one without a statusCode key, throws
            // JSONException and ends in the warning toast in the catch block.
            responseObject = new JSONObject(response);
            // statusCode is read as a string, so the reply counts as a success only when it is
            // exactly "200".
            if (responseObject.getString("statusCode").equals("200")) {
                new AestheticDialog.Builder(this, DialogStyle.FLAT, DialogType.SUCCESS)
                        .setTitle("Success")
                        .setMessage("Data has been submitted to server!!!")
                        .setCancelable(false)
                        .setDarkMode(true)
                        .setGravity(Gravity.CENTER)
                        .setDarkMode(false)
                        .setAnimation(DialogAnimation.SHRINK)
                        .setOnClickListener(new OnDialogClickListener() {
                            @Override
                            public void onClick(AestheticDialog.Builder builder) {
                                // The row is removed only after the user acknowledges success, so
                                // closing the dialog is what triggers deletion.
                                builder.dismiss();
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    // This runs on the disk executor for the same reason as the
                                    // load. Going back happens only after the delete returns, so
                                    // the previous screen no longer sees this record.
                                    AppDatabase.getInstance(ActivityFormDetails.this).formDao().deleteById(formId);

                                    runOnUiThread(() -> onBackPressed());
                                });
                            }
                        })
                        .show();

            } else {
                // On failure the local row is kept, so the user can submit the same record again.
                new AestheticDialog.Builder(this, DialogStyle.FLAT, DialogType.ERROR)
                        .setTitle("Failed!")
                        .setMessage("Not able to submit data!")
                        .setCancelable(false)
                        .setDarkMode(true)
                        .setGravity(Gravity.CENTER)
                        .setDarkMode(false)
                        .setAnimation(DialogAnimation.SHRINK)
                        .setOnClickListener(new OnDialogClickListener() {
                            @Override
                            public void onClick(AestheticDialog.Builder builder) {
                                builder.dismiss();
                            }
                        })
                        .show();
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed is treated as a failed submit, and the local record is
            // kept.
            e.printStackTrace();
            Toasty.warning(this, "Not able to submit data!", Toast.LENGTH_LONG, true).show();
        }

    }
}
