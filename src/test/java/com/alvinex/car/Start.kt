package com.alvinex.car

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvinex.car.activity.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start, Robolectric being the host: opens the launcher screen, LoginActivity, against
 * the API at CAR_API_URL and prints what it shows. Left out of `mvn test`; see the README.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    private fun print(view: View) {
        if (view is TextView) println(view.text.ifEmpty { "[" + view.hint + "]" })
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }

    @Test
    fun start() {
        print(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView)
    }

}
