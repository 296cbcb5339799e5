package app.core

import android.arch.lifecycle.Observer
import com.obvaria.app.anonymizer.model.Resource

/**
 * Stores the masked driver number fetched when a masked-service driver is assigned, so a later
 * call dials it without another lookup.
 */
internal class MaskedPhoneObserver(private val handler: OtwCommunicationHandler) : Observer<Resource<String>> {
    override fun onChanged(result: Resource<String>?) {
        if (result?.status == Resource.Status.SUCCESS) {
            handler.updateDriverPhone(result.data)
        }
    }
}
