/*
 * Callback for a see-all click. It receives the studio detail binding, which may be null.
 */
package com.dallatia.studiodetailpage.view

import com.dallatia.databinding.FragmentStudioDetailBaseViewBinding

interface OnClickEmptySeeAll {
    fun onClickSeeAll(studioDetailBaseViewBinding: FragmentStudioDetailBaseViewBinding?)
}
