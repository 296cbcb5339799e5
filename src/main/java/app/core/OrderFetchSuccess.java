/*
 * Rx success action for a loaded QR image. It casts the result to a Bitmap and shows it on the
 * presenter's details view, and a null bitmap is rejected before the view sees it.
 */
package app.core;


import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;

public final class OrderFetchSuccess<T> implements Action1 {
    @Override
    public final void call(Object result) {
        Bitmap bitmap = (Bitmap) result;
        ScanDetailsView detailsView = ScanDetailsPresenter.getDetailsView(this.presenter);
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        detailsView.showQrImage(bitmap);
    }

    public OrderFetchSuccess(ScanDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    private ScanDetailsPresenter presenter;
}
