package app.core

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * The SMS retriever started and now waits up to five minutes for the OTP message.
 */
object SmsRetrieverSuccessListener : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        Logger.debug("SMS retriever started")
    }
}

/**
 * The SMS retriever could not start; the OTP has to be typed in by hand.
 */
object SmsRetrieverFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.debug("SMS retriever failed to start: ${e.message}")
    }
}
