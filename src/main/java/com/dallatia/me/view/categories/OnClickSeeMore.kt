/*
 * Callback that hands a FragmentMoreBinding to whoever implements it.
 */
package com.dallatia.me.view.categories

import com.dallatia.databinding.FragmentMoreBinding

interface OnClickSeeMore {
    fun onClickSeeMore(studioDetailBaseViewBinding: FragmentMoreBinding)
}
