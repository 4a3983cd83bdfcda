/*
 * Logs a user in or signs one up against the API whose base URL the native library returns. Both
 * buttons share the trimmed field reader and the blank check. Login stores the mobile and referral
 * code through LoginPrefe and replaces itself with the drawer only when flag is "1". Sign-up only
 * toasts the reply's info and stays on this screen, so a new user logs in afterwards. The
 * companion's service is built anew on each read, and NewsActivity uses it too.
 */
package com.alvinex.car.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.alvinex.car.R
import com.alvinex.car.helper.AppUtils
import com.alvinex.car.helper.LoginPrefe
import com.alvinex.car.model.LoginRequest
import com.alvinex.car.model.RegisterRequest
import com.alvinex.car.retrofit.ApiInterface
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's start: logs a user in, or signs a new one up.
 */
class LoginActivity : AppCompatActivity() {

    /**
     * The library loads on the companion's first use, before MainString() can run; without it the
     * external call throws UnsatisfiedLinkError.
     */
    companion object {
        init {
            System.loadLibrary("native-lib")
        }

        // Base URL of the API, supplied by the native library
        @JvmStatic
        external fun MainString(): String

        /** The API at MainString(), for this screen and NewsActivity. */
        val interfaceService: ApiInterface
            get() = Retrofit.Builder()
                    .baseUrl(MainString())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // The service is read once here, so both buttons share one built service instead of
        // building a Retrofit per tap.
        val service = interfaceService
        // Fields are read fresh and trimmed on each call, so surrounding spaces never reach a
        // request.
        fun field(id: Int) = findViewById<EditText>(id).text.toString().trim()
        // Both calls need the mobile and password; an empty one is told, not sent.
        fun filled(): Boolean {
            val filled = field(R.id.etMobile).isNotEmpty() && field(R.id.etPassword).isNotEmpty()
            if (!filled) Toast.makeText(this, "Enter your mobile and password", Toast.LENGTH_SHORT).show()
            return filled
        }

        findViewById<View>(R.id.btnLogin).setOnClickListener {
            if (filled()) {
                val request = LoginRequest()
                request.signinId = field(R.id.etMobile)
                request.signinPwd = field(R.id.etPassword)
                AppUtils.callApi(this, service.Login(request), "Login") { reply ->
                    if (reply.flag == "1") {
                        // The mobile stored is the one typed, not one from the reply; the referral
                        // code may be null and is stored as given.
                        LoginPrefe(context = this).createLoginSession(request.signinId!!, reply.mUsrReferal)
                        startActivity(Intent(this, CustumDrawerActivity::class.java))
                        // finish() takes the login screen off the stack, so pressing back from the
                        // drawer does not return here.
                        finish()
                    } else {
                        Toast.makeText(this, reply.info, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        findViewById<View>(R.id.btnSignUp).setOnClickListener {
            if (filled()) {
                val request = RegisterRequest()
                request.signinId = field(R.id.etMobile)
                request.signinPwd = field(R.id.etPassword)
                // Name, email and referral are not checked for blanks; they are sent as typed,
                // possibly empty.
                request.firstName = field(R.id.etName)
                request.mUserEmail = field(R.id.etEmail)
                // The device's ANDROID_ID is what goes in the mUsrIMEI field.
                request.mUsrIMEI = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                request.mUsrReferal = field(R.id.etReferral)
                AppUtils.callApi(this, service.Register(request), "Register") { reply ->
                    Toast.makeText(this, reply.info, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

}
