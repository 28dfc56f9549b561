/*
 * Holds reel fragments for a ViewPager2 in a mutable list that callers grow, trim or clear, and
 * tells the pager after each change. Item ids come from each fragment's hashCode, and containsItem
 * checks those same ids, so FragmentStateAdapter can tell which saved pages still exist after a
 * removal.
 */
package com.dallatia.reeliesdrama.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dallatia.reeliesdrama.reelsPlayer.ReelsPlayerFragment

class ViewPagerReelsAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragments = mutableListOf<Fragment>()

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        if(fragments.isEmpty()){
            return false
        }else{
            fragments.forEach {
               if(it.hashCode().toLong() == itemId){
                   return true
               }
            }
        }
        return false
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        notifyItemInserted(fragments.size-1)
    }

    fun getFragmentAt(position: Int): ReelsPlayerFragment {
        // Throws ClassCastException if the fragment at that position is not a ReelsPlayerFragment.
        return fragments[position] as ReelsPlayerFragment
    }

    fun clearAll(){
        fragments.clear()
        notifyDataSetChanged()
    }

    fun removeFragment(position: Int){
        // A position at or past the end is ignored.
        if(position < fragments.size) {
            fragments.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
