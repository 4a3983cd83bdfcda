/*
 * Gson model for the Remuneration reply: five nullable strings mapped from the JSON keys in their
 * annotations.
 */
package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RemunerationResponce {

    @SerializedName("PRID")
    @Expose
    @get:JvmName("getPRID")
    var prid: String? = null

    @SerializedName("flag")
    @Expose
    var flag: String? = null

    @SerializedName("info")
    @Expose
    var info: String? = null

    @SerializedName("ex")
    @Expose
    var ex: String? = null

    @SerializedName("RechargeAmt")
    @Expose
    var rechargeAmt: String? = null

}
