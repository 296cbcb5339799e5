/*
 * Function wrapper that makes its EditFieldView hide the end drawable; onTextChanged picks it for
 * non-blank text.
 */
package app.core


class HideEndDrawableAction(private val owner: EditFieldView) : Function0<Unit> {
    override fun invoke() {
        this.owner.hideEndDrawable()
    }
}
