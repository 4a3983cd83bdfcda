/*
 * Base class for the Robolectric tests. A MockWebServer bound to the port of CAR_API_URL is
 * started before each test and shut down after it. Tests queue replies per path with reply() and
 * read request bodies from sent. The helpers then drive the UI: openDrawer stores a session and
 * launches the drawer, tapMenu presses a drawer row, and listRows reads a ListView once its
 * adapter is set. All of them pump the main looper through waitUntil.
 */
package com.alvinex.car

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import com.alvinex.car.activity.CustumDrawerActivity
import com.alvinex.car.helper.LoginPrefe
import okhttp3.HttpUrl
import okhttp3.mockwebserver.*
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.time.Duration

/**
 * MockWebServer at the CAR_API_URL that native-lib gives: each path replies what reply() set, else
 * 404; sent keeps the last body sent to each path.
 */
abstract class ApiTest {

    private val replies = HashMap<String, MockResponse>()
    val sent = HashMap<String, String>()
    private lateinit var drawer: CustumDrawerActivity
    private val server = MockWebServer()

    @Before
    fun startServer() {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Keys drop the leading slash, so reply("SignIn", ...) matches a request for
                // /SignIn.
                val path = request.path.removePrefix("/")
                // The body is recorded before a reply is chosen, so even a request answered with
                // 404 shows up in sent.
                sent[path] = request.body.readUtf8()
                return replies[path] ?: MockResponse().setResponseCode(404)
            }
        })
        // Only the port comes from CAR_API_URL and the host is localhost, so the app's calls reach
        // this server only if that URL points at this machine.
        server.start(InetAddress.getByName("localhost"), HttpUrl.get(System.getenv("CAR_API_URL")).port())
    }

    @After
    fun stopServer() = server.shutdown()

    fun reply(path: String, json: String) {
        replies[path] = MockResponse().setBody(json)
    }

    /** Runs the main looper, where Retrofit hands its replies and animations run, until done(). */
    fun waitUntil(done: () -> Boolean) {
        // Up to 200 rounds, each advancing the looper clock by 50 ms and sleeping 25 ms of real
        // time, before the test fails.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // done() is checked after the looper runs, so a reply posted from OkHttp's thread is
            // handled before the check.
            if (done()) return
            // The real sleep gives the network thread time to deliver the next callback.
            Thread.sleep(25)
        }
        fail("timed out")
    }

    fun openDrawer(): CustumDrawerActivity {
        // A session must exist before the drawer starts, because its first fragment reads the
        // mobile with !!.
        LoginPrefe(context = RuntimeEnvironment.getApplication()).createLoginSession("9000000001", "REF42")
        drawer = Robolectric.buildActivity(CustumDrawerActivity::class.java).setup().get()
        // Returns once the latest progress dialog has closed, that is, once the call then in
        // flight has been answered.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        return drawer
    }

    /** Taps a menu entry, down and up on its row, and returns the row. */
    fun tapMenu(position: Int): View {
        val list = drawer.mRecyclerView
        // Scrolling first gives a row outside the visible area a view holder; without it,
        // findViewHolderForAdapterPosition stays null.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The down and up events land one pixel inside the row's top-left corner, in the
            // list's coordinates, so the hit falls on that row.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.x + 1, row.y + 1, 0))
        }
        // One pump lets the click and the fragment transaction posted by the tap run before the
        // caller checks.
        waitUntil { true }
        return row
    }

    fun listRows(activity: Activity): List<Any> {
        val list = activity.findViewById<ListView>(R.id.list)
        waitUntil { list.adapter != null }
        // Items are read from the adapter, not from views, so rows outside the visible area are
        // included.
        return (0 until list.count).map { list.adapter.getItem(it) }
    }

}
