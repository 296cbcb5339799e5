package app.core;

/**
 * Feature tags of the user: a feature is on when the user's segments enable its tag.
 */
public final class Tagger {
    public final FeatureFlags featureFlags;

    public Tagger(SegmentationDelegate segmentation) {
        this.featureFlags = new FeatureFlags(segmentation);
    }

    public static final class FeatureFlags {
        private final SegmentationDelegate segmentation;

        FeatureFlags(SegmentationDelegate segmentation) {
            this.segmentation = segmentation;
        }

        public boolean isEnabled(String tag) {
            return segmentation.isSegmentEnabled(tag);
        }
    }
}
