/*
 * Reply to Notification: the notice texts, which NewsActivity shows one per row.
 */
package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotiResponce {

    @SerializedName("Notices")
    @Expose
    var notices: List<String>? = null

}
