package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply to Notifications: the notices, newest first.
 */
class NotiResponce {

    @SerializedName("Notices")
    @Expose
    var notices: List<String>? = null

}
