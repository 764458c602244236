/*
 * Shows the signed-in user's profile from values saved in Paper storage and lets them change their
 * password. initViews fills the text fields and wires two buttons that switch between the profile
 * card and the password card. The password form is checked locally and then confirmed in a Yes/No
 * dialog. Only after Yes and a connectivity check does changePassword post the stored id and both
 * passwords. The server's status code decides whether a success or an error dialog appears.
 */
package com.pellatec.georocks.ui.user_profile;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.android.volley.Request;
import com.pellatec.georocks.R;
import com.pellatec.georocks.common.Constants;
import com.pellatec.georocks.databinding.ActivityUserProfileBinding;
import com.pellatec.georocks.utils.JsonParserVolley;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogAnimation;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;
import com.thecode.aestheticdialogs.OnDialogClickListener;

import io.paperdb.Paper;

import ir.androidexception.andexalertdialog.AndExAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UserProfileActivity extends AppCompatActivity {
    ActivityUserProfileBinding binding;
    /**
     * Holds the value saved under "emailId", set by initViews and sent as "userid" in the change
     * request.
     */
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(binding.getRoot());
        // Must run before any click, since it initializes Paper and sets userId.
        initViews();

        binding.btnChangePwd.setOnClickListener(view -> {
            // The checks run in order, stopping at the first failure; the empty checks trim, but
            // the match check compares raw text, so "abc " and "abc" count as mismatched.
            if (binding.etCurrentPassword.getText().toString().trim().isEmpty()) {
                binding.etCurrentPassword.setError("Enter Current Password");
                binding.etCurrentPassword.requestFocus();
            } else if (binding.etNewPassword.getText().toString().trim().isEmpty()) {
                binding.etNewPassword.setError("Enter New Password");
                binding.etNewPassword.requestFocus();
            } else if (binding.etConfirmPassword.getText().toString().trim().isEmpty()) {
                binding.etConfirmPassword.setError("Confirm New Password");
                binding.etConfirmPassword.requestFocus();
            } else if (!binding.etConfirmPassword.getText().toString().equals(binding.etNewPassword.getText().toString())) {
                binding.etConfirmPassword.setError("Password Mismatched!");
                binding.etConfirmPassword.requestFocus();
            } else {
                // Nothing is sent until the user taps Yes; No closes without action, and tapping
                // outside cannot dismiss it.
                new AndExAlertDialog.Builder(this)
                        .setTitle("Are you sure?")
                        .setMessage("Do you want to change your password?")
                        .setPositiveBtnText("Yes")
                        .setNegativeBtnText("No")
                        .setImage(R.drawable.georocks, 24)
                        .setCancelableOnTouchOutside(false)
                        .OnPositiveClicked(dialogInterface ->
                        {
                            // Connectivity is checked when Yes is tapped, not when the form was
                            // validated.
                            if (Constants.isNetworkAvailable(this)) {
                                changePassword();
                            } else {
                                Toast.makeText(this, "No Internet Available!!!", Toast.LENGTH_SHORT).show();
                            }
                        }).OnNegativeClicked(dialogInterface -> {

                        })
                        .build();
            }
        });
    }

    private void changePassword() {
        // Hides the button during the request so it cannot be sent twice; getResponse restores it.
        binding.cProgressBar.setVisibility(View.VISIBLE);
        binding.btnChangePwd.setVisibility(View.GONE);

        JsonParserVolley jsonParserVolley = new JsonParserVolley(this);
        Map<String, String> params = new HashMap<>();
        // Null if nothing was stored under "emailId".
        params.put("userid", userId);
        params.put("curpass", binding.etCurrentPassword.getText().toString());
        // The confirm field is sent as the new password; the mismatch check above guarantees it
        // equals etNewPassword.
        params.put("newpass", binding.etConfirmPassword.getText().toString());
        jsonParserVolley.executeRequest(Request.Method.POST, "https://www.fieldportal.example/man/changepass.aspx", params, new JsonParserVolley.VolleyCallback() {
            @Override
            public void getResponse(String response) {
                // Restored first so every outcome, including errors, brings the button back.
                binding.btnChangePwd.setVisibility(View.VISIBLE);
                binding.cProgressBar.setVisibility(View.GONE);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String statusCode = jsonObject.getString("statusCode");
                        // Both keys are read before branching, so a response without "msg" shows
                        // the server-error toast even when the status is 200.
                        String msg = jsonObject.getString("msg");
                        if (statusCode.equals("200"))
                        {
                            new AestheticDialog.Builder(UserProfileActivity.this, DialogStyle.FLAT, DialogType.SUCCESS)
                                    .setTitle("Success!")
                                    .setMessage(msg)
                                    .setCancelable(false)
                                    .setDarkMode(true)
                                    .setGravity(Gravity.CENTER)
                                    .setDarkMode(false)
                                    .setAnimation(DialogAnimation.SHRINK)
                                    .setOnClickListener(new OnDialogClickListener() {
                                        @Override
                                        public void onClick(@NonNull AestheticDialog.Builder builder) {
                                            builder.dismiss();
                                        }
                                    })
                                    .show();
                        }
                        // A separate check rather than an else-if; any status other than 200 or
                        // 400 shows no dialog.
                        if (statusCode.equals("400")) {
                            new AestheticDialog.Builder(UserProfileActivity.this, DialogStyle.FLAT, DialogType.ERROR)
                                    .setTitle("ERROR!")
                                    .setMessage(msg)
                                    .setCancelable(false)
                                    .setDarkMode(true)
                                    .setGravity(Gravity.CENTER)
                                    .setDarkMode(false)
                                    .setAnimation(DialogAnimation.SHRINK)
                                    .setOnClickListener(new OnDialogClickListener() {
                                        @Override
                                        public void onClick(@NonNull AestheticDialog.Builder builder) {
                                            builder.dismiss();
                                        }
                                    })
                                    .show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(UserProfileActivity.this, "Oops Server Error!!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UserProfileActivity.this, "Oops Server Error!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initViews() {
        // Paper must be initialized here before the reads; read returns null for keys never
        // written.
        Paper.init(this);
        String empCode = Paper.book().read("empCode");
        String name = Paper.book().read("name");
        // The stored email serves both as the displayed email and as the user id for the password
        // request.
        userId = Paper.book().read("emailId");
        String phoneNumber = Paper.book().read("phoneNumber");
        String department = Paper.book().read("department");
        String designation = Paper.book().read("designation");
        String projectName = Paper.book().read("projectName");

        binding.textProjectName.setText(projectName);
        binding.textName.setText(name);
        binding.textEmailId.setText(userId);
        binding.textEmployeeId.setText(empCode);
        binding.textPhoneNumber.setText(phoneNumber);

        // Only department gets a fallback: a null or empty value shows "N/A", while the other
        // fields show whatever was stored.
        if (department == null || department.isEmpty()) {
            binding.textDepartment.setText("N/A");
        } else {
            binding.textDepartment.setText(department);
        }
        binding.textDesignation.setText(designation);

        // The two buttons toggle the cards so exactly one is visible after either tap.
        binding.btnProfile.setOnClickListener(view -> {
            binding.cardProfileDetails.setVisibility(View.VISIBLE);
            binding.cardChangePassword.setVisibility(View.GONE);
        });

        binding.btnChangePassword.setOnClickListener(view -> {
            binding.cardProfileDetails.setVisibility(View.GONE);
            binding.cardChangePassword.setVisibility(View.VISIBLE);
        });

    }
}
