/*
 * Posts the stored mobile through History and, on reply, fills the shared list layout with one
 * text row per redeem request. A null list gives no rows.
 */
package com.alvinex.car.Fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.alvinex.car.R
import com.alvinex.car.activity.CustumDrawerActivity
import com.alvinex.car.helper.AppUtils
import com.alvinex.car.helper.LoginPrefe
import com.alvinex.car.model.HistoryRequest

/**
 * Redeem Statement: the user's redeem requests.
 */
class FragmentHistory : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_list, container, false)
        val drawer = activity as CustumDrawerActivity
        val request = HistoryRequest()
        request.mUsr = LoginPrefe(context = drawer).mobile
        AppUtils.callApi(drawer, drawer.interfaceService.History(request), "History") { history ->
            val rows = history.wdList.orEmpty().map { "${it.alter}: ${it.enamt} to ${it.signinId} (${it.opId})" }
            view.findViewById<ListView>(R.id.list).adapter = ArrayAdapter(drawer, android.R.layout.simple_list_item_1, rows)
        }
        return view
    }

}
