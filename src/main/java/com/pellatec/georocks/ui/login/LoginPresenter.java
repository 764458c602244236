/*
 * Sends the user id and password to the server as an asynchronous Retrofit call and reports the
 * outcome to LoginContract.View. The progress bar is shown before the request and hidden on every
 * outcome. The view then gets either onLoginSuccess with the parsed LoginData or onLoginFailed
 * with a message.
 */
package com.pellatec.georocks.ui.login;

import com.pellatec.georocks.network.APICalling.APIClient;
import com.pellatec.georocks.network.response.LoginData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in through ApiInterface and reports the result or failure back to the view.
 */
public class LoginPresenter implements LoginContract.Presenter {
    private final LoginContract.View view;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
    }

    @Override
    public void getLoginData(String userId, String password) {
        view.showProgressBar();

        // APIClient posts Retrofit callbacks to the main looper, so both callbacks below touch the
        // view on the main thread.
        Call<LoginData> call = APIClient.getInstance()
                                         .getApi()
                                         .getLoginData(userId, password);
        call.enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                view.hideProgressBar();
                // A reply counts as success only with a 2xx code and a non-null body. For example,
                // a 200 reply with an empty body yields "Login failed: 200", and a 401 reply
                // yields "Login failed: 401".
                if (response.isSuccessful() && response.body() != null) {
                    view.onLoginSuccess(response.body());
                } else {
                    view.onLoginFailed("Login failed: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                // onFailure covers network errors as well as failures while building the request
                // or reading the response. Every such case shows the same fixed message, and the
                // Throwable is not passed on.
                view.hideProgressBar();
                view.onLoginFailed("Oops Server Error!!!");
            }
        });
    }
}
