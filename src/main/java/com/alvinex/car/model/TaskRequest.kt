/*
 * Body for Task and Remuneration; Kotlin reads of either lateinit field throw until it is
 * assigned.
 */
package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TaskRequest {

    @SerializedName("mUsr")
    @Expose
    @set:JvmName("setmUsr")
    lateinit var mUsr: String

    @SerializedName("Alter")
    @Expose
    lateinit var alter: String

}
