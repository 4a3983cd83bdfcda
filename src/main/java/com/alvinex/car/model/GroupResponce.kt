package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply to ChildTree: the names of the users who signed up with the caller's referral code.
 */
class GroupResponce {

    @SerializedName("Child")
    @Expose
    var child: List<String>? = null

}
