package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

@SuppressLint({"ViewConstructor"})
public final class PlaceholderView extends FrameLayout {
    public PlaceholderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(2131494154, this);
    }
}
