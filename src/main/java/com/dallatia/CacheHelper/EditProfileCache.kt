/*
 * Holds one nullable string list in a process-wide singleton, null until assigned.
 */
package com.dallatia.CacheHelper

object EditProfileCache {
    var imgList: ArrayList<String>? = null
}
