/*
 * Names three states a result can be in: success, error or loading.
 */
package com.belsavia.scanscanner.network

enum class Status {

    SUCCESS,
    ERROR,
    LOADING
}
