/*
 * Receives the single result of a segmentation request on behalf of a SegmentationHandler. A
 * successful response is passed to the handler's configs, while a failure is only logged under the
 * handler's class name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.obvaria.configs.internal.segmentation.SegmentationReponse;

public final class SegmentationCallback extends rx.SingleSubscriber {
    private SegmentationHandler owner;

    public SegmentationCallback(SegmentationHandler segmentationHandler) {
        this.owner = segmentationHandler;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast is unchecked, so a result of another type throws here.
        SegmentationReponse segmentationReponse = (SegmentationReponse) result;
        Intrinsics.checkParameterIsNotNull(segmentationReponse, "segmentationResponse");
        this.owner.configs.applyResponse(segmentationReponse);
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "error");
        Log.d(this.owner.getClass().getSimpleName(), "Failed to load segmentation service");
    }
}
