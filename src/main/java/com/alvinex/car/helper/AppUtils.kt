package com.alvinex.car.helper

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.widget.Toast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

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
     * Reports a reply that could not be handled: logged under activityName with the user's
     * mobile, and told to the user.
     */
    fun reportException(context: Context, ex: Exception, activityName: String, mob: String?) {
        Log.e(activityName, "mobile $mob", ex)
        Toast.makeText(context, "Something went wrong: " + ex, Toast.LENGTH_LONG).show()
    }

    /**
     * The app's call pattern: with a connection, sends call under a progress dialog and hands a
     * 200 reply to onReply; "Server Error" when the call fails or the reply isn't 200,
     * reportException on a bad reply.
     */
    fun <T> callApi(context: Context, call: Call<T>, activityName: String, onReply: (T) -> Unit) {
        if (!isConnAvailable(context)) {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show()
            return
        }
        progressDialog(context)
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                try {
                    dismissProgressDialog()
                    if (response.code() == 200) {
                        onReply(response.body()!!)
                    } else Toast.makeText(context, "Server Error", Toast.LENGTH_LONG).show()
                } catch (ex: Exception) {
                    reportException(context = context, ex = ex, activityName = activityName, mob = LoginPrefe(context = context).mobile)
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                call.cancel()
                dismissProgressDialog()
                Toast.makeText(context, "Server Error", Toast.LENGTH_LONG).show()
            }
        })
    }

}
