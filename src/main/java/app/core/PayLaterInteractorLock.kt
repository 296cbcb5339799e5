package app.core

/**
 * Lock guarding the cached PayLater user of PayLaterInteractor.
 */
object PayLaterInteractorLock {
    private val lock = Any()

    fun get(): Any = lock
}
