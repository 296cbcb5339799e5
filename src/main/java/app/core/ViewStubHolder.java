package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

/**
 * Keeps a lazily inflated stub, its parent, and the view once inflation has happened.
 */
public abstract class ViewStubHolder {
    public View inflatedView;
    public final ViewStub viewStub;
    final ViewGroup parent;

    public ViewStubHolder(ViewStub viewStub, ViewGroup parent) {
        super();
        this.viewStub = viewStub;
        this.parent = parent;
    }

    public abstract void onInflated(ViewGroup parent, View inflatedView);
}
