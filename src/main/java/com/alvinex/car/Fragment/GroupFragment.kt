/*
 * Posts the stored mobile through Group and lists the names in the reply's child list, one plain
 * text row each. A null list shows an empty list.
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
import com.alvinex.car.model.GroupRequest

/**
 * My Chain: the users who joined with the user's referral code.
 */
class GroupFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_list, container, false)
        val drawer = activity as CustumDrawerActivity
        val request = GroupRequest()
        request.mUsr = LoginPrefe(context = drawer).mobile
        // The adapter is set only in the reply, so the list has no adapter until the reply
        // arrives; the test helper listRows waits on exactly that.
        AppUtils.callApi(drawer, drawer.interfaceService.Group(request), "Group") { group ->
            view.findViewById<ListView>(R.id.list).adapter =
                    ArrayAdapter(drawer, android.R.layout.simple_list_item_1, group.child.orEmpty())
        }
        return view
    }

}
