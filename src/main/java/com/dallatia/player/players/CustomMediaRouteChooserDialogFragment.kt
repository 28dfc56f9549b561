package com.dallatia.player.players

import androidx.mediarouter.app.MediaRouteChooserDialogFragment

/**
 * The cast device chooser the media route button opens while no device is connected
 * (CustomCastDialogFactory): the media router's list of routes to pick from.
 */
class CustomMediaRouteChooserDialogFragment : MediaRouteChooserDialogFragment()
