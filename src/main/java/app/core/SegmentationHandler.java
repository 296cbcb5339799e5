package app.core;

import com.obvaria.configs.internal.segmentation.SegmentationService;

/**
 * Gates segment checks on the auth session before consulting configs.
 */
public final class SegmentationHandler implements SegmentationDelegate {
    public final CoreAuthService coreAuth;
    public final SegmentationConfigs configs;
    public final SegmentationService segmentation;

    @MR
    public SegmentationHandler(SegmentationService segmentationService, SegmentationConfigs segmentationConfigs, CoreAuthService coreAuthService) {
        OS.ˋ(segmentationService, "segmentation");
        OS.ˋ(segmentationConfigs, "configs");
        OS.ˋ(coreAuthService, "coreAuth");
        this.segmentation = segmentationService;
        this.configs = segmentationConfigs;
        this.coreAuth = coreAuthService;
    }

    @Override
    public final boolean isSegmentEnabled(String str) {
        OS.ˋ(str, "segment");
        // An invalid session always reports the segment as disabled, whatever the stored configs
        // say.
        if (this.coreAuth.isSessionValid()) {
            return this.configs.isEnabled(str);
        }
        return false;
    }
}
