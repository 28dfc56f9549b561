package com.dallatia.reeliesdrama.utils

// Interface to define the placement ID
interface PlacementId {

    companion object {
        /**
         * The L suffix is needed because 10000018582 is larger than the Int maximum of 2147483647.
         */
        const val YOUR_PLACEMENT_ID = 10000018582L
    }
}
