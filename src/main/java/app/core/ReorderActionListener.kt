package app.core

/**
 * Passes the actions of the reorder cards to the reorder presenter.
 */
class ReorderActionListener(private val presenter: UserActionHandler) : (UserAction) -> Unit {
    override fun invoke(action: UserAction) = presenter.handleUserAction(action)
}
