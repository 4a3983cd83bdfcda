package com.alvinex.car.Fragment

import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.alvinex.car.ApiTest
import com.alvinex.car.R
import com.alvinex.car.activity.CustumDrawerActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DrawerPagesTest : ApiTest() {

    private val user = """{"mUsr":"9000000001"}"""

    private fun CustumDrawerActivity.listRows(): List<Any> {
        val list = findViewById<ListView>(R.id.list)
        waitUntil { list.adapter != null }
        return (0 until list.adapter.count).map { list.adapter.getItem(it) }
    }

    @Test
    fun assignmentShowsWhatIsLeftOfTheDayAndClaimsItsReward() {
        reply("AlternateDt", """{"Alter":"2026-12-18"}""")
        reply("TaskResult", """{"InstllTot":"5","InstllLeft":"3","VwTot":"4","VwLeft":"4","ClikTot":"2","ClikLeft":"0"}""")
        reply("Remuneration", """{"info":"Reward paid","RechargeAmt":"10"}""")
        val activity = openDrawer()
        val task = activity.findViewById<TextView>(R.id.tvTask)
        waitUntil { task.text.isNotEmpty() }
        assertEquals("Installs: 3 left of 5\nViews: 4 left of 4\nClicks: 0 left of 2", task.text.toString())
        assertEquals(user, sent["AlternateDt"])
        assertEquals("""{"mUsr":"9000000001","Alter":"2026-12-18"}""", sent["TaskResult"])

        activity.findViewById<TextView>(R.id.btnClaim).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Reward paid 10" }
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
        activity.findViewById<TextView>(R.id.btnRedeem).performClick()
        assertEquals("Fill in the number, operator and amount", ShadowToast.getTextOfLatestToast())
        assertFalse(sent.containsKey("WithdrawAppeal"))

        activity.findViewById<EditText>(R.id.etAmount).setText("50")
        activity.findViewById<TextView>(R.id.btnRedeem).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Request recorded" }
        assertEquals("""{"mUsr":"9000000001","signinId":"9000000002","Enamt":"50","OpId":"Jio"}""", sent["WithdrawAppeal"])
    }

    @Test
    fun redeemStatementListsTheRedeemRequests() {
        reply("WdAppealList", """{"WdList":[{"signinId":"9000000002","OpId":"Jio","Enamt":"50","Alter":"2026-12-18"}]}""")
        val activity = openDrawer()
        tapMenu(3)
        assertEquals(listOf("2026-12-18: 50 to 9000000002 (Jio)"), activity.listRows())
        assertEquals(user, sent["WdAppealList"])
    }

    @Test
    fun myChainListsTheMembersWhoJoined() {
        reply("ChildTree", """{"Child":["Asha","Ravi"]}""")
        val activity = openDrawer()
        tapMenu(4)
        assertEquals(listOf("Asha", "Ravi"), activity.listRows())
        assertEquals(user, sent["ChildTree"])
    }

}
