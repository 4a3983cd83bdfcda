/*
 * Sends the stored mobile through Profit and writes the reply's earned, redeemed and balance
 * values as three lines of tvProfit. Nothing is computed here; the values are shown as they
 * arrive.
 */
package com.alvinex.car.Fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvinex.car.R
import com.alvinex.car.activity.CustumDrawerActivity
import com.alvinex.car.helper.AppUtils
import com.alvinex.car.helper.LoginPrefe
import com.alvinex.car.model.ProfitRequest

/**
 * Pocket Bag: what the user earned, redeemed and has left.
 */
class FragmentProfit : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profit, container, false)
        val drawer = activity as CustumDrawerActivity
        val request = ProfitRequest()
        request.mUsr = LoginPrefe(context = drawer).mobile
        // For example, EnAll 120, EnUsed 50 and EnCrntBal 70 show "Earned: 120", "Redeemed: 50"
        // and "Balance: 70" on three lines.
        AppUtils.callApi(drawer, drawer.interfaceService.Profit(request), "Profit") { profit ->
            view.findViewById<TextView>(R.id.tvProfit).text =
                    "Earned: ${profit.enAll}\nRedeemed: ${profit.enUsed}\nBalance: ${profit.enCrntBal}"
        }
        return view
    }

}
