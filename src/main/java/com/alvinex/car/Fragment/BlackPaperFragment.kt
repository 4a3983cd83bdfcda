/*
 * Reads the stored mobile, asks the server for the day, and then, inside that reply, asks for the
 * day's task counts and writes them to tvTask. The two calls are chained because the TaskRequest
 * needs the alter value that only the first reply carries. The Claim button posts that same
 * TaskRequest object, so it carries the day only once the first reply has set it.
 */
package com.alvinex.car.Fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.alvinex.car.R
import com.alvinex.car.activity.CustumDrawerActivity
import com.alvinex.car.helper.AppUtils
import com.alvinex.car.helper.LoginPrefe
import com.alvinex.car.model.DateRequest
import com.alvinex.car.model.TaskRequest

/**
 * Assignment: the day's installs, views and clicks left; Claim asks for the day's reward.
 */
class BlackPaperFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_black_paper, container, false)
        // The cast requires the host to be CustumDrawerActivity, which supplies the API service.
        val drawer = activity as CustumDrawerActivity
        val service = drawer.interfaceService
        val date = DateRequest()
        date.mUsr = LoginPrefe(context = drawer).mobile
        val task = TaskRequest()
        // The !! throws when no session mobile is stored, so this screen expects a logged-in user.
        task.mUsr = date.mUsr!!
        AppUtils.callApi(drawer, service.DateChange(date), "DateChange") { day ->
            task.alter = day.alter!!
            AppUtils.callApi(drawer, service.Task(task), "Task") { left ->
                view.findViewById<TextView>(R.id.tvTask).text = "Installs: ${left.instllLeft} left of ${left.instllTot}\n" +
                        "Views: ${left.vwLeft} left of ${left.vwTot}\nClicks: ${left.clikLeft} left of ${left.clikTot}"
            }
        }
        // Claim reuses the task body unchanged; the test checks that both calls send identical
        // JSON.
        view.findViewById<View>(R.id.btnClaim).setOnClickListener {
            AppUtils.callApi(drawer, service.Remuneration(task), "Remuneration") { reward ->
                Toast.makeText(drawer, "${reward.info} ${reward.rechargeAmt}", Toast.LENGTH_LONG).show()
            }
        }
        return view
    }

}
