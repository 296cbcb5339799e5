/*
 * Applies a masked phone number LiveData result to an OtwCommunicationHandler without dialing.
 * SUCCESS stores the number through updateDriverPhone, which also re-enables the call button.
 * LOADING disables the button, and ERROR logs and re-enables it. Unlike DialDriverObserver, it
 * never shows a failure dialog.
 */
package app.core

import android.arch.lifecycle.Observer
import android.util.Log
import com.obvaria.app.anonymizer.model.Resource

internal class PhoneNumberObserver(private val handler: OtwCommunicationHandler) : Observer<Resource<String>> {
    override fun onChanged(result: Resource<String>?) {
        result?.let {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val anonymizedPhone = it.data
                    Log.d(OtwCommunicationHandler.ANON_TAG, "anonymizationComponent.getAnonymizePhoneNumberLiveData-> $anonymizedPhone")
                    handler.updateDriverPhone(anonymizedPhone)
                }
                Resource.Status.LOADING -> handler.rideCallFlow.disableCallButton()
                Resource.Status.ERROR -> {
                    Log.e(OtwCommunicationHandler.ANON_TAG, "anonymizationComponent.getAnonymizePhoneNumberLiveData.Error -> ${it.message ?: ""}")
                    handler.rideCallFlow.callOtwButton.enable()
                }
            }
        }
    }

}
