/*
 * Gson model for the WithdrawAppeal reply, holding only its info string.
 */
package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RechargeResponce {

    @SerializedName("info")
    @Expose
    var info: String? = null

}
