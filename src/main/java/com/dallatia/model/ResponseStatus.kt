/*
 * Carries a response's status, error flag, message and status code as Gson fills them; other code
 * can read these but can set only the stored throwable.
 */
package com.dallatia.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public open class ResponseStatus {

    @Expose
    @SerializedName("status")
    var status: String? = null
        private set

    @Expose
    @SerializedName("error")
    var error: Boolean? = null
        private set

    @SerializedName("throwError")
    private var throwError: Throwable? = null

    @Expose
    @SerializedName("message")
    var message: String? = null
        private set

    @Expose
    @SerializedName("statusCode")
    var statusCode: Int? = null
        private set

    fun getThrowError(): Throwable? = throwError

    fun setThrowError(throwError: Throwable) {
        this.throwError = throwError
    }

}
