/*
 * Wraps a result with its status: success carries data only, error carries an error and optional
 * data, and loading carries data that may be null.
 */
package com.belsavia.scanscanner.network

data class Resource<out T>(val status: Status, val data: T?, val error: ResourceError?) {

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(
            error: ResourceError,
            data: T? = null
        ): Resource<T> = Resource(Status.ERROR, data, error)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
