/*
 * Shows MaturityData rows with check boxes, and maturityPosition holds the selected rating id that
 * every row is bound against. A row click passes an id to RatingSelectAdapterItem and stores it
 * through selectionUpdate, which then rebinds all rows. updateApiData sets the starting selection
 * together with the data.
 */
package com.dallatia.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.dallatia.R
import com.dallatia.profile.RatingSelectAdapterItem
import com.dallatia.profile.holder.ProfileMaturityHolder
import com.dallatia.profile.model.MaturityData

class RatingAdapter(val context: Context, private val maturityData: ArrayList<MaturityData>, private var onClickActionAdapterItem: RatingSelectAdapterItem?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds a rating id, either from updateApiData or from a clicked row's id, not a list index.
     * It is 0 until one of those sets it.
     */
    var maturityPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.holder_maturiy_item, parent, false)
        return ProfileMaturityHolder(view)
    }

    override fun getItemCount(): Int {
        return maturityData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProfileMaturityHolder) {
            holder.bind(maturityData.get(holder.adapterPosition), maturityPosition, position)
            holderClickEvents(holder, maturityData.get(holder.adapterPosition), onClickActionAdapterItem, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    private fun holderClickEvents(
        holder: ProfileMaturityHolder,
        data: MaturityData,
        onClickActionReplaceFragment: RatingSelectAdapterItem?,
        position: Int
    ) {
        // The position captured here is the one from bind time. selectionUpdate calls
        // notifyDataSetChanged, so every row is rebound and its listener is replaced.
        holder.itemView.setOnClickListener { v ->
            // Tapping an already checked item selects the previous rating instead
            if (position != 0) {
                if (v.findViewById<CheckBox>(R.id.iv_select_itemtodelete).isChecked()) {
                    // The !! throws if the previous row's id is null.
                    onClickActionReplaceFragment?.onItemClicked(maturityData.get(position - 1).id!!)
                    selectionUpdate(maturityData.get(position - 1).id!!)
                    return@setOnClickListener
                }
            }
            onClickActionReplaceFragment?.onItemClicked(data.id!!)
            selectionUpdate(data.id!!)
        }
    }

    fun updateApiData(data: ArrayList<MaturityData>, rating: Int) {
        this.maturityData.addAll(data)

        this.maturityPosition = rating

        // With 5 rows already present and 3 added, the size is 8, so the notify call is (8 - 3,
        // 3), which inserts at index 5.
        notifyItemRangeInserted(this.maturityData.size - data.size, data.size)
    }

    fun selectionUpdate(rating: Int) {
        this.maturityPosition = rating
        // The row that was checked before is not tracked by position, so all rows are refreshed to
        // clear its check.
        notifyDataSetChanged()
    }

    fun clearAll() {
        this.maturityData.clear()
        notifyDataSetChanged()
    }
}
