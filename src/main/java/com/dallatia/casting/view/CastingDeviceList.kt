/*
 * Shows the cast devices that can take remote playback and keeps the list in step with the media
 * router. Attaching the view registers a router callback with active scanning and fills the list.
 * From then on, every route add, remove or change rebuilds the list from the router's current
 * routes. Detaching unregisters the callback. A tapped row is selected on the router before the
 * normal item click runs.
 */
package com.dallatia.casting.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter

/**
 * The list of cast devices that can play remote media, kept up to date while it is on screen.
 * Tapping a device connects to it, then the item-click listener hears the tap.
 */
class CastingDeviceList(context: Context) : ListView(context) {

    private val router = MediaRouter.getInstance(context)
    private val selector = MediaRouteSelector.Builder()
        .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK)
        .build()

    /**
     * Rows show only the route name, laid out in the platform's one-line list item.
     */
    private val routes = object : ArrayAdapter<MediaRouter.RouteInfo>(context, android.R.layout.simple_list_item_1) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent) as TextView
            view.text = getItem(position)?.name
            return view
        }
    }

    private val routerCallback = object : MediaRouter.Callback() {
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) = refresh()
        override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) = refresh()
        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) = refresh()
    }

    init {
        adapter = routes
    }

    private fun refresh() {
        routes.clear()
        // The default route is dropped, as are disabled routes and routes without remote playback,
        // so only routes that can take a cast are listed.
        routes.addAll(router.routes.filter { !it.isDefault && it.isEnabled && it.matchesSelector(selector) })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Active scanning uses more power, so it runs only while the list is attached and stops in
        // onDetachedFromWindow.
        router.addCallback(selector, routerCallback, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN)
        refresh()
    }

    override fun onDetachedFromWindow() {
        router.removeCallback(routerCallback)
        super.onDetachedFromWindow()
    }

    override fun performItemClick(view: View?, position: Int, id: Long): Boolean {
        // The route is selected before super, so the connection has started by the time the
        // item-click listener runs; a position with no item selects nothing.
        routes.getItem(position)?.select()
        return super.performItemClick(view, position, id)
    }
}
