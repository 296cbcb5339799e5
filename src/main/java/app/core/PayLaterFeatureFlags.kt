/*
 * Holds the remote-config and segmentation delegates passed in at construction.
 */
package app.core

class PayLaterFeatureFlags(
    private val remoteConfigDelegate: RemoteConfigDelegate,
    private val segmentationDelegate: SegmentationDelegate
)
