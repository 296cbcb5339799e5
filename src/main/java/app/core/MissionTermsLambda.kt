/*
 * Turns a terms listener into a string callback that forwards each URL unchanged.
 */
package app.core

class MissionTermsLambda(
    private val missionTermsAndConditionListener: MissionView.TermsAndConditionListener
) : (String) -> Unit {
    override fun invoke(url: String) {
        missionTermsAndConditionListener.onTermsUrlClick(url)
    }
}
