/*
 * Contract for segment flags that applies a fetched response, reports whether a named segment is
 * enabled, and refreshes.
 */
package app.core;

import com.obvaria.configs.internal.segmentation.SegmentationReponse;

public interface SegmentationConfigs {
    void applyResponse(SegmentationReponse segmentationReponse);

    boolean isEnabled(String str);

    void refresh();
}
