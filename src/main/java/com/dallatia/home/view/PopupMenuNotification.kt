/*
 * Fills each pop-up row with the item's title, reusing the recycled row when it is already a
 * TextView and building a padded one otherwise.
 */
package com.dallatia.home.view

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dallatia.R
import com.dallatia.home.model.NotificationMenuItem
import com.skydoves.powermenu.MenuBaseAdapter

/**
 * Rows of the notification and friend pop-up menus: one line of text per NotificationMenuItem.
 */
class PopupMenuNotification : MenuBaseAdapter<NotificationMenuItem>() {

    override fun getView(index: Int, view: View?, viewGroup: ViewGroup): View {
        val context = viewGroup.context
        // 12dp converted to pixels for this screen. For example, at density 2.0 this is 24px, so a
        // new row gets 48px left and right and 24px top and bottom.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics
        ).toInt()
        // Padding and colour are set only on a newly built row; a reused TextView keeps what it
        // already has.
        val title = view as? TextView ?: TextView(context).apply {
            setPadding(padding * 2, padding, padding * 2, padding)
            setTextColor(ContextCompat.getColor(context, R.color.text_day_night_primary))
        }
        title.text = (getItem(index) as NotificationMenuItem).title
        return super.getView(index, title, viewGroup)
    }
}
