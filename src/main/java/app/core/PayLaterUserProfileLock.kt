package app.core

/**
 * Lock guarding the cached PayLater profile written by PayLaterRepositoryImpl.
 */
object PayLaterUserProfileLock {
    private val lock = Any()

    fun get(): Any = lock
}
