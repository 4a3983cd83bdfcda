/*
 * Wraps one private SharedPreferences file that holds the session's mobile and referral code. The
 * getters read the file on each access, so a value written through one instance is seen through
 * another.
 */
package com.alvinex.car.helper

import android.content.Context

/**
 * The signed-in session, kept in SharedPreferences.
 */
class LoginPrefe(context: Context) {

    private val pref = context.getSharedPreferences("LoginPrefe", Context.MODE_PRIVATE)

    /**
     * Null means no session; the fragments send this value as the user id.
     */
    val mobile: String?
        get() = pref.getString("key_MOb", null)

    val referralCode: String?
        get() = pref.getString("KEY_Referral", null)

    fun createLoginSession(mob: String, referral: String?) {
        // apply() writes to disk in the background, but the in-memory values change at once, so a
        // read right after sees them.
        pref.edit().putString("key_MOb", mob).putString("KEY_Referral", referral).apply()
    }

    fun clearSession() {
        // Clears every key in the file, not just the two above.
        pref.edit().clear().apply()
    }

}
