/*
 * Dashboard screen that shows the project name, the number of locally stored drafts and the number
 * of forms fetched from the server. From here the user can open the new-form, offline list, online
 * list and profile screens, or log out. The class is the View for FormListPresenter: when the
 * network is available, initViews and onPostResume ask it for the employee's forms. The presenter
 * then calls back to toggle the progress bar and to deliver the list or an error message. Draft
 * counts are read from the app database on the disk executor and posted back to the UI thread.
 * Logout deletes all local form records before returning to login, and the back key opens an exit
 * dialog instead of finishing.
 */
package com.pellatec.georocks.ui.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.pellatec.georocks.R;
import com.pellatec.georocks.common.Constants;
import com.pellatec.georocks.database.AppDatabase;
import com.pellatec.georocks.database.AppExecutors;
import com.pellatec.georocks.database.entity.FormTable;
import com.pellatec.georocks.databinding.ActivityDashboardBinding;
import com.pellatec.georocks.ui.form.FormActivity;
import com.pellatec.georocks.ui.formList.FormListActivity;
import com.pellatec.georocks.ui.formList.FormListContract;
import com.pellatec.georocks.ui.formList.FormListPresenter;
import com.pellatec.georocks.ui.login.ActivityLogin;
import com.pellatec.georocks.ui.user_profile.UserProfileActivity;

import dev.shreyaspatil.MaterialDialog.BottomSheetMaterialDialog;

import es.dmoral.toasty.Toasty;

import io.paperdb.Paper;

import java.util.List;

public class ActivityDashboard extends AppCompatActivity implements FormListContract.View {
    ActivityDashboardBinding binding;

    /**
     * Created in initViews, which onCreate calls; onPostResume also uses it, so it must be set
     * before the first resume.
     */
    FormListPresenter presenter;
    /**
     * Read from Paper storage under "regId" and passed to every form-list fetch.
     */
    String empCode;
    /**
     * Holds the size of the last list delivered by the presenter.
     */
    int onlineFormCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());

        // Forces light mode before the content view is set.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(binding.getRoot());

        initViews();

        binding.cvForm1.setOnClickListener(view -> {
            startActivity(new Intent(this, FormActivity.class));
        });


        // The "isFromLocal" extra tells FormListActivity which source to list; true means the
        // locally stored records.
        binding.cardOffline.setOnClickListener(view -> {
            startActivity(new Intent(this, FormListActivity.class)
                    .putExtra("isFromLocal", true));
        });

        // The online list opens only with a connection; without one the user gets a warning toast
        // and stays here.
        binding.cardOnline.setOnClickListener(view -> {
            if (Constants.isNetworkAvailable(this)) {

                startActivity(new Intent(this, FormListActivity.class)
                        .putExtra("isFromLocal", false));
            }
            else {
                Toasty.warning(this, "Your Internet Connection is not Available!", Toast.LENGTH_LONG, true).show();
            }
        });

        binding.navIcon.setOnClickListener(view -> {
            startActivity(new Intent(this, UserProfileActivity.class));
        });

        binding.ivLogout.setOnClickListener(view -> {
            showLogoutDialog(ActivityDashboard.this);
        });

    }

    private void initViews() {
        presenter = new FormListPresenter(this);

        // Paper must be initialised before the book() reads that follow.
        Paper.init(this);
        String projectName = Paper.book().read("projectName");

        binding.textProjectName.setText(projectName);

        empCode = Paper.book().read("regId");

        // The database count runs off the main thread, and only the setText is posted back with
        // runOnUiThread.
        AppExecutors.getInstance().diskIO().execute(() -> {
            int count = AppDatabase.getInstance(this).formDao().getCount();
            runOnUiThread(() -> binding.textDraftSurveyCount.setText(String.valueOf(count)));

        });

        // Offline, no fetch starts, so the content is shown and the spinner hidden here. Online,
        // the presenter drives showProgressBar and hideProgressBar instead.
        if (Constants.isNetworkAvailable(this)) {

            presenter.getFormList(empCode);

        } else {
            binding.relativeMain.setVisibility(View.VISIBLE);
            binding.cProgressBar.setVisibility(View.GONE);
        }

    }

    /**
     * Full-screen, non-cancelable dialog, so only its Yes or No button closes it.
     */
    private void showExitDialogue(ActivityDashboard activity) {
        //alert box
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.logout_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnNo = dialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(view -> {
            dialog.dismiss();
        });

        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(view -> {

            // Yes sends a home-screen intent and then System.exit(0) ends the whole process; both
            // run on the disk executor.
            AppExecutors.getInstance().diskIO().execute(() -> {

                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startMain);

                System.exit(0);
            });

        });


        dialog.show();
    }

    public void showLogoutDialog(Activity activity) {
        BottomSheetMaterialDialog bottomSheetDialog = new BottomSheetMaterialDialog.Builder(activity)
                .setTitle("Sign Out")
                .setMessage("All your data will erased. Please sync all your records before you do logout.")
                .setCancelable(false)
                .setPositiveButton("Logout", R.drawable.ic_power, (dialogInterface, which) -> {
                    dialogInterface.dismiss();

                    // Deletion finishes on the disk executor before navigation is posted to the UI
                    // thread, so login opens only after the records are gone.
                    AppExecutors.getInstance().diskIO().execute(() -> {

                        AppDatabase.getInstance(this).formDao().deleteAllRecords();

                        activity.runOnUiThread(() -> {
                            startActivity(new Intent(activity, ActivityLogin.class));
                            // finishAffinity closes every activity in the task, so pressing back
                            // from login cannot return to the dashboard.
                            activity.finishAffinity();
                        });

                    });


                })
                .setNegativeButton("Cancel", R.drawable.ic_cancel, (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                })
                .build();

        bottomSheetDialog.show();

    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs after every resume, including the first one after onCreate, so the draft count and
        // online fetch are redone whenever the screen returns to the front.
        AppExecutors.getInstance().diskIO().execute(() -> {
            int count = AppDatabase.getInstance(this).formDao().getCount();
            runOnUiThread(() -> binding.textDraftSurveyCount.setText(String.valueOf(count)));

        });

        if (Constants.isNetworkAvailable(this)) {

            presenter.getFormList(empCode);

        } else {
            binding.relativeMain.setVisibility(View.VISIBLE);
            binding.cProgressBar.setVisibility(View.GONE);
        }


    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish with the exit confirmation dialog.
        showExitDialogue(this);
    }

    @Override
    public void onFormListFetched(List<FormTable> response) {
        // The empty check keeps get(0) from throwing when the server returns no forms.
        if (!response.isEmpty()) {
            Log.e("bhNo", response.get(0).getBhNo());
        }

        // An empty list shows "0" on the online card.
        onlineFormCount = response.size();
        binding.tvOnlineCount.setText(String.valueOf(onlineFormCount));

        // Each successful fetch overwrites the whole list cached under "form_list_data".
        Paper.book().write("form_list_data", response);

    }

    @Override
    public void onFormListFetchFailed(String message) {
        // On failure the counts keep their previous values; only a short toast appears.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // Loading hides the main content entirely until hideProgressBar restores it.
        binding.relativeMain.setVisibility(View.GONE);
        binding.cProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        binding.relativeMain.setVisibility(View.VISIBLE);
        binding.cProgressBar.setVisibility(View.GONE);
    }


}
