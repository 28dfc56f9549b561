/*
 * Binds each UpiAppModel to an item_upi_app row that shows the app's icon and label. Tapping the
 * row passes that model to the onClick lambda.
 */
package com.dallatia.phonepe

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R

/**
 * Lists the installed UPI apps; tapping one hands it to onClick.
 */
class UpiAppAdapter(
    private val upiApps: List<UpiAppModel>,
    private val onClick: (UpiAppModel) -> Unit
) : RecyclerView.Adapter<UpiAppAdapter.UpiAppHolder>() {

    /**
     * Both views are looked up once, when the row is created, so binding only sets their content.
     */
    class UpiAppHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.upiappIcon)
        val tvName: TextView = itemView.findViewById(R.id.upi_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpiAppHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_upi_app, parent, false)
        return UpiAppHolder(view)
    }

    override fun onBindViewHolder(holder: UpiAppHolder, position: Int) {
        val upiApp = upiApps[position]
        holder.ivIcon.setImageDrawable(upiApp.icon)
        holder.tvName.text = upiApp.appName
        // The listener captures the model read at bind time. The adapter never changes upiApps, so
        // the row reports the app it shows.
        holder.itemView.setOnClickListener { onClick(upiApp) }
    }

    override fun getItemCount(): Int = upiApps.size
}
