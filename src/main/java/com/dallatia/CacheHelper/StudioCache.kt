/*
 * Holds one nullable Data value in a process-wide singleton, null until assigned.
 */
package com.dallatia.CacheHelper

import com.dallatia.model.Data

object StudioCache {
    var selectedData: Data? = null
}
