/*
 * Gson model for the SignUp reply: flag and info strings, each null if its key is missing.
 */
package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterResponce {

    @SerializedName("flag")
    @Expose
    var flag: String? = null

    @SerializedName("info")
    @Expose
    var info: String? = null

}
