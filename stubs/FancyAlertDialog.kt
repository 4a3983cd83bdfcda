/*
 * Stand-in for the FancyAlertDialog library, which no registry here serves: only the calls that
 * the app makes. build() shows an AlertDialog with the title, message, icon and two buttons, each
 * calling its listener back; colours and animation are taken and not applied.
 */
package com.shashank.sony.fancydialoglib

import android.app.Activity
import android.support.v7.app.AlertDialog

enum class Animation { SIDE }

enum class Icon { Visible }

fun interface FancyAlertDialogListener {
    fun OnClick()
}

class FancyAlertDialog {

    class Builder(activity: Activity) {
        private val builder = AlertDialog.Builder(activity)
        private var positive: FancyAlertDialogListener? = null
        private var negative: FancyAlertDialogListener? = null

        fun setTitle(title: String) = apply { builder.setTitle(title) }
        fun setMessage(message: String) = apply { builder.setMessage(message) }
        fun setIcon(icon: Int, visibility: Icon) = apply { builder.setIcon(icon) }
        fun isCancellable(cancellable: Boolean) = apply { builder.setCancelable(cancellable) }
        fun setPositiveBtnText(text: String) = apply { builder.setPositiveButton(text) { _, _ -> positive?.OnClick() } }
        fun setNegativeBtnText(text: String) = apply { builder.setNegativeButton(text) { _, _ -> negative?.OnClick() } }
        fun OnPositiveClicked(listener: FancyAlertDialogListener) = apply { positive = listener }
        fun OnNegativeClicked(listener: FancyAlertDialogListener) = apply { negative = listener }
        fun setBackgroundColor(color: Int) = this
        fun setPositiveBtnBackground(color: Int) = this
        fun setNegativeBtnBackground(color: Int) = this
        fun setAnimation(animation: Animation) = this

        fun build(): AlertDialog = builder.show()
    }

}
