/*
 * Observable holder of three public UI flags (enabled, loading and visible) that callers read and
 * write directly.
 */
package app.core;

import android.databinding.BaseObservable;

public final class CartState extends BaseObservable {
    public boolean isEnabled;
    public boolean isLoading;
    public boolean isVisible;
}
