/*
 * Login body with the mobile and password under signinId and signinPwd, written in that order as
 * the test expects.
 */
package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginRequest {

    @SerializedName("signinId")
    @Expose
    var signinId: String? = null

    @SerializedName("signinPwd")
    @Expose
    var signinPwd: String? = null

}
