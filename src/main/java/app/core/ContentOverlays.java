package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Overlays laid over a screen's content.
 */
public final class ContentOverlays {
    private ContentOverlays() {
    }

    /**
     * A blocking loading overlay for an activity: a dimmed, clickable full-screen layer with a
     * centred spinner. The owner adds contentView to parent (the activity's content frame) to show
     * it and removes it to hide it, keeping visible in step.
     */
    public static final class ActivityContentHolder {
        public final ViewGroup parent;
        public final View contentView;
        public boolean visible;

        public ActivityContentHolder(Activity activity) {
            this.parent = (ViewGroup) activity.findViewById(android.R.id.content);
            FrameLayout layer = new FrameLayout(activity);
            layer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layer.setBackgroundColor(Color.argb(128, 0, 0, 0));
            // Clickable, so touches do not reach the content underneath while loading.
            layer.setClickable(true);
            ProgressBar progressBar = new ProgressBar(activity);
            progressBar.setIndeterminate(true);
            layer.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            this.contentView = layer;
        }
    }
}
