/*
 * Handles a ViewStub's inflate event: it unregisters itself from the stub, stores the inflated
 * view on the holder and calls the holder's onInflated with the holder's parent.
 */
package app.core;

import android.view.View;
import android.view.ViewStub;

public final class InflateListener implements ViewStub.OnInflateListener {
    private ViewStubHolder holder;
    private ViewStub stub;

    @Override
    public final void onInflate(ViewStub inflatedStub, View inflated) {
        this.stub.setOnInflateListener((ViewStub.OnInflateListener)null);
        ViewStubHolder currentHolder = this.holder;
        // The view is stored before onInflated so the holder already has it, and a later show then
        // skips inflating again.
        currentHolder.inflatedView = inflated;
        this.holder.onInflated(this.holder.parent, inflated);
    }

    public InflateListener(ViewStub stub, ViewStubHolder holder) {
        this.stub = stub;
        this.holder = holder;
    }
}
