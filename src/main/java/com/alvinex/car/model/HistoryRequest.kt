/*
 * Request body for History, carrying only the user's mobile under mUsr.
 */
package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HistoryRequest {

    @SerializedName("mUsr")
    @Expose
    var mUsr: String? = null

}
