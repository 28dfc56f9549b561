/*
 * Adds the user that Gson reads from the "response" key to the ResponseStatus fields; Gson sets it
 * by reflection because the setter is private.
 */
package com.dallatia.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserResponse : ResponseStatus() {
    @SerializedName("response")
    @Expose
    var userDetails: User? = null
        private set
}
