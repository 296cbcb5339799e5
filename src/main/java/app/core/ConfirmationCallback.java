/*
 * Callback that receives a source string and the confirmation data once the user confirms.
 */
package app.core;

import com.obvaria.gopay.transfer.confirmation.ConfirmationDataModel;

public interface ConfirmationCallback {
    void confirm(String source, ConfirmationDataModel confirmationData);
}
