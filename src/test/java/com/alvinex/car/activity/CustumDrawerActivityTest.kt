/*
 * Drives the drawer screen end to end against the mock server. It checks the menu rows and the
 * title each entry sets, the link, rate and share entries, log-off and back handling, and each
 * fragment's request and display. Every test opens the drawer through openDrawer with the session
 * 9000000001 and REF42. Sent bodies are compared as exact JSON strings, so the field order in the
 * request models matters.
 */
package com.alvinex.car.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.EditText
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

    /**
     * The body every single-user call is expected to send for that session.
     */
    private val user = """{"mUsr":"9000000001"}"""

    /**
     * The cast requires the latest dialog to be the support AlertDialog; the pump afterwards lets
     * the button's handler run.
     */
    private fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        waitUntil { true }
    }

    @Test
    fun opensWithTheMenuAndAssignmentAndEachEntrySetsItsTitle() {
        val activity = openDrawer()
        // There are ten rows, though only seven titles are checked below; rows 7 to 9 are covered
        // by later tests.
        assertEquals(10, activity.mRecyclerView.adapter!!.itemCount)
        // The Assignment fragment shows at launch, without any tap.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.flContent) is BlackPaperFragment)
        val titles = listOf("Assignment", "Pocket Bag", "Redeem", "Redeem Statement", "My Chain",
                "SubScribe & Earn", "Join Telegram & Earn")
        for ((position, title) in titles.withIndex()) {
            val row = tapMenu(position) as TextView
            assertEquals(title, activity.supportActionBar!!.title)
            // Row 1's label differs from the title it sets, which is why this row is checked on
            // its own.
            if (position == 1) assertEquals("Pocketbag", row.text)
        }
    }

    @Test
    fun subscribeAndTelegramSendTheFixedUserAndOpenTheLinkThatComesBack() {
        val activity = openDrawer()
        // Rows 5 and 6 call different paths but share one flow: the reply carries a link, which is
        // opened with ACTION_VIEW.
        for ((position, path) in listOf(5 to "Subscribe", 6 to "JoinTelegram")) {
            reply(path, """{"link":"https://example.org/$path"}""")
            tapMenu(position)
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://example.org/$path", intent.dataString)
            // These calls send the fixed mUsr 0, not the session mobile.
            assertEquals("""{"mUsr":"0"}""", sent[path])
        }
    }

    @Test
    fun subscribeAndTelegramWithoutANetworkOrA200ReplyAreTold() {
        val activity = openDrawer()
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetworkInfo
        // With no active network, isConnAvailable is false, so the tap never enqueues a call; the
        // saved network info is restored afterwards.
        shadowOf(manager).setActiveNetworkInfo(null)
        tapMenu(5)
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        assertFalse(sent.containsKey("Subscribe"))

        shadowOf(manager).setActiveNetworkInfo(network)
        // With no reply set, the dispatcher answers 404, which callApi reports as Server Error,
        // and the progress dialog must be closed afterwards.
        for (position in 5..6) {
            ShadowToast.reset()
            tapMenu(position)
            waitUntil { ShadowToast.getTextOfLatestToast() == "Server Error" }
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
        ShadowToast.reset()
        // The server answers 200, but Retrofit's Gson converter cannot parse this body; the call
        // ends in onFailure, which also shows Server Error, and no link opens.
        reply("Subscribe", "not json")
        tapMenu(5)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Server Error" }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun rateUsOpensTheStorePageAndShareAppSharesTheReferralCode() {
        val activity = openDrawer()
        // Row 7 opens the store page for this package.
        tapMenu(7)
        assertEquals("https://play.google.com/store/apps/details?id=com.alvinex.car",
                shadowOf(activity).nextStartedActivity.dataString)
        tapMenu(8)
        // Row 8 starts a chooser; the share intent sits inside it as EXTRA_INTENT, and its text
        // must carry the stored referral code.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("REF42"))
    }

    @Test
    fun logOffAsksThenCancelKeepsTheSessionAndOkClearsIt() {
        val activity = openDrawer()
        // Log-off is reached here through the lilogout view and later through row 9; each path
        // opens a confirmation dialog.
        activity.findViewById<View>(R.id.lilogout).performClick()
        // Cancel leaves both the session and the activity as they were.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("9000000001", LoginPrefe(context = activity).mobile)
        assertFalse(activity.isFinishing)

        tapMenu(9)
        // OK clears the session, starts LoginActivity and finishes the drawer.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        assertNull(LoginPrefe(context = activity).mobile)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backClosesAnOpenDrawerFirstThenOpensTheNews() {
        val activity = openDrawer()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // The drawer opens without animation, so it is fully open at once.
        drawer.openDrawer(GravityCompat.START, false)
        activity.onBackPressed()
        // The drawer slides shut as frames are drawn; computeScroll() is what a frame runs.
        waitUntil { drawer.computeScroll(); !drawer.isDrawerOpen(GravityCompat.START) }
        // The first back press only closes the drawer; the activity stays.
        assertFalse(activity.isFinishing)

        // With the drawer closed, back opens NewsActivity and finishes the drawer.
        activity.onBackPressed()
        assertEquals(NewsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun assignmentShowsWhatIsLeftOfTheDayAndClaimsItsReward() {
        // Replies are set before openDrawer because the Assignment fragment calls the server at
        // once on launch.
        reply("AlternateDt", """{"Alter":"2026-12-18"}""")
        // Each line shows left of total; for example, InstllLeft 3 and InstllTot 5 give "Installs:
        // 3 left of 5".
        reply("TaskResult", """{"InstllTot":"5","InstllLeft":"3","VwTot":"4","VwLeft":"4","ClikTot":"2","ClikLeft":"0"}""")
        reply("Remuneration", """{"info":"Reward paid","RechargeAmt":"10"}""")
        val activity = openDrawer()
        val task = activity.findViewById<TextView>(R.id.tvTask)
        waitUntil { task.text.isNotEmpty() }
        assertEquals("Installs: 3 left of 5\nViews: 4 left of 4\nClicks: 0 left of 2", task.text.toString())
        assertEquals(user, sent["AlternateDt"])
        // The task body adds the day from the AlternateDt reply to the same mobile.
        assertEquals("""{"mUsr":"9000000001","Alter":"2026-12-18"}""", sent["TaskResult"])

        activity.findViewById<View>(R.id.btnClaim).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Reward paid 10" }
        // Claim sends the same body as the task call.
        assertEquals(sent["TaskResult"], sent["Remuneration"])
    }

    @Test
    fun pocketBagShowsTheEarnings() {
        reply("EarnData", """{"EnAll":"120","EnUsed":"50","EnCrntBal":"70"}""")
        val activity = openDrawer()
        tapMenu(1)
        val profit = activity.findViewById<TextView>(R.id.tvProfit)
        waitUntil { profit.text.isNotEmpty() }
        assertEquals("Earned: 120\nRedeemed: 50\nBalance: 70", profit.text.toString())
        assertEquals(user, sent["EarnData"])
    }

    @Test
    fun redeemTellsAnEmptyFieldAndSendsAFullForm() {
        reply("WithdrawAppeal", """{"info":"Request recorded"}""")
        val activity = openDrawer()
        tapMenu(2)
        activity.findViewById<EditText>(R.id.etNumber).setText("9000000002")
        activity.findViewById<EditText>(R.id.etOperator).setText("Jio")
        activity.findViewById<View>(R.id.btnRedeem).performClick()
        // The amount is still empty, so the toast shows and nothing is posted.
        assertEquals("Fill in the number, operator and amount", ShadowToast.getTextOfLatestToast())
        assertFalse(sent.containsKey("WithdrawAppeal"))

        activity.findViewById<EditText>(R.id.etAmount).setText("50")
        activity.findViewById<View>(R.id.btnRedeem).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Request recorded" }
        // The key order here is the order in which Gson writes RechargeRequest's fields, not the
        // order in which the screen filled them.
        assertEquals("""{"mUsr":"9000000001","signinId":"9000000002","Enamt":"50","OpId":"Jio"}""", sent["WithdrawAppeal"])
    }

    @Test
    fun redeemStatementListsTheRedeemRequests() {
        reply("WdAppealList", """{"WdList":[{"signinId":"9000000002","OpId":"Jio","Enamt":"50","Alter":"2026-12-18"}]}""")
        val activity = openDrawer()
        tapMenu(3)
        // The single row follows FragmentHistory's format: day, amount to number, operator in
        // parentheses.
        assertEquals(listOf("2026-12-18: 50 to 9000000002 (Jio)"), listRows(activity))
        assertEquals(user, sent["WdAppealList"])
    }

    @Test
    fun myChainListsTheMembersWhoJoined() {
        reply("ChildTree", """{"Child":["Asha","Ravi"]}""")
        val activity = openDrawer()
        tapMenu(4)
        // The names appear in the order the reply lists them.
        assertEquals(listOf("Asha", "Ravi"), listRows(activity))
        assertEquals(user, sent["ChildTree"])
    }

}
