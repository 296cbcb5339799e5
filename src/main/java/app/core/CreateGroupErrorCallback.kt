/*
 * Forwards each throwable it receives to the presenter's showError.
 */
package app.core

class CreateGroupErrorCallback(
    private val presenter: ConversationsPresenter2
): (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        presenter.showError(throwable)
    }
}
