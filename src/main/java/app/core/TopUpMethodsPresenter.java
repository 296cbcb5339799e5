/*
 * Fetches the list of top-up methods and hands the list for the user's language to an
 * InstructionView. loadTopUpMethods hides the top-up info and subscribes to the service's method
 * list. On success it hides progress and sets the methods. A missing method set or a failed
 * request goes through showError, which hides progress and opens a retry dialog. The latest
 * request is kept in subscription; analytics and methodType are stored but not read in this class.
 */
package app.core;

import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber;
import com.obvaria.gopay.instructions.model.MethodListResponse;
import com.obvaria.gopay.instructions.model.MethodsResponse;

import java.io.IOException;
import java.net.UnknownHostException;

public final class TopUpMethodsPresenter {
    public final GoPayAnalyticsSubscriber analytics;
    public Subscription subscription;
    public final String methodType;
    private final InstructionNetworkClient instructionService;
    final LanguageResolver userService;
    public final InstructionView view;

    /**
     * methodType is the only argument not checked for null.
     */
    public TopUpMethodsPresenter(InstructionView view, InstructionNetworkClient instructionService, LanguageResolver userService, GoPayAnalyticsSubscriber analyticsSubscriber, String methodType) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(instructionService, "instructionService");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        Intrinsics.checkParameterIsNotNull(analyticsSubscriber, "analyticsSubscriber");
        this.view = view;
        this.instructionService = instructionService;
        this.userService = userService;
        this.analytics = analyticsSubscriber;
        this.methodType = methodType;
    }

    public final void loadTopUpMethods() {
        this.view.hideTopUpInfo();
        final TopUpMethodsPresenter topUpMethodsPresenter = this;
        // Each call replaces subscription with the new request's subscription.
        this.subscription = RxUtils.applySchedulers(this.instructionService.instructionService.getTopUpMethodsList()).subscribe(new Action1() {
            @Override
            public final void call(Object o1) {
                MethodListResponse response = (MethodListResponse) o1;
                // A null response makes checkExpressionValueIsNotNull throw IllegalStateException
                // before progress is hidden; only a null methods field falls back to
                // showError(null).
                Intrinsics.checkExpressionValueIsNotNull(response, "response");
                topUpMethodsPresenter.view.hideProgress();
                MethodsResponse methods = response.methods;
                if (methods != null) {
                    // Indonesian users get the "id" list, everyone else the English one.
                    topUpMethodsPresenter.view.setMethods(Intrinsics.areEqual(topUpMethodsPresenter.userService.getLanguageCode(), "id") ? methods.id : methods.en);
                } else {
                    topUpMethodsPresenter.showError(null);
                }
            }
        }, new Action1() {
            @Override
            public final void call(Object o1) {
                Throwable throwable = (Throwable) o1;
                topUpMethodsPresenter.showError(throwable);
            }
        });
    }

    /**
     * Hides progress, then opens a retry dialog with title, description and illustration
     * resources. Any IOException, UnknownHostException included, gives the offline texts and the
     * no-network illustration; any other throwable, or null, gives the generic texts and the
     * server-error illustration.
     */
    final void showError(Throwable throwable) {
        this.view.hideProgress();
        if (throwable != null) {
            if (!(throwable instanceof UnknownHostException) && !(throwable instanceof IOException)) {
                this.view.showDialogErrorWithRetry(com.obvaria.app.kilatrewrite.R.string.go_pay_something_went_wrong_title_message, com.obvaria.app.kilatrewrite.R.string.go_pay_something_went_wrong_description_message, com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration);
            } else {
                this.view.showDialogErrorWithRetry(com.obvaria.app.kilatrewrite.R.string.go_pay_you_seem_to_be_offline, com.obvaria.app.kilatrewrite.R.string.go_pay_you_seem_to_be_offline_description, com.obvaria.app.initgps.R.drawable.common_dialog_illustration_no_network);
            }
        } else {
            this.view.showDialogErrorWithRetry(com.obvaria.app.kilatrewrite.R.string.go_pay_something_went_wrong_title_message, com.obvaria.app.kilatrewrite.R.string.go_pay_something_went_wrong_description_message, com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration);
        }
    }
}
