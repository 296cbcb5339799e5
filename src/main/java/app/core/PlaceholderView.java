package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.List;

@SuppressLint({"ViewConstructor"})
public final class PlaceholderView extends FrameLayout {
    public PlaceholderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(2131494154, this);
    }

    private JourneyActionListener journeyActionListener;
    private List<String> journeyFilters;
    private String journeySource;

    /**
     * Keeps the journey filters of the row, where they came from and who hears retry/dismiss; the
     * row shows only while there is at least one filter.
     */
    public final void setJourneyFilters(List<String> filters, String source, JourneyActionListener listener) {
        this.journeyFilters = filters;
        this.journeySource = source;
        this.journeyActionListener = listener;
        setVisibility(filters == null || filters.isEmpty() ? GONE : VISIBLE);
    }
}
