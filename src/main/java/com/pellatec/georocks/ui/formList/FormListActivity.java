/*
 * Lists saved forms either from the local database or from the server, and lets the user open a
 * form or upload one. The launching intent's isFromLocal extra chooses the source. Local rows are
 * read on the disk executor and pushed to the adapter on the main thread. Server rows arrive
 * through FormListPresenter, which calls back through the FormListContract.View methods. Uploading
 * a local row goes through UploadTask, whose onPreExecute and onPostExecute callbacks show
 * progress and then the result. The formId field carries the uploaded row's id from
 * sendDataToServer to the success dialog, which deletes that row and reloads the list.
 */
package com.pellatec.georocks.ui.formList;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellatec.georocks.R;
import com.pellatec.georocks.adapters.FormListAdapter;
import com.pellatec.georocks.common.Constants;
import com.pellatec.georocks.database.AppDatabase;
import com.pellatec.georocks.database.AppExecutors;
import com.pellatec.georocks.database.entity.FormTable;
import com.pellatec.georocks.databinding.ActivityFormListBinding;
import com.pellatec.georocks.ui.form_details.ActivityFormDetails;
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FormListActivity extends AppCompatActivity implements FormListAdapter.FormClickListener, UploadTask.UploadCallback, FormListContract.View {
    /**
     * Defaults to true, so an intent without the extra lists local rows. It also sets the adapter
     * mode and how much data onItemClick passes to the details screen.
     */
    boolean isFromLocal = true;
    ActivityFormListBinding binding;
    FormListAdapter adapter;
    AppDatabase database;
    /**
     * Id of the row most recently passed to sendDataToServer; it is read after a successful upload
     * to delete that row from the database.
     */
    int formId = 0;
    /**
     * Employee code read from Paper storage under "regId"; it is used only as the argument to the
     * server fetch.
     */
    String empCode;
    FormListPresenter presenter;
    /**
     * Created anew in each onPreExecute and dismissed at the start of onPostExecute.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityFormListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paper must be initialised before the book read on the next line.
        Paper.init(this);

        empCode=Paper.book().read("regId");
        // The presenter gets this activity as its view, so fetch results come back through
        // onFormListFetched and onFormListFetchFailed.
        presenter = new FormListPresenter(this);

        binding.ivBack.setOnClickListener(v -> onBackPressed());

        database = AppDatabase.getInstance(this);


        if (getIntent() != null) {
            // The adapter is built only after the flag is known because it takes isFromLocal as a
            // constructor argument.
            isFromLocal = getIntent().getBooleanExtra("isFromLocal", true);
            adapter = new FormListAdapter(this, isFromLocal);
            binding.rvFormList.setAdapter(adapter);
            if (isFromLocal) {
                getOfflineFormList();
            } else {
                // Without a network, only a warning toast is shown and no fetch is started.
                if (Constants.isNetworkAvailable(FormListActivity.this)) {

                    presenter.getFormList(empCode);

                } else {
                    Toasty.warning(FormListActivity.this, "Your Internet Connection is not Available!", Toast.LENGTH_LONG, true).show();
                }
            }
        }
    }

    private void getOfflineFormList() {
        // The query runs on the disk executor, off the main thread, and every view change is
        // posted back with runOnUiThread.
        AppExecutors.getInstance().diskIO().execute(() -> {

            List<FormTable> data = database.formDao().getAllRecords();
            // Both branches hide the spinner and load the list; they differ only in whether the
            // no-records image is shown.
            if (data.size() == 0) {

                runOnUiThread(() -> {
                    binding.cProgressBar.hide();
                    binding.ivNoRecords.setVisibility(View.VISIBLE);

                    // The empty list is still handed to the adapter so rows from an earlier load
                    // are cleared, for example after the last local row is deleted following an
                    // upload.
                    adapter.putFormData(data);
                    adapter.notifyDataSetChanged();
                });
            } else {
                runOnUiThread(() -> {
                    binding.ivNoRecords.setVisibility(View.GONE);
                    binding.cProgressBar.hide();
                    adapter.putFormData(data);
                    adapter.notifyDataSetChanged();
                });

            }
        });
    }

    @Override
    public void onSyncClick(FormTable formTable) {


        // Tapping outside does not close this dialog, so the user must choose. No does nothing,
        // and the network check happens only after Yes.
        new AndExAlertDialog.Builder(this).setTitle("Are you sure?")
                .setMessage("Do you want to submit the data to server?")
                .setPositiveBtnText("Yes")
                .setNegativeBtnText("No")
                .setImage(R.drawable.georocks, 24)
                .setCancelableOnTouchOutside(false).OnPositiveClicked(s -> {
            if (Constants.isNetworkAvailable(FormListActivity.this)) {
                sendDataToServer(formTable);
            } else {
                Toasty.warning(FormListActivity.this, "Your Internet Connection is not Available!", Toast.LENGTH_LONG, true).show();
            }


        }).OnNegativeClicked(s -> {
        }).build();


    }

    @Override
    public void onItemClick(FormTable formTable) {
        // Server rows are not in the local database, so every field is sent as an intent extra.
        // For local rows only the id and the flag are passed.
        if (!isFromLocal) {
            startActivity(new Intent(FormListActivity.this, ActivityFormDetails.class)
                    .putExtra("formId", formTable.getId())
                    .putExtra("isFromLocal", isFromLocal)
                    .putExtra("empCode", formTable.getEmpCode())
                    .putExtra("rigNo", formTable.getRigId())
                    .putExtra("bhNo", formTable.getBhNo())
                    .putExtra("lat", formTable.getLat())
                    .putExtra("long", formTable.getLongitude())
                    .putExtra("locationType", formTable.getLatitudeLocationType())
                    .putExtra("locationType1", formTable.getLongitudeLocationType())
                    .putExtra("alt", formTable.getAlt())
                    .putExtra("date", formTable.getDate())
                    .putExtra("time", formTable.getTime())
                    .putExtra("from", formTable.getFrom())
                    .putExtra("to", formTable.getTo())
                    .putExtra("run", formTable.getRun())
                    .putExtra("weightRecovered", formTable.getWeightRecovered())
                    .putExtra("lithoCode", formTable.getLithoCode())
                    .putExtra("color", formTable.getColor())
                    .putExtra("fine", formTable.getFine())
                    .putExtra("medium", formTable.getMedium())
                    .putExtra("coarse", formTable.getCoarse())
                    .putExtra("description", formTable.getDescription())
                    .putExtra("sampleStatus", formTable.getSampleStatus())
                    .putExtra("sampleWeight", formTable.getSampleWeight())
                    .putExtra("sampleId", formTable.getSampleId())
                    .putExtra("photo", formTable.getPhoto())
            );
        } else {
            startActivity(new Intent(FormListActivity.this, ActivityFormDetails.class)
                    .putExtra("formId", formTable.getId())
                    .putExtra("isFromLocal", isFromLocal));
        }

    }

    private void sendDataToServer(FormTable formTable) {
        Paper.init(FormListActivity.this);
        // Stored before the asynchronous upload starts so the success handler in onPostExecute
        // knows which row to delete.
        formId = formTable.getId();


        // Parameters are collected on the task and sent when execute() runs. The keys match the
        // extras used in onItemClick, plus projid, which only the upload sends.
        UploadTask uploadTask = new UploadTask("https://forms.example/man/formsave.aspx", FormListActivity.this);
        uploadTask.addParam("empCode", formTable.getEmpCode());
        uploadTask.addParam("rigNo", formTable.getRigId());
        uploadTask.addParam("bhNo", formTable.getBhNo());
        uploadTask.addParam("lat", formTable.getLat());
        uploadTask.addParam("long", formTable.getLongitude());
        uploadTask.addParam("locationType", formTable.getLatitudeLocationType());
        uploadTask.addParam("locationType1", formTable.getLongitudeLocationType());
        uploadTask.addParam("alt", formTable.getAlt());
        uploadTask.addParam("date", formTable.getDate());
        uploadTask.addParam("time", formTable.getTime());
        uploadTask.addParam("from", formTable.getFrom());
        uploadTask.addParam("to", formTable.getTo());
        uploadTask.addParam("run", formTable.getRun());
        uploadTask.addParam("weightRecovered", formTable.getWeightRecovered());
        uploadTask.addParam("lithoCode", formTable.getLithoCode());
        uploadTask.addParam("color", formTable.getColor());
        uploadTask.addParam("fine", formTable.getFine());
        uploadTask.addParam("medium", formTable.getMedium());
        uploadTask.addParam("coarse", formTable.getCoarse());
        uploadTask.addParam("description", formTable.getDescription());
        uploadTask.addParam("sampleStatus", formTable.getSampleStatus());
        uploadTask.addParam("sampleId", formTable.getSampleId());
        uploadTask.addParam("sampleWeight", formTable.getSampleWeight());
        uploadTask.addParam("projid", formTable.getProjectId());


        // The photo goes as a file under the key "photo", not as a plain parameter.
        uploadTask.addFile("photo", formTable.getPhoto());
        // Progress and the result come back through this activity's onPreExecute and
        // onPostExecute, because the activity was passed to the task as its callback.
        uploadTask.execute();

    }

    @Override
    public void onPreExecute() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setTheme(1);
        progressDialog.setMode(4);
        progressDialog.setTitle("Submitting Data Please Wait!!!");
        progressDialog.show();
    }


    /**
     * Success depends only on the JSON "statusCode" field equalling the string "200"; responseCode
     * is not consulted. A body that is not JSON or lacks that field throws JSONException, which is
     * logged and shown as a failure toast. The local row is kept.
     */
    @Override
    public void onPostExecute(int responseCode, String response) {
        // Dismissed before parsing so the progress dialog closes whatever the response holds.
        progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);

            String statusCode = jsonObject.getString("statusCode");
            Log.e("statusCode", statusCode);

            if (statusCode.equals("200")) {

                new AestheticDialog.Builder(FormListActivity.this, DialogStyle.FLAT, DialogType.SUCCESS).setTitle("Success")
                        .setMessage("Data has been submitted to server!!!")
                        .setCancelable(false)
                        .setDarkMode(true)
                        .setGravity(Gravity.CENTER)
                        .setDarkMode(false)
                        .setAnimation(DialogAnimation.SHRINK)

                        .setOnClickListener(new OnDialogClickListener() {
                            @Override
                            public void onClick(AestheticDialog.Builder builder) {
                                builder.dismiss();

                                // The row is deleted only after the user taps the success dialog.
                                // The delete runs on the disk executor, then the reload is posted
                                // to the main thread, and getOfflineFormList queries on the disk
                                // executor again.
                                AppExecutors.getInstance().diskIO().execute(() -> {
                                    AppDatabase.getInstance(FormListActivity.this).formDao().deleteById(formId);
                                    runOnUiThread(() -> {
                                        getOfflineFormList();
                                    });
                                });
                            }
                        })
                        .show();

            } else {
                // On any status other than "200" the row stays in the database, so the user can
                // retry the upload from the list.
                new AestheticDialog.Builder(FormListActivity.this, DialogStyle.FLAT, DialogType.ERROR).setTitle("Failed!")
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
            e.printStackTrace();
            Toasty.warning(FormListActivity.this, "Not able to submit data!", Toast.LENGTH_LONG, true).show();
        }
    }

    /**
     * Does nothing; the spinner is hidden directly in getOfflineFormList and the fetch callbacks.
     */
    @Override
    public void showProgressBar() {

    }

    /**
     * Also empty, so the presenter's hide calls have no effect of their own; onFormListFetched and
     * onFormListFetchFailed hide the spinner instead.
     */
    @Override
    public void hideProgressBar() {

    }

    /**
     * Same display rules as getOfflineFormList. runOnUiThread runs at once when already on the
     * main thread.
     */
    @Override
    public void onFormListFetched(List<FormTable> response) {
        // For example, a server list of three forms hides the no-records image and shows three
        // rows, while an empty list shows the image and clears the adapter.
        if (response.size() == 0) {

            runOnUiThread(() -> {
                binding.cProgressBar.hide();
                binding.ivNoRecords.setVisibility(View.VISIBLE);

                adapter.putFormData(response);
                adapter.notifyDataSetChanged();
            });
        } else {
            runOnUiThread(() -> {
                binding.ivNoRecords.setVisibility(View.GONE);
                binding.cProgressBar.hide();
                adapter.putFormData(response);
                adapter.notifyDataSetChanged();
            });

        }
    }

    /**
     * A failed fetch leaves the list unchanged, stops the spinner and shows the message.
     */
    @Override
    public void onFormListFetchFailed(String message) {
        binding.cProgressBar.hide();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
