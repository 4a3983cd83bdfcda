/*
 * Single-field body shared by Subscribe and JoinTelegram; mUsr stays null until set.
 */
package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubScribeRequest {

    @SerializedName("mUsr")
    @Expose
    @get:JvmName("getmUsr")
    @set:JvmName("setmUsr")
    var mUsr: String? = null

}
