/*
 * Shows, for one RecyclerView row, a single feel-type badge with a "+N" count and sends taps on it
 * to an OnFeelerSelected callback. bind reads the FeelTypeModel at this holder's adapterPosition.
 * Its feelType picks at most one of five sections, and the size of its feelMapper becomes the
 * count. The ids stored for each section are captured by that section's click listener, so a tap
 * hands back the section's icon view, a thumb drawable and those ids.
 */
package com.dallatia.player.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallatia.R
import com.dallatia.player.interfaces.OnFeelerSelected
import com.dallatia.player.model.FeelTypeModel

class FeelerContainerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Count labels, one per section; bind writes only the label of the section it shows, with text
     * such as "+3".
     */
    private var mFeelerCountLol: TextView?                = itemView.findViewById(R.id.tv_feeler_lol)
    private var mFeelerCountOmg: TextView?                = itemView.findViewById(R.id.tv_feeler_omg)
    private var mFeelerCountLuv: TextView?                = itemView.findViewById(R.id.tv_feeler_luv)
    private var mFeelerCountWow: TextView?                = itemView.findViewById(R.id.tv_feeler_wow)
    private var mFeelerCountNah: TextView?                = itemView.findViewById(R.id.tv_feeler_nah)
    /**
     * Icon views passed as the first callback argument when their section is tapped; bind never
     * changes them.
     */
    private var mFeelerTypeLol: ImageView?                = itemView.findViewById(R.id.iv_feeler_lol)
    private var mFeelerTypeOmg: ImageView?                = itemView.findViewById(R.id.iv_feeler_omg)
    private var mFeelerTypeLuv: ImageView?                = itemView.findViewById(R.id.iv_feeler_luv)
    private var mFeelerTypeWow: ImageView?                = itemView.findViewById(R.id.iv_feeler_wow)
    private var mFeelerTypeNah: ImageView?                = itemView.findViewById(R.id.iv_feeler_nah)
    /**
     * Containers whose visibility bind toggles and which carry the click listeners.
     */
    private var mFeelerSectionLol: RelativeLayout?        = itemView.findViewById(R.id.layout_lol)
    private var mFeelerSectionOmg: RelativeLayout?        = itemView.findViewById(R.id.layout_omg)
    private var mFeelerSectionLuv: RelativeLayout?        = itemView.findViewById(R.id.layout_luv)
    private var mFeelerSectionWow: RelativeLayout?        = itemView.findViewById(R.id.layout_wow)
    private var mFeelerSectionNah: RelativeLayout?        = itemView.findViewById(R.id.layout_nah)

    @SuppressLint("SetTextI18n")
    fun bind(list: ArrayList<FeelTypeModel>, onFeelerSelected: OnFeelerSelected) {
        // Each list starts empty and is replaced only for the section that matches feelType, so
        // every other section keeps an empty list. The listeners below capture these vars after
        // all assignments are done.
        var feelerSelectedDataLol: List<Int> = ArrayList()
        var feelerSelectedDataLuv: List<Int> = ArrayList()
        var feelerSelectedDataWow: List<Int> = ArrayList()
        var feelerSelectedDataNah: List<Int> = ArrayList()
        var feelerSelectedDataOmg: List<Int> = ArrayList()

        // feelType maps to sections in this order: 1 Lol, 2 Luv, 3 Wow, 4 Nah, 5 Omg, which
        // differs from the field order above; any other value, or an empty feelMapper, leaves all
        // five sections hidden.
        val feelType =  list[adapterPosition]?.feelType
        // Example: feelType 2 with a three-entry feelMapper makes only the Luv section visible,
        // labels it "+3" and stores that list for its listener.
        if (feelType == 1 && list[adapterPosition].feelMapper.isNotEmpty()) {
            mFeelerSectionLol?.visibility = View.VISIBLE
            mFeelerCountLol?.text = "+"+list[adapterPosition].feelMapper.size
            feelerSelectedDataLol = list[adapterPosition].feelMapper
        } else {
            // Each branch sets visibility both ways because holders are recycled; without the
            // GONE, a section left visible by an earlier row would stay shown.
            mFeelerSectionLol?.visibility = View.GONE
        }
        if (feelType == 2 &&  list[adapterPosition].feelMapper.isNotEmpty()) {
            mFeelerSectionLuv?.visibility = View.VISIBLE
            mFeelerCountLuv?.text = "+"+list[adapterPosition].feelMapper.size
            feelerSelectedDataLuv = list[adapterPosition].feelMapper
        } else {
            mFeelerSectionLuv?.visibility = View.GONE
        }

        if (feelType == 3 &&  list[adapterPosition].feelMapper.isNotEmpty()) {
            mFeelerSectionWow?.visibility = View.VISIBLE
            mFeelerCountWow?.text = "+"+list[adapterPosition].feelMapper.size
            feelerSelectedDataWow = list[adapterPosition].feelMapper
        } else {
            mFeelerSectionWow?.visibility = View.GONE
        }

        if (feelType == 4 &&  list[adapterPosition].feelMapper.isNotEmpty()) {
            mFeelerSectionNah?.visibility = View.VISIBLE
            mFeelerCountNah?.text = "+"+list[adapterPosition].feelMapper.size
            feelerSelectedDataNah = list[adapterPosition].feelMapper
        } else {
            mFeelerSectionNah?.visibility = View.GONE
        }

        if (feelType == 5 &&  list[adapterPosition].feelMapper.isNotEmpty()) {
            mFeelerSectionOmg?.visibility = View.VISIBLE
            mFeelerCountOmg?.text = "+"+list[adapterPosition].feelMapper.size
            feelerSelectedDataOmg = list[adapterPosition].feelMapper
        } else {
            mFeelerSectionOmg?.visibility = View.GONE
        }
        // Listeners are set again on every bind, replacing those of the previous row, and each
        // sends its own icon view, its resized thumb drawable and the ids gathered above.
        mFeelerSectionLol?.setOnClickListener {
            onFeelerSelected.onFeelerSelected(mFeelerTypeLol!!,R.drawable.ic_resized_thumb_lol,feelerSelectedDataLol)
        }
        mFeelerSectionLuv?.setOnClickListener {
            onFeelerSelected.onFeelerSelected(mFeelerTypeLuv!!,R.drawable.ic_resized_thumb_luv,feelerSelectedDataLuv)
        }
        mFeelerSectionWow?.setOnClickListener {
            onFeelerSelected.onFeelerSelected(mFeelerTypeWow!!,R.drawable.ic_resized_thumb_wow,feelerSelectedDataWow)
        }
        mFeelerSectionNah?.setOnClickListener {
            onFeelerSelected.onFeelerSelected(mFeelerTypeNah!!,R.drawable.ic_resized_thumb_nah,feelerSelectedDataNah)
        }
        mFeelerSectionOmg?.setOnClickListener {
            onFeelerSelected.onFeelerSelected(mFeelerTypeOmg!!,R.drawable.ic_resized_thumb_omg,feelerSelectedDataOmg)
        }
    }
}
