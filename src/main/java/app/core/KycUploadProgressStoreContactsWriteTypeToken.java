package app.core;

import com.obvaria.gopay.transfer.selectContact.model.RecentP2PContact;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Same captured list type as KycUploadProgressStoreContactsReadTypeToken; each is a separate subclass.
 */
public final class KycUploadProgressStoreContactsWriteTypeToken extends TypeToken<ArrayList<RecentP2PContact>> {
    private KycUploadProgressStore this$0;

    public KycUploadProgressStoreContactsWriteTypeToken(KycUploadProgressStore kycUploadProgressStore) {
        this.this$0 = kycUploadProgressStore;
    }
}
