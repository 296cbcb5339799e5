/*
 * Reports whether a named segment is enabled, consulting configs only while the auth session is
 * valid. Its fields are public, which lets SegmentationCallback push fetched responses into the
 * same configs instance that this handler reads.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.configs.internal.segmentation.SegmentationService;

public final class SegmentationHandler implements SegmentationDelegate {
    public final CoreAuthService coreAuth;
    public final SegmentationConfigs configs;
    public final SegmentationService segmentation;

    @javax.inject.Inject
    public SegmentationHandler(SegmentationService segmentationService, SegmentationConfigs segmentationConfigs, CoreAuthService coreAuthService) {
        Intrinsics.checkParameterIsNotNull(segmentationService, "segmentation");
        Intrinsics.checkParameterIsNotNull(segmentationConfigs, "configs");
        Intrinsics.checkParameterIsNotNull(coreAuthService, "coreAuth");
        this.segmentation = segmentationService;
        this.configs = segmentationConfigs;
        this.coreAuth = coreAuthService;
    }

    @Override
    public final boolean isSegmentEnabled(String segment) {
        Intrinsics.checkParameterIsNotNull(segment, "segment");
        // Without a valid session every segment reads as disabled, whatever configs hold, and
        // configs is not queried at all.
        if (this.coreAuth.isSessionValid()) {
            return this.configs.isEnabled(segment);
        }
        return false;
    }
}
