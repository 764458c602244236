/*
 * Fetches an employee's saved forms from the server through the shared API client and reports the
 * result to the view. A fetch calls showProgressBar and enqueues the request. On every callback
 * path it calls hideProgressBar first, then either onFormListFetched with the body's data or
 * onFormListFetchFailed with a message.
 */
package com.pellatec.georocks.ui.formList;

import android.util.Log;

import com.pellatec.georocks.network.APICalling.APIClient;
import com.pellatec.georocks.network.response.FormListResponse;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FormListPresenter implements FormListContract.Presenter {
    /**
     * Receives every callback and is fixed at construction.
     */
    private final FormListContract.View view;

    public FormListPresenter(FormListContract.View view) {
        this.view = view;
    }

    @Override
    public void getFormList(String empCode) {

        view.showProgressBar();

        Call<FormListResponse> call = APIClient.getInstance()
                                                  .getApi()
                                                  .getSavedFormList(empCode);
        // enqueue returns at once, and Retrofit on Android delivers onResponse and onFailure on
        // the main thread, so the view can update its widgets directly.
        call.enqueue(new Callback<FormListResponse>() {
            @Override
            public void onResponse(Call<FormListResponse> call, Response<FormListResponse> response) {
                // The try also guards the view callbacks. An exception thrown while the view
                // handles the data is reported as a failure, using the body's msg when a body
                // exists.
                try {
                    view.hideProgressBar();
                    if (response.isSuccessful()) {
                        Log.e("response", "" + new Gson().toJson(response.body()));
                        // A successful response with a null body reaches neither branch, so only
                        // hideProgressBar is called.
                        if (response.body() != null && response.isSuccessful()) {
                            view.onFormListFetched(response.body().getData());

                        } else if (response.body() != null && !response.isSuccessful()) {
                            view.onFormListFetchFailed(response.body().getMsg());
                        }
                    } else {
                        // A non-success status comes with no parsed body, so a fixed message is used.
                        view.onFormListFetchFailed("Oops Server Error!!!");
                    }

                } catch (Exception e) {
                    view.hideProgressBar();
                    view.onFormListFetchFailed(response.body() != null ? response.body().getMsg() : "Oops Server Error!!!");
                }


            }

            @Override
            public void onFailure(Call<FormListResponse> call, Throwable t) {
                // Reached when no HTTP response arrived, for example on a network error, or when
                // the response could not be converted.
                view.hideProgressBar();
                view.onFormListFetchFailed("Oops Server Error!!!");
            }
        });

    }
}
