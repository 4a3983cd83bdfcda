/*
 * Gson model for the TaskResult reply: three Tot/Left string pairs plus ex, all kept as text, so
 * any comparison or arithmetic must parse them first, and a missing key leaves null.
 */
package com.alvinex.car.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TaskResponce {

    @SerializedName("InstllTot")
    @Expose
    var instllTot: String? = null

    @SerializedName("InstllLeft")
    @Expose
    var instllLeft: String? = null

    @SerializedName("VwTot")
    @Expose
    var vwTot: String? = null

    @SerializedName("VwLeft")
    @Expose
    var vwLeft: String? = null

    @SerializedName("ClikTot")
    @Expose
    var clikTot: String? = null

    @SerializedName("ClikLeft")
    @Expose
    var clikLeft: String? = null

    @SerializedName("ex")
    @Expose
    var ex: String? = null

}
