package com.dallatia.player.players

import androidx.mediarouter.app.MediaRouteControllerDialogFragment

/**
 * The cast controller dialog the media route button opens while a cast device is connected
 * (CustomCastDialogFactory): the media router's controller for the connected route.
 */
class CustomRouteControllerDialog : MediaRouteControllerDialogFragment()
