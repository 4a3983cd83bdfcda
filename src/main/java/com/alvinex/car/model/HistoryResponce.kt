package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply to WdAppealList: the user's redeem requests as they were sent.
 */
class HistoryResponce {

    @SerializedName("WdList")
    @Expose
    var wdList: List<RechargeRequest>? = null

    @SerializedName("ex")
    @Expose
    var ex: String? = null

}
