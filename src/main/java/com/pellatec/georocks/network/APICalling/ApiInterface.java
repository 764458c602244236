/*
 * Declares the Retrofit endpoints: a form-encoded POST that sends a user id and password to the
 * login page, and a GET that fetches saved forms for one employee code.
 */
package com.pellatec.georocks.network.APICalling;

import com.pellatec.georocks.network.response.FormListResponse;
import com.pellatec.georocks.network.response.LoginData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {


    /**
     * Both values go in the request body as form fields, not in the URL.
     */
    @FormUrlEncoded
    @POST("login.aspx")
    Call<LoginData> getLoginData(
            @Field("userid") String userId,
            @Field("password") String password
    );


    @GET("fetchdata.aspx")
    Call<FormListResponse> getSavedFormList(
            @Query("empcode") String empCode
    );


}
