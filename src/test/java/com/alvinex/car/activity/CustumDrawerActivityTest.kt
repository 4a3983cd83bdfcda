package com.alvinex.car.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.TextView
import com.alvinex.car.ApiTest
import com.alvinex.car.Fragment.BlackPaperFragment
import com.alvinex.car.R
import com.alvinex.car.helper.LoginPrefe
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustumDrawerActivityTest : ApiTest() {

    private fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        waitUntil { true }
    }

    @Test
    fun opensWithTheMenuAndAssignmentAndEachEntrySetsItsTitle() {
        val activity = openDrawer()
        assertEquals(10, CustumDrawerActivity.mRecyclerView.adapter!!.itemCount)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.flContent) is BlackPaperFragment)
        val titles = listOf("Assignment", "Pocket Bag", "Redeem", "Redeem Statement", "My Chain",
                "SubScribe & Earn", "Join Telegram & Earn")
        for ((position, title) in titles.withIndex()) {
            val row = tapMenu(position) as TextView
            assertEquals(title, activity.supportActionBar!!.title)
            if (position == 1) assertEquals("Pocketbag", row.text)
        }
    }

    @Test
    fun subscribeAndTelegramSendTheFixedUserAndOpenTheLinkThatComesBack() {
        val activity = openDrawer()
        for ((position, path) in listOf(5 to "Subscribe", 6 to "JoinTelegram")) {
            reply(path, """{"link":"https://example.org/$path"}""")
            tapMenu(position)
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://example.org/$path", intent.dataString)
            assertEquals("""{"mUsr":"0"}""", sent[path])
        }
    }

    @Test
    fun subscribeWithoutANetworkOrAReplyIsTold() {
        val activity = openDrawer()
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        tapMenu(5)
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        assertFalse(sent.containsKey("Subscribe"))

        shadowOf(manager).setActiveNetworkInfo(network)
        reply("Subscribe", "not json")
        tapMenu(5)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Server Error" }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun rateUsOpensTheStorePageAndShareAppSharesTheReferralCode() {
        val activity = openDrawer()
        tapMenu(7)
        assertEquals("https://play.google.com/store/apps/details?id=com.alvinex.car",
                shadowOf(activity).nextStartedActivity.dataString)
        tapMenu(8)
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("REF42"))
    }

    @Test
    fun logOffAsksThenCancelKeepsTheSessionAndOkClearsIt() {
        val activity = openDrawer()
        activity.findViewById<View>(R.id.lilogout).performClick()
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("9000000001", LoginPrefe(context = activity).key_MOb)
        assertFalse(activity.isFinishing)

        tapMenu(9)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertNull(LoginPrefe(context = activity).key_MOb)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backClosesAnOpenDrawerFirstThenOpensTheNews() {
        val activity = openDrawer()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        // The drawer slides shut as frames are drawn; computeScroll() is what a frame runs.
        waitUntil { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertEquals(NewsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

}
