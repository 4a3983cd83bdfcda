package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply to SignIn; flag is "1" when the mobile and password match.
 */
class LoginResponce {

    @SerializedName("flag")
    @Expose
    var flag: String? = null

    @SerializedName("info")
    @Expose
    var info: String? = null

    @SerializedName("mUsrReferal")
    @Expose
    var mUsrReferal: String? = null

}
