package com.zalderio.vplayer

import android.content.Context
import android.util.AttributeSet
import com.zalderio.vplayer.views.PlayerView

/**
 * The view that layouts place for VPlayer to play into (VPlayer.build takes it).
 */
class VPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerView(context, attrs, defStyleAttr)
