/*
 * Wraps an optional payload and message with a SUCCESS, ERROR or LOADING status; two wrappers are
 * equal only when their class, status, data and message all match.
 */
package com.obvaria.app.anonymizer.model

data class Resource<out T> constructor(
    val status: Status,
    val data: T?,
    val message: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Resource<*>

        if (other.status != status) return false
        if (other.data != data) return false
        if (other.message != message) return false

        return true
    }

    companion object {}

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }
}
