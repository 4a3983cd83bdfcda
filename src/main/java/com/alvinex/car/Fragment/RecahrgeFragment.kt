/*
 * On each tap, reads the number, operator and amount fields and refuses with a toast when any of
 * them is blank after trimming. Otherwise it posts them with the stored mobile through Recharge
 * and shows the reply's info. Nothing is checked beyond emptiness, and the amount is sent as text.
 */
package com.alvinex.car.Fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.alvinex.car.R
import com.alvinex.car.activity.CustumDrawerActivity
import com.alvinex.car.helper.AppUtils
import com.alvinex.car.helper.LoginPrefe
import com.alvinex.car.model.RechargeRequest

/**
 * Redeem: asks for a recharge of the number, operator and amount given.
 */
class RecahrgeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_recharge, container, false)
        val drawer = activity as CustumDrawerActivity
        view.findViewById<View>(R.id.btnRedeem).setOnClickListener {
            // fields[0], fields[1] and fields[2] below are number, operator and amount, in this
            // array's order.
            val fields = intArrayOf(R.id.etNumber, R.id.etOperator, R.id.etAmount)
                    .map { view.findViewById<EditText>(it).text.toString().trim() }
            if (fields.any { it.isEmpty() }) {
                Toast.makeText(drawer, "Fill in the number, operator and amount", Toast.LENGTH_SHORT).show()
                // Returning from the listener lambda skips the request, so a partial form never
                // reaches the server.
                return@setOnClickListener
            }
            val request = RechargeRequest()
            request.mUsr = LoginPrefe(context = drawer).mobile
            request.signinId = fields[0]
            request.opId = fields[1]
            request.enamt = fields[2]
            AppUtils.callApi(drawer, drawer.interfaceService.Recharge(request), "Recharge") { reply ->
                Toast.makeText(drawer, reply.info, Toast.LENGTH_LONG).show()
            }
        }
        return view
    }

}
