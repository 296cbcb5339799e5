package app.core

import unnamed.Response

/**
 * Gives a response, or throws the failure it stands for.
 */
interface ResultSource {
    fun getResult(): Response?
}
