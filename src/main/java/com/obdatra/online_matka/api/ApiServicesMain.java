/*
 * Declares the backend endpoints as a Retrofit interface, which RestClientMain turns into a
 * working implementation. GET methods send no body, and the form-encoded POSTs send their
 * arguments as URL-encoded fields. place_bid sends a Gson JsonObject as the raw JSON body. Each
 * method returns an unexecuted Call, so nothing is sent until the caller runs execute or enqueue,
 * and the Gson converter maps each reply onto the declared model type.
 */
package com.obdatra.online_matka.api;

import com.google.gson.JsonObject;
import com.obdatra.online_matka.MVC.BatTypeModel.BatTypeModel;
import com.obdatra.online_matka.MVC.GetAdminInfo.GetAdminInfoModel;
import com.obdatra.online_matka.MVC.GetMarketResult.MarketResultModel;
import com.obdatra.online_matka.MVC.GetuserBal.UserBalModel;
import com.obdatra.online_matka.MVC.MyDates.DateModel;
import com.obdatra.online_matka.MVC.NavData.NavDataModel;
import com.obdatra.online_matka.MVC.PlaceBidModel;
import com.obdatra.online_matka.MVC.TransastionModel.TransationModel;
import com.obdatra.online_matka.MVC.getHistoryModel.HistoryModel;
import com.obdatra.online_matka.MVC.getMarkets.MarketsModel;
import com.obdatra.online_matka.POJO.JodiChartModel.JodiChartModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiServicesMain {
   /**
    * Paths have no leading slash, so Retrofit resolves them under the base URL's own path.
    */
   @GET("raj_api/nav_controller.php")
    Call<NavDataModel> nav();

    @GET("raj_api/bettype.php")
    Call<BatTypeModel> bettype();

    /**
     * Returns a raw ResponseBody, which the caller must read and close itself, because no model
     * conversion happens.
     */
    @FormUrlEncoded
    @POST("raj_api/getotp.php")
    Call<ResponseBody> postOtp(@Field("otp") String otp,
                               @Field("mobile") String mobile);


    @GET("raj_api/get_dates.php")
    Call<DateModel>getDates();

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null drops that filter
     * from the URL.
     */
    @GET("raj_api/markets.php")
    Call<MarketsModel>getMarkets(@Query("bet_type")String bet_type,
                                 @Query("market_id")String market_id);

    @FormUrlEncoded
    @POST("raj_api/login.php")
    Call<LoginModel> GetLoginDetails(@Field("username")String userName,
                                     @Field("password")String password);


    @FormUrlEncoded
    @POST("raj_api/register.php")
    Call<LoginModel> postRegister(@Field("name") String name,
                                  @Field("username") String username,
                                  @Field("password") String password,
                                  @Field("refercode") String refercode);

    @FormUrlEncoded
    @POST("raj_api/bethistory.php")
    Call<HistoryModel> bethistory(@Field("user_id") String user_id,
                                  @Field("date") String date,
                                  @Field("market_id") String marketid);

    @FormUrlEncoded
    @POST("raj_api/trns.php")
    Call<TransationModel> trns(@Field("user_id") String uid);

    @FormUrlEncoded
    @POST("raj_api/get_user_bal.php")
    Call<UserBalModel> get_user_bal(@Field("user_id")String uid);

    @GET("raj_api/get_admin_info.php")
    Call<GetAdminInfoModel> get_admin_info();

    /**
     * The market id is sent under the field name "mid", not "market_id" as in the other calls.
     */
    @FormUrlEncoded
    @POST("raj_api/jodichart.php")
    Call<JodiChartModel> jodichart(@Field("mid") String mid);

    @FormUrlEncoded
    @POST("raj_api/getresult.php")
    Call<MarketResultModel>getResult(@Field("user_id")String user_id);

    @POST("raj_api/place_bet.php")
    Call<PlaceBidModel> place_bid(@Body JsonObject body);

}
