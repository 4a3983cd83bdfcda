/*
 * Runs the app's main screen: a navigation drawer whose ten-row list swaps fragments into the
 * flContent container, opens external links, shares a referral text or logs the user out. onCreate
 * wires the toolbar toggle, a separate logout row and a touch listener that turns a tapped row's
 * position into one of these actions. Two rows call the API through interfaceService, which builds
 * a Retrofit client against the base URL returned by the native MainString(), and then open the
 * link from the reply. LoginPrefe, created in onCreate, supplies the session data used later by
 * sharing, logout and error reports.
 */
package com.alvinex.car.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.app.Fragment
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.Toast

import com.alvinex.car.Adapter.DrawerAdapter
import com.alvinex.car.Fragment.BlackPaperFragment
import com.alvinex.car.Fragment.FragmentHistory
import com.alvinex.car.Fragment.FragmentProfit
import com.alvinex.car.Fragment.GroupFragment
import com.alvinex.car.Fragment.RecahrgeFragment
import com.alvinex.car.R
import com.alvinex.car.helper.AppUtils
import com.alvinex.car.helper.LoginPrefe
import com.alvinex.car.model.SubScribeRequest
import com.alvinex.car.model.SubScribeResponce
import com.alvinex.car.retrofit.ApiInterface

import com.shashank.sony.fancydialoglib.Animation
import com.shashank.sony.fancydialoglib.FancyAlertDialog
import com.shashank.sony.fancydialoglib.Icon

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CustumDrawerActivity : AppCompatActivity() {
    /**
     * Nullable, but assigned in onCreate before any listener can run, so later reads use !!.
     */
    private  var mDrawerLayout: DrawerLayout?=null
    /**
     * Labels handed to DrawerAdapter; row index n here must match the "position == n" branch in
     * the touch listener, so reordering or inserting a label means renumbering those branches too.
     */
    private val menuItem = arrayOf(
            "Assignment",
            "Pocketbag",
            "Redeem",
            "Redeem Statement",
            "My Chain",
            "SubScribe & Earn",
            "Join Telegram & Earn",
            "Rate Us",
            "Share App",
            "LogOff"

    )

    /**
     * Reading mRecyclerView before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var mRecyclerView: RecyclerView
    companion object {
        // Loads the native library that provides MainString()
        init {
            System.loadLibrary("native-lib")
        }
    }
    /**
     * Created in onCreate; the share row, both logout dialogs and the reportException calls
     * dereference it with !!, so they rely on onCreate having run.
     */
    private var loginPreference: LoginPrefe? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custum_drawer)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        loginPreference = LoginPrefe(context = this)
        mDrawerLayout = findViewById(R.id.drawer_layout)
        // The toggle ties the toolbar's navigation button to the drawer; syncState after
        // addDrawerListener makes the icon match the drawer's current open or closed state.
        val toggle = ActionBarDrawerToggle(
                this, mDrawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        mDrawerLayout!!.addDrawerListener(toggle)
        toggle.syncState()
        val navView = findViewById<NavigationView>(R.id.nav_view)
        // This logout row sits outside the RecyclerView and shows the same confirmation flow as
        // row 9, only with different colours.
        findViewById<LinearLayout>(R.id.lilogout).setOnClickListener {


            FancyAlertDialog.Builder(this@CustumDrawerActivity)
                    .setTitle("Alert")
                    .setBackgroundColor(Color.parseColor("#000000"))  //Don't pass R.color.colorvalue
                    .setMessage("Do you really want to Logout ?")
                    .setNegativeBtnText("Cancel")
                    .setPositiveBtnBackground(Color.parseColor("#000000"))  //Don't pass R.color.colorvalue
                    .setPositiveBtnText("Ok")
                    .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))  //Don't pass R.color.colorvalue
                    .setAnimation(Animation.SIDE)
                    .isCancellable(true)
                    .setIcon(R.drawable.ic_star_border_black_24dp, Icon.Visible)
                    .OnPositiveClicked {
                        // The session is cleared before LoginActivity starts, and finish() then
                        // removes this screen so Back from the login screen does not return here.
                        loginPreference!!.clearSession()

                        val intent = Intent(this@CustumDrawerActivity, LoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()

                    }
                    .OnNegativeClicked {
                    }
                    .build()
        }

        mRecyclerView = findViewById(R.id.drawerRecyclerView)
        val adapter = DrawerAdapter(menuItem)

        // SimpleOnGestureListener returns false from onDown, so onTouchEvent reports true only
        // when onSingleTapUp fires, that is on the lifting of a tap. Drags and scrolls never count
        // as a selection.
        val detector = GestureDetector(this@CustumDrawerActivity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }
        })
        // The first screen shows the same fragment as row 0, but without setting the title.
        changeFragment(BlackPaperFragment())
        // A one-span vertical grid lays the rows out as a plain single-column list.
        val manager = GridLayoutManager(this@CustumDrawerActivity, 1, GridLayoutManager.VERTICAL, false)
        mRecyclerView.setLayoutManager(manager)
        mRecyclerView.setAdapter(adapter)
        // Selection is done by intercepting touches rather than by click listeners in the adapter.
        mRecyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

                val child = mRecyclerView.findChildViewUnder(e.x, e.y)
                // Both tests are needed: the finger must be over a row, and the event must finish
                // a single tap.
                if (child != null && detector.onTouchEvent(e)) {
                    mDrawerLayout!!.closeDrawers()
                    // The adapter position equals the index into menuItem. For example, a tap on
                    // the third row gives 2, so the title becomes "Redeem" and RecahrgeFragment
                    // replaces the content.
                    val position = mRecyclerView.getChildPosition(child)
                    if (position == 0) {
                        supportActionBar!!.setTitle("Assignment")
                        changeFragment(BlackPaperFragment())
                    }
                    else if (position == 1)
                    {
                        supportActionBar!!.setTitle("Pocket Bag")
                        changeFragment(FragmentProfit())
                    }
                    else if (position == 2)
                    {
                        supportActionBar!!.setTitle("Redeem")
                        changeFragment(RecahrgeFragment())
                    }
                    else if (position == 3)
                    {
                        supportActionBar!!.setTitle("Redeem Statement")
                        changeFragment(FragmentHistory())

                    }
                    else if (position == 4)
                    {
                        supportActionBar!!.setTitle("My Chain")
                        changeFragment(GroupFragment())

                    }

                    else if (position == 5)
                    {
                        supportActionBar!!.setTitle("SubScribe & Earn")
                        // Rows 5 and 6 check connectivity first; without a connection only a toast
                        // appears and no progress dialog is shown.
                        if (AppUtils.isConnAvailable(this@CustumDrawerActivity)){
                            SubScribePoint()

                        }
                        else{
                            Toast.makeText(this@CustumDrawerActivity,"No internet connection",Toast.LENGTH_SHORT).show()
                        }

                    }

                    else if (position == 6)
                    {
                        supportActionBar!!.setTitle("Join Telegram & Earn")
                        if (AppUtils.isConnAvailable(this@CustumDrawerActivity)){
                            TelegramPoint()

                        }
                        else{
                            Toast.makeText(this@CustumDrawerActivity,"No internet connection",Toast.LENGTH_SHORT).show()
                        }

                    }


                    else if (position == 7) {
                        // Opens this app's own store page, built from packageName; rows 7 to 9
                        // leave the toolbar title unchanged.
                        val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(goToMarket)

                    }

                    else if (position == 8)
                    {
                        // With referralCode "X7" the shared text reads "Let me introduce
                        // <app_name>  Here is my referral code is:  X7 .You should try it here:"
                        // followed directly by the store URL.
                        val link ="Here is my referral code is:  "+ loginPreference!!.referralCode + " " +".You should try it here:"

                        val shareText = "Let me introduce  " + getString(R.string.app_name) + "  " + link

                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"

                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText+"https://play.google.com/store/apps/details?id="+packageName)
                        startActivity(Intent.createChooser(shareIntent, "Share link!"))

                    }
                    else if (position == 9) {



                        FancyAlertDialog.Builder(this@CustumDrawerActivity)
                                .setTitle("Alert")
                                .setBackgroundColor(Color.parseColor("#303F9F"))  //Don't pass R.color.colorvalue
                                .setMessage("Do you really want to Logout ?")
                                .setNegativeBtnText("Cancel")
                                .setPositiveBtnBackground(Color.parseColor("#FF4081"))  //Don't pass R.color.colorvalue
                                .setPositiveBtnText("Ok")
                                .setNegativeBtnBackground(Color.parseColor("#FFA9A7A8"))  //Don't pass R.color.colorvalue
                                .setAnimation(Animation.SIDE)
                                .isCancellable(true)
                                .setIcon(R.drawable.ic_star_border_black_24dp, Icon.Visible)
                                .OnPositiveClicked {
                                    loginPreference!!.clearSession()

                                    val intent = Intent(this@CustumDrawerActivity, LoginActivity::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                    finish()

                                }
                                .OnNegativeClicked {
                                }
                                .build()


                    }


                    // Returning true claims the gesture, so the tap is not also delivered to the
                    // row views.
                    return true
                }
                return false
            }

            // Empty because all handling happens in onInterceptTouchEvent.
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        })
    }

    /**
     * The progress dialog shown here is dismissed in every callback path: first thing in
     * onResponse and in onFailure.
     */
    fun SubScribePoint() {
        AppUtils.progressDialog(this@CustumDrawerActivity)
        val service = interfaceService
        val sub= SubScribeRequest()
        sub.mUsr = "0"
        val call = service.Subscribe(sub)

        // enqueue runs the request off the main thread; on Android, Retrofit delivers the
        // callbacks on the main thread, which is why they can show toasts and start activities
        // directly.
        call.enqueue(object : Callback<SubScribeResponce> {
            override fun onResponse(call: Call<SubScribeResponce>, response: Response<SubScribeResponce>) {
                try {
                    // Dismissing the dialog before anything else makes sure it closes even when a
                    // later step throws into the catch.
                    AppUtils.dismissProgressDialog()
                    if (response.code()==200){
                        // A 200 response with an empty body makes !! throw here; the catch below
                        // reports it through reportException under "Subscribe".
                        val reply = response.body()!!
                        val uri = Uri.parse(reply.link)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } else Toast.makeText(this@CustumDrawerActivity,"Server Error",Toast.LENGTH_LONG).show()

                } catch (ex: Exception) {
                    AppUtils.reportException(context=this@CustumDrawerActivity,ex = ex,activityName = "Subscribe",mob = loginPreference!!.mobile)
                }

            }
            // Reached on network or conversion failure, not on HTTP error codes, which arrive in
            // onResponse and take the "Server Error" branch there.
            override fun onFailure(call: Call<SubScribeResponce>, t: Throwable) {
                call.cancel()
                AppUtils.dismissProgressDialog()
                Toast.makeText(this@CustumDrawerActivity,"Server Error",Toast.LENGTH_LONG).show()
            }
        })
    }
    /**
     * Every caller passes a freshly created fragment.
     */
    fun changeFragment(fragment: Fragment) {
        var target = fragment
        val fragmentClass: Class<*>? = null
        try {
            target = fragmentClass!!.newInstance() as Fragment
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The transaction uses replace without addToBackStack, so Back never steps through earlier
        // fragments and instead falls to onBackPressed.
        supportFragmentManager.beginTransaction()
                .replace(R.id.flContent, target)
                .commit()
    }

    /**
     * Mirrors SubScribePoint step for step, but calls JoinTelegram and reports errors under
     * "JoinTelegram".
     */
    fun TelegramPoint(){
        AppUtils.progressDialog(this@CustumDrawerActivity)
        val service = interfaceService
        val sub=SubScribeRequest()
        sub.mUsr = "0"
        val call = service.JoinTelegram(sub)

        call.enqueue(object : Callback<SubScribeResponce> {
            override fun onResponse(call: Call<SubScribeResponce>, response: Response<SubScribeResponce>) {
                try {
                    AppUtils.dismissProgressDialog()
                    if (response.code()==200){
                        val reply = response.body()!!
                        val uri = Uri.parse(reply.link)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } else Toast.makeText(this@CustumDrawerActivity,"Server Error",Toast.LENGTH_LONG).show()

                } catch (ex: Exception) {
                    AppUtils.reportException(context=this@CustumDrawerActivity,ex = ex,activityName = "JoinTelegram",mob = loginPreference!!.mobile)
                }

            }
            override fun onFailure(call: Call<SubScribeResponce>, t: Throwable) {
                call.cancel()
                AppUtils.dismissProgressDialog()
                Toast.makeText(this@CustumDrawerActivity,"Server Error",Toast.LENGTH_LONG).show()
            }
        })


    }
    /**
     * When the drawer is open, Back only closes it. Otherwise it opens NewsActivity and finishes
     * this screen instead of returning to a previous one.
     */
    override fun onBackPressed() {

        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            startActivity(Intent(this, NewsActivity::class.java))
            finish()
        }

    }

    // Base URL of the API, supplied by the native library
    external fun MainString(): String


    /**
     * A computed property: each read builds a new Retrofit instance and API proxy, so every
     * SubScribePoint or TelegramPoint call pays that setup cost.
     */
    val interfaceService: ApiInterface
        get() {
            // MainString() requires the native library loaded by the companion object. Retrofit's
            // baseUrl rejects a URL whose path does not end in "/", so the returned string must
            // end with one.
            val retrofit = Retrofit.Builder()
                    .baseUrl(MainString())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            return retrofit.create(ApiInterface::class.java)
        }


}
