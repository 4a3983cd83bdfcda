/*
 * Gson body that Recharge posts to WithdrawAppeal; every field is a nullable string that stays
 * null until a caller sets it.
 */
package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RechargeRequest {

    @SerializedName("mUsr")
    @Expose
    @set:JvmName("setmUsr")
    var mUsr: String? = null

    @SerializedName("PRID")
    @Expose
    var pRID: String? = null

    @SerializedName("signinId")
    @Expose
    var signinId: String? = null

    @SerializedName("Alter")
    @Expose
    var alter: String? = null

    @SerializedName("Enamt")
    @Expose
    var enamt: String? = null

    @SerializedName("OpId")
    @Expose
    var opId: String? = null

}
