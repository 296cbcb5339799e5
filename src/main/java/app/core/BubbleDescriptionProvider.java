/*
 * Supplies the bubble content model; the experiment reader in this package returns null when it
 * has none.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.v2.components.bubble.PWBubbleDescriptionModelResponse;

public interface BubbleDescriptionProvider {
    PWBubbleDescriptionModelResponse getBubbleDescription();
}
