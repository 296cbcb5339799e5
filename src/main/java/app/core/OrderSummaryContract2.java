/*
 * Declares a view that can be hidden and refreshed, and that exposes its header, footer, map,
 * bottom sheet, timeline and status view parts.
 */
package app.core;

public interface OrderSummaryContract2 {
    void hide();

    RemoteConfigDelegate getHeader();

    RemoteConfig getFooter();

    ConfigurationConfig getMap();

    SegmentationDelegate getBottomSheet();

    ConfigServiceData2 getTimeline();

    LitmusClient getStatusView();

    void refresh();
}
