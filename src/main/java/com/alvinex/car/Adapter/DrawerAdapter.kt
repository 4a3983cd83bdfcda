/*
 * Binds a fixed array of strings to a RecyclerView, one platform simple_list_item_1 row per entry.
 * The holder keeps the inflated TextView, so binding only sets its text, and the row count is the
 * array size.
 */
package com.alvinex.car.Adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

/**
 * Shows each title of menuItem as one line of the list.
 */
class DrawerAdapter(private val menuItem: Array<String>) : RecyclerView.Adapter<DrawerAdapter.ViewHolder>() {

    class ViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        /**
         * The cast holds because the root of simple_list_item_1 is a single TextView.
         */
        return ViewHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = menuItem[position]
    }

    override fun getItemCount(): Int = menuItem.size

}
