/*
 * Retrofit service description: each method maps to a POST on a path resolved against the base
 * URL, sends a Gson model as the JSON body and returns a typed Call for the reply. A Call does
 * nothing until execute or enqueue runs it, and each Call runs only once, so a retry needs clone.
 * The last eight methods add explicit Content-Type and no-cache headers; the first four set none.
 */
package com.alvinex.car.retrofit

import com.alvinex.car.model.DateRequest
import com.alvinex.car.model.DateResponce
import com.alvinex.car.model.GroupRequest
import com.alvinex.car.model.GroupResponce
import com.alvinex.car.model.HistoryRequest
import com.alvinex.car.model.HistoryResponce
import com.alvinex.car.model.LoginRequest
import com.alvinex.car.model.LoginResponce
import com.alvinex.car.model.NotiResponce
import com.alvinex.car.model.ProfitRequest
import com.alvinex.car.model.ProfitResponce
import com.alvinex.car.model.RechargeRequest
import com.alvinex.car.model.RechargeResponce
import com.alvinex.car.model.RegisterRequest
import com.alvinex.car.model.RegisterResponce
import com.alvinex.car.model.RemunerationResponce
import com.alvinex.car.model.SubScribeRequest
import com.alvinex.car.model.SubScribeResponce
import com.alvinex.car.model.TaskRequest
import com.alvinex.car.model.TaskResponce
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ApiInterface {

    @POST("SignIn")
    fun Login(@Body param: LoginRequest): Call<LoginResponce>

    /**
     * Sends RegisterRequest, whose fields the sign-up form sets.
     */
    @POST("SignUp")
    fun Register(@Body param: RegisterRequest): Call<RegisterResponce>

    @POST("Notifications")
    fun Notification(): Call<NotiResponce>

    @POST("AlternateDt")
    fun DateChange(@Body param: DateRequest): Call<DateResponce>

    /**
     * The same two headers are repeated on each remaining method, so a change to one must be made
     * on all eight.
     */
    @Headers("Content-Type: application/json","cache-control:no-cache")
    @POST("ChildTree")
    fun Group(@Body param: GroupRequest): Call<GroupResponce>

    @Headers("Content-Type: application/json","cache-control:no-cache")
    @POST("EarnData")
    fun Profit(@Body param: ProfitRequest): Call<ProfitResponce>

    @Headers("Content-Type: application/json","cache-control:no-cache")
    @POST("WdAppealList")
    fun History(@Body param: HistoryRequest): Call<HistoryResponce>

    /**
     * Named Recharge but posts a RechargeRequest body to WithdrawAppeal.
     */
    @Headers("Content-Type: application/json","cache-control:no-cache")
    @POST("WithdrawAppeal")
    fun Recharge(@Body param: RechargeRequest): Call<RechargeResponce>

    @Headers("Content-Type: application/json","cache-control:no-cache")
    @POST("TaskResult")
    fun Task(@Body param: TaskRequest): Call<TaskResponce>

    /**
     * Reuses TaskRequest as its body, so it carries the same mUsr and Alter fields as Task.
     */
    @Headers("Content-Type: application/json","cache-control:no-cache")
    @POST("Remuneration")
    fun Remuneration(@Body param: TaskRequest): Call<RemunerationResponce>

    @Headers("Content-Type: application/json","cache-control:no-cache")
    @POST("Subscribe")
    fun Subscribe(@Body param: SubScribeRequest): Call<SubScribeResponce>

    /**
     * Shares its request and response types with Subscribe.
     */
    @Headers("Content-Type: application/json","cache-control:no-cache")
    @POST("JoinTelegram")
    fun JoinTelegram(@Body param: SubScribeRequest): Call<SubScribeResponce>

}
