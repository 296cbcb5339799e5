/*
 * Function wrapper that makes its EditFieldView post its end drawable; onTextChanged picks it for
 * blank text.
 */
package app.core


class ShowEndDrawableAction(private val owner: EditFieldView) : Function0<Unit> {
    override fun invoke() {
        this.owner.postEndDrawable()
    }
}
