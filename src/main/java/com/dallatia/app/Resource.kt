/*
 * Wraps the outcome of a Retrofit request with a status, so callers can branch on the status and
 * then read the data, message, throwable, response or call that the matching factory filled in.
 * The companion factories are the intended constructors: each one fixes the status and sets only
 * its own fields, leaving the rest null.
 */
package com.dallatia.app

import retrofit2.Call
import retrofit2.Response

data class Resource<T>(
    val status: ErrorStatus,
    val data: T?,
    val message: String?,
    val throwable: Throwable?,
    var errorResponse: Response<T>?,
    var call: Call<T>?
) {

    enum class ErrorStatus {
        SUCCESS, ERROR, FAILURE, LOADING
    }

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(
                status = ErrorStatus.SUCCESS, data, null, null, null, null
            )
        }

        /**
         * Unlike success, this keeps the whole Response and its HTTP message, with body() as data.
         */
        fun <T> successResp(response: retrofit2.Response<T>): Resource<T> {
            return Resource(
                status = ErrorStatus.SUCCESS, response.body(), response.message(), null, response, null
            )
        }

        fun <T> failure(msg: String, data: T?): Resource<T> {
            return Resource(
                status = ErrorStatus.FAILURE, data, msg, null, null, null
            )
        }

        fun <T> failurestatus(msg: String, throwable: Throwable, data: T?): Resource<T> {
            return Resource(
                status = ErrorStatus.FAILURE, data, msg, throwable, null, null
            )
        }

        /**
         * Only the throwable and the failed Call are kept; data and message stay null.
         */
        fun <T> failureresponse(throwable: Throwable, call: Call<T>?): Resource<T> {
            return Resource(
                status = ErrorStatus.FAILURE, null, null, throwable, null, call
            )
        }

        fun <T> error(data: T?): Resource<T> {
            return Resource(
                status = ErrorStatus.ERROR, data, null, null, null, null
            )
        }

        /**
         * The response is stored, but data stays null even when a body exists, so callers must
         * read errorResponse.
         */
        fun <T> errorresponse(response: Response<T>): Resource<T> {
            return Resource(
                status = ErrorStatus.ERROR, null, null, null, response, null
            )
        }

        fun <T> loading(): Resource<T> {
            return Resource(
                status = ErrorStatus.LOADING, null, null, null, null, null
            )
        }
    }
}
