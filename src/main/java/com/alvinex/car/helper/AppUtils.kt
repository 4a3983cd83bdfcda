package com.alvinex.car.helper

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.widget.Toast

object AppUtils {

    private var dialog: ProgressDialog? = null

    fun isConnAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /**
     * Shows a progress dialog until dismissProgressDialog(); one shows at a time.
     */
    fun progressDialog(context: Context) {
        dismissProgressDialog()
        dialog = ProgressDialog.show(context, null, "Please wait...", true, false)
    }

    fun dismissProgressDialog() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Reports a reply that could not be handled: logged under Activityname with the user's
     * mobile, and told to the user.
     */
    fun GetException1(context: Context, ex: Exception, Activityname: String, mob: String?) {
        Log.e(Activityname, "mobile $mob", ex)
        Toast.makeText(context, "Something went wrong: " + ex, Toast.LENGTH_LONG).show()
    }

}
