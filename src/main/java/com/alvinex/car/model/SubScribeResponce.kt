/*
 * Gson model returned by both Subscribe and JoinTelegram, carrying a link and a description
 * string.
 */
package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubScribeResponce {

    @SerializedName("link")
    @Expose
    var link: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

}
