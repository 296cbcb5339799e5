package app.core

/** Receiver of the handleUserAction forwarders: actions go to [handler] while one is set. */
interface UserActionTarget {
    val handler: ((UserAction) -> Unit)?
}
