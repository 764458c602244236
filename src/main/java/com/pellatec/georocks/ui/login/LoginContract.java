/*
 * Pairs a login presenter that takes user id and password with a view that shows or hides progress
 * and receives either LoginData or a failure message.
 */
package com.pellatec.georocks.ui.login;

import com.pellatec.georocks.network.response.LoginData;

public interface LoginContract {

    interface Presenter {
        void getLoginData(String userId, String password);
    }

    interface View {
        void showProgressBar();
        void hideProgressBar();
        void onLoginSuccess(LoginData loginData);
        void onLoginFailed(String message);
    }

}
