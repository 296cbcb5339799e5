package app.core

/**
 * The feedback dialog as the dispatcher sees it: submit is enabled once the user picked a tag or
 * typed a message, and disabled again when both are empty.
 */
interface FeedbackView3 {

    fun setTags(tags: List<String>)

    fun enableSubmit()

    fun disableSubmit()

    fun setSubmitListener()

    fun showDialog()

    fun dismissDialog()

    fun bindMessageField()

    fun trackInitiated()

    fun trackCancelled()

    fun trackSubmitted()

    fun onFeedbackEmpty() = disableSubmit()

    fun onFeedbackFilled() = enableSubmit()
}
