/*
 * Shows the server's notices as a plain list, reusing the fragment_list layout. It calls
 * Notification through LoginActivity's companion service, so it needs no drawer host; a null
 * notices list shows no rows.
 */
package com.alvinex.car.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ArrayAdapter
import android.widget.ListView
import com.alvinex.car.R
import com.alvinex.car.helper.AppUtils

/**
 * The notices from the server.
 */
class NewsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_list)
        AppUtils.callApi(this, LoginActivity.interfaceService.Notification(), "Notification") { reply ->
            findViewById<ListView>(R.id.list).adapter =
                    ArrayAdapter(this, android.R.layout.simple_list_item_1, reply.notices.orEmpty())
        }
    }

}
