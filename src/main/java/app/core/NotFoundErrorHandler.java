/*
 * Handles HTTP 404 failures for an error-dialog state. Kind 4 matches only a 404 HttpException,
 * and for that kind the error observable shows a dismissible tray with the API error's title and
 * message and a got-it button on the activity behind the context. Other kinds, and throwables that
 * are not a 404, fall back to ErrorDialogState.
 */
package app.core;

import rx.Observable;


import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.app.Activity;
import android.content.Context;

import com.obvaria.app.kilatrewrite.R;
import com.obvaria.asphalt.theming.Illustration;

import retrofit2.HttpException;

public final class NotFoundErrorHandler extends ErrorDialogState {
    private final Throwable throwable;

    public NotFoundErrorHandler(Throwable throwable) {
        super(throwable);
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        this.throwable = throwable;
    }

    @Override
    public final boolean isErrorKind(int i) {
        switch (i) {
            case 4:
                // The status code is compared as text: 404 becomes "404" and matches, while 500 or
                // any non-HttpException does not.
                if (this.throwable instanceof HttpException && Intrinsics.areEqual(String.valueOf(((HttpException) this.throwable).code()), "404")) {
                    return true;
                }
                return false;
            default:
                return super.isErrorKind(i);
        }
    }

    @Override
    public final Observable<? extends Action> createErrorObservable(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (isErrorKind(4)) {
            Context activityContext = RegexUtil.findActivity(context);
            if (activityContext != null) {
                com.obvaria.network.apierror.Error apiError = toApiError(context);
                Observable tray = TrayFactory.Companion.showDismissibleTray((Activity) activityContext, IllustrationSpec.getDrawableIdNow(Illustration.CORE_SPOT_HERO_APP_RATING, context), apiError.title, apiError.message, activityContext.getString(R.string.gf_cta_got_it), ReOpenTray.Default.INSTANCE);
                if (tray != null) {
                    return tray;
                }
            }
            // With no activity in the context chain, or no tray, the observable emits nothing and
            // never completes.
            return Observable.never();
        }
        return super.createErrorObservable(context);
    }
}
