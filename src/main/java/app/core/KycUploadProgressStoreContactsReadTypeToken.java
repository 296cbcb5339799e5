/*
 * Captures the generic type ArrayList<RecentP2PContact> so that Gson, in KycUploadProgressStore,
 * can parse the stored recent-contact JSON into typed list elements.
 */
package app.core;

import com.obvaria.gopay.transfer.selectContact.model.RecentP2PContact;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class KycUploadProgressStoreContactsReadTypeToken extends TypeToken<ArrayList<RecentP2PContact>> {
    private KycUploadProgressStore this$0;

    public KycUploadProgressStoreContactsReadTypeToken(KycUploadProgressStore kycUploadProgressStore) {
        this.this$0 = kycUploadProgressStore;
    }
}
