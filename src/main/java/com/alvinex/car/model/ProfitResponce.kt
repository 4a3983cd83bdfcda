/*
 * Gson model for the EarnData reply: four string fields, each bound by @SerializedName to the JSON
 * key above it and left null when that key is absent.
 */
package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfitResponce {

    @SerializedName("EnAll")
    @Expose
    var enAll: String? = null

    @SerializedName("EnUsed")
    @Expose
    var enUsed: String? = null

    @SerializedName("EnCrntBal")
    @Expose
    var enCrntBal: String? = null

    @SerializedName("ex")
    @Expose
    var ex: String? = null

}
