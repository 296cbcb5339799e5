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

    /** Inflates the stub on first use, binds it through onInflated and makes it visible. */
    public final void show() {
        if (this.inflatedView == null) {
            this.inflatedView = this.viewStub.inflate();
        }
        onInflated(this.parent, this.inflatedView);
        this.inflatedView.setVisibility(View.VISIBLE);
    }

    /** Hides the inflated view; a stub that never inflated stays as it is. */
    public final void hide() {
        if (this.inflatedView != null) {
            this.inflatedView.setVisibility(View.GONE);
        }
    }
}
