/*
 * Placeholder row holder whose bind only logs an info message and sets no views.
 */
package com.dallatia.home.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.app.Logger

class UnderConstructionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    fun bind() {
        Logger().logInfo("UNDER CONSTRUCTION")
    }
}
