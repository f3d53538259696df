/*
 * Declares four POST endpoints under raj_api/ that Retrofit turns into calls against the base URL
 * ApiClient sets, each answer parsed by Gson into the matching POJO.
 */
package com.obdatra.online_matka.RetroFit;

import com.google.gson.JsonObject;
import com.obdatra.online_matka.POJO.PojoGetBetNum;
import com.obdatra.online_matka.POJO.PojoOtp;
import com.obdatra.online_matka.POJO.PojoPlaceBet;
import com.obdatra.online_matka.POJO.PojoUserProfile;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("raj_api/get_bet_num.php")
    Call<PojoGetBetNum> model_get_bet_num(@Field("bet_type") String bet_type);

    /**
     * Unlike the form-encoded calls, this one sends the bet as a JSON body; the tests build it
     * with user_id, marketid, market_op_cl and a BetList array.
     */
    @POST("raj_api/place_bet.php")
    Call<PojoPlaceBet> model_place_bet(@Body JsonObject body);

    @FormUrlEncoded
    @POST("raj_api/verify_otp.php")
    Call<PojoOtp> model_verify(@Field("mobile") String mobile, @Field("otp") String otp);

    @FormUrlEncoded
    @POST("raj_api/get_user_profile.php")
    Call<PojoUserProfile> model_get_user_profile(@Field("user_id") String user_id);
}
