/*
 * Signs a user in against the server. The button first checks that user id and password are
 * non-blank and that a network is available, then getLoginData posts both through
 * JsonParserVolley. A "200" status saves the returned profile fields in Paper storage, opens the
 * dashboard and finishes this screen. A "400" status shows one of two error dialogs, chosen by the
 * message text. A LoginPresenter is created and the LoginContract.View callbacks are implemented,
 * but the button's path uses this class's own getLoginData request.
 */
package com.pellatec.georocks.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.android.volley.Request;
import com.pellatec.georocks.common.Constants;
import com.pellatec.georocks.databinding.ActivityLoginBinding;
import com.pellatec.georocks.network.response.LoginData;
import com.pellatec.georocks.ui.dashboard.ActivityDashboard;
import com.pellatec.georocks.utils.JsonParserVolley;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogAnimation;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;
import com.thecode.aestheticdialogs.OnDialogClickListener;

import io.paperdb.Paper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ActivityLogin extends AppCompatActivity implements LoginContract.View {
    ActivityLoginBinding binding;
    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces light theme for the whole app before the layout is inflated.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paper must be initialized before any Paper.book() call in the response handler.
        Paper.init(this);

        presenter = new LoginPresenter(this);

        // The checks trim the text, so whitespace-only input counts as empty, but the values sent
        // to the server are the untrimmed text.
        binding.btnLogin.setOnClickListener(view -> {
            if (binding.etUserId.getText().toString().trim().isEmpty()) {
                binding.etUserId.setError("Enter User Id!");
                binding.etUserId.requestFocus();
            } else if (binding.etPassword.getText().toString().trim().isEmpty()) {
                binding.etPassword.setError("Enter Password!");
                binding.etPassword.requestFocus();
            } else {
                if (Constants.isNetworkAvailable(this)) {
                    getLoginData();
                } else {
                    Toast.makeText(this, "No Internet Available!!!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void getLoginData() {
        // Swaps the button for the spinner so login cannot be tapped again mid-request;
        // getResponse swaps them back.
        binding.cProgressBar.setVisibility(View.VISIBLE);
        binding.btnLogin.setVisibility(View.GONE);

        JsonParserVolley jsonParserVolley = new JsonParserVolley(this);
        Map<String, String> params = new HashMap<>();
        params.put("userid", binding.etUserId.getText().toString());
        params.put("password", binding.etPassword.getText().toString());
        jsonParserVolley.executeRequest(Request.Method.POST, "https://www.fieldportal.example/man/login.aspx", params, new JsonParserVolley.VolleyCallback() {
            @Override
            public void getResponse(String response) {
                // Restored before any parsing, so the button returns on every outcome, including a
                // null response or bad JSON.
                binding.btnLogin.setVisibility(View.VISIBLE);
                binding.cProgressBar.setVisibility(View.GONE);
                // A null response is treated as a server error and only shows a toast.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String statusCode = jsonObject.getString("statusCode");

                        if (statusCode.equals("200")) {
                            // All ten fields are read before any write, so a missing key throws
                            // JSONException and nothing is stored.
                            String employeeCode = jsonObject.getString("empcode");
                            String bhCode = jsonObject.getString("bhNo");
                            String projectId = jsonObject.getString("projid");
                            String projectName = jsonObject.getString("projname");
                            String employeeName = jsonObject.getString("name");
                            String employeeDesignation = jsonObject.getString("designation");
                            String employeeDepartment = jsonObject.getString("department");
                            String employeeAddress = jsonObject.getString("address");
                            String employeePhone = jsonObject.getString("phone");
                            String employeeEmailId = jsonObject.getString("email");


                            Paper.book().write("bhCode",bhCode);
                            // The same employee code is stored under both "regId" and "empCode".
                            Paper.book().write("regId",employeeCode);
                            Paper.book().write("projectId",projectId);
                            Paper.book().write("empCode",employeeCode);
                            Paper.book().write("projectName",projectName);
                            Paper.book().write("name",employeeName);
                            Paper.book().write("designation",employeeDesignation);
                            Paper.book().write("department",employeeDepartment);
                            Paper.book().write("address",employeeAddress);
                            Paper.book().write("phoneNumber",employeePhone);
                            Paper.book().write("emailId",employeeEmailId);


                            Intent intent = new Intent(ActivityLogin.this, ActivityDashboard.class);
                            startActivity(intent);
                            // finish() takes the login screen off the back stack, so Back from the
                            // dashboard does not return here.
                            finish();
                        }

                        // Read for every status, including after the 200 branch has started the
                        // dashboard; if "msg" is absent, the catch block shows the server-error
                        // toast.
                        String msg = jsonObject.getString("msg");

                        // An exact match on the message shows the "Invalid!" dialog; any other 400
                        // message shows "Project Not Assigned!"; statuses other than 200 and 400
                        // show nothing.
                        if (statusCode.equals("400") && msg.equals("Invalid Credental!")) {
                            new AestheticDialog.Builder(ActivityLogin.this, DialogStyle.FLAT, DialogType.ERROR)
                                    .setTitle("Invalid!")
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

                        } else if (statusCode.equals("400") && !msg.equals("Invalid Credental!")) {
                            new AestheticDialog.Builder(ActivityLogin.this, DialogStyle.FLAT, DialogType.ERROR)
                                    .setTitle("Project Not Assigned!")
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
                        // Malformed JSON or a missing key ends here with a toast, and the user
                        // stays on the login form.
                        e.printStackTrace();
                        Toast.makeText(ActivityLogin.this, "Oops Server Error!!!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(ActivityLogin.this, "Oops Server Error!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public void showProgressBar() {
        // Same toggle as at the start of getLoginData.
        binding.cProgressBar.setVisibility(View.VISIBLE);
        binding.btnLogin.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressBar() {
        binding.btnLogin.setVisibility(View.VISIBLE);
        binding.cProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoginSuccess(LoginData loginData) {
        // Writes only "bhCode" and "userId"; the direct request path stores a wider set of keys
        // and never writes "userId".
        Paper.book().write("bhCode", loginData.getBhNo());
        Paper.book().write("userId", loginData.getUserid());
    }

    @Override
    public void onLoginFailed(String error) {
        // Failure is only logged; no dialog or toast reaches the user.
        Log.e("loginFailed", error);
    }
}
