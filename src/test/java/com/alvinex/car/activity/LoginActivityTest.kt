/*
 * Tests the login screen against the mock server. A successful login stores the session and opens
 * the drawer, a refused one shows its info, and sign-up posts the whole form with the device id.
 * Blank fields are stopped before anything is sent, and NewsActivity lists the notices. The
 * activity is a field, so each test instance gets a fresh, fully set-up activity before its body
 * runs.
 */
package com.alvinex.car.activity

import android.provider.Settings
import android.widget.EditText
import android.widget.TextView
import com.alvinex.car.ApiTest
import com.alvinex.car.R
import com.alvinex.car.helper.LoginPrefe
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : ApiTest() {

    /**
     * The activity is built when the test instance is created, before startServer; onCreate makes
     * no server call, so that order does not matter.
     */
    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun fill(vararg fields: Pair<Int, String>) {
        for ((id, text) in fields) activity.findViewById<EditText>(id).setText(text)
    }

    private fun logIn() {
        fill(R.id.etMobile to "9000000001", R.id.etPassword to "secret")
        activity.findViewById<TextView>(R.id.btnLogin).performClick()
    }

    @Test
    fun logInStoresTheSessionAndOpensTheDrawer() {
        reply("SignIn", """{"flag":"1","mUsrReferal":"REF42"}""")
        logIn()
        // Waiting on isFinishing means the reply was handled and finish() ran.
        waitUntil { activity.isFinishing }
        // The exact body: the trimmed mobile and password, in LoginRequest's field order.
        assertEquals("""{"signinId":"9000000001","signinPwd":"secret"}""", sent["SignIn"])
        assertEquals(CustumDrawerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("9000000001", LoginPrefe(context = activity).mobile)
        assertEquals("REF42", LoginPrefe(context = activity).referralCode)
    }

    @Test
    fun aRefusedLogInShowsItsInfo() {
        reply("SignIn", """{"flag":"0","info":"Wrong password"}""")
        logIn()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Wrong password" }
        // A flag of "0" neither opens another screen nor stores a session.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(LoginPrefe(context = activity).mobile)
    }

    @Test
    fun signUpSendsTheForm() {
        reply("SignUp", """{"flag":"1","info":"Signed up"}""")
        fill(R.id.etMobile to "9000000002", R.id.etPassword to "pw", R.id.etName to "Asha",
                R.id.etEmail to "asha@example.org", R.id.etReferral to "REF42")
        // A fixed ANDROID_ID lets the whole body be compared; it arrives as mUsrIMEI.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        activity.findViewById<TextView>(R.id.btnSignUp).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Signed up" }
        assertEquals("""{"signinId":"9000000002","signinPwd":"pw","firstName":"Asha","mUserEmail":"asha@example.org",""" +
                """"mUsrIMEI":"a1b2c3","mUsrReferal":"REF42"}""", sent["SignUp"])
    }

    @Test
    fun anEmptyMobileOrPasswordIsToldAndNotSent() {
        // Only the mobile is filled, so both buttons must refuse.
        fill(R.id.etMobile to "9000000001")
        for (button in intArrayOf(R.id.btnLogin, R.id.btnSignUp)) {
            activity.findViewById<TextView>(button).performClick()
            assertEquals("Enter your mobile and password", ShadowToast.getTextOfLatestToast())
            ShadowToast.reset()
        }
        // One looper pump gives any enqueued call a chance to reach the server before the test
        // checks that nothing was sent.
        waitUntil { true }
        assertTrue(sent.isEmpty())
    }

    @Test
    fun theNewsListsTheNotices() {
        // The server path is Notifications, which is what the Notification call is expected to
        // hit.
        reply("Notifications", """{"Notices":["Asha joined your chain","Welcome"]}""")
        val news = Robolectric.buildActivity(NewsActivity::class.java).setup().get()
        // listRows waits for the adapter, which NewsActivity sets only in the reply.
        assertEquals(listOf("Asha joined your chain", "Welcome"), listRows(news))
    }

}
