package com.dallatia.home.model

/**
 * One entry of the notification and friend row pop-up menus.
 */
data class NotificationMenuItem(val title: String)
