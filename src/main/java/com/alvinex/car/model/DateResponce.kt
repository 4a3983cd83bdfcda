package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply to AlternateDt: the day, which TaskResult and Remuneration take as Alter.
 */
class DateResponce {

    @SerializedName("Alter")
    @Expose
    var alter: String? = null

    @SerializedName("ex")
    @Expose
    var ex: String? = null

}
