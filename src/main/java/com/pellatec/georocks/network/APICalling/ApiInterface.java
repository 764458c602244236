package com.pellatec.georocks.network.APICalling;

import com.pellatec.georocks.network.response.FormListResponse;
import com.pellatec.georocks.network.response.LoginData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {


    @GET("login.aspx")
    Call<LoginData> getLoginData(
            @Query("userid") String userId,
            @Query("password") String password
    );


    @GET("fetchdata.aspx")
    Call<FormListResponse> getSavedFormList(
            @Query("empcode") String empCode
    );


}
