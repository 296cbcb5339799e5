/*
 * Loads top-up instructions for one payment method and pushes them to an InstructionView2. The
 * caller starts with loadInstructions, which hides the steps and picks a loader from
 * topUpInstructionType. Each loader builds a path from the method name, requests data from
 * instructionService's inner service, and subscribes with a success action and an error action.
 * Successful responses end in view.showStep or view.showSearchResults, while empty or failed ones
 * go through showError. The language code from userService chooses which translation of each step
 * is shown.
 */
package app.core;

import rx.functions.Action1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

import afu.org.checkerframework.checker.regex.RegexUtil;

import com.obvaria.gopay.instructions.model.InstructionMultipleOptionResponse;
import com.obvaria.gopay.instructions.model.InstructionStep;
import com.obvaria.gopay.instructions.model.InstructionStepResponse;
import com.obvaria.gopay.instructions.model.Option;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TopUpInstructionPresenter {
    final String countryCode;
    public final InstructionNetworkClient instructionService;
    /**
     * Holds the subscription of the most recent load; each loader overwrites it.
     */
    public Subscription subscription;
    private final String topUpInstructionCountryName;
    private final String topUpInstructionMethod;
    public final String topUpInstructionName;
    private final String topUpInstructionType;
    public final LanguageResolver userService;
    public final InstructionView2 view;

    /**
     * Every string except countryCode must be non-null, which lets loadInstructions switch on the
     * type without a null test; countryCode is passed on to joinUrl as given.
     */
    public TopUpInstructionPresenter(InstructionView2 view, InstructionNetworkClient instructionService, LanguageResolver userService, String topUpInstructionMethod, String topUpInstructionType, String countryCode, String topUpInstructionName, String topUpInstructionCountryName) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(instructionService, "instructionService");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        Intrinsics.checkParameterIsNotNull(topUpInstructionMethod, "topupInstructionMethod");
        Intrinsics.checkParameterIsNotNull(topUpInstructionType, "topupInstructionType");
        Intrinsics.checkParameterIsNotNull(topUpInstructionName, "topupInstructionName");
        Intrinsics.checkParameterIsNotNull(topUpInstructionCountryName, "topupInstructionCountryName");
        this.view = view;
        this.instructionService = instructionService;
        this.userService = userService;
        this.topUpInstructionMethod = topUpInstructionMethod;
        this.topUpInstructionType = topUpInstructionType;
        this.countryCode = countryCode;
        this.topUpInstructionName = topUpInstructionName;
        this.topUpInstructionCountryName = topUpInstructionCountryName;
    }

    public final void loadInstructions() {
        // Steps are hidden before any request, so a type that matches none of the four cases
        // leaves them hidden and starts no request.
        this.view.hideSteps();
        switch (this.topUpInstructionType) {
            case "instructionsSteps":
                loadSteps();
                return;
            case "instructionsStaticSteps":
                loadStaticSteps();
                return;
            case "instructionsOptionsSteps":
                loadOptionsSteps();
                return;
            case "instructionsOptionsMapSteps":
                loadOptionsMapSteps();
                return;
            default:
                return;
        }
    }

    private void loadSteps() {
        InstructionNetworkClient instructionNetworkClient = this.instructionService;
        // Example: country name "Thailand" and method "bank" give
        // "Thailand/topUpInstructions/json/bank"; an empty country name gives
        // "topUpInstructions/json/bank".
        String methodName = new StringBuilder().append(countryPrefix()).append("topUpInstructions/json/").append(this.topUpInstructionMethod).toString();
        Intrinsics.checkParameterIsNotNull(methodName, "methodName");
        final TopUpInstructionPresenter topUpInstructionPresenter = this;
        this.subscription = RxUtils.applySchedulers(instructionNetworkClient.instructionService.getInstructionSteps(methodName)).subscribe(new Action1() {
            @Override
            public final void call(Object o1) {
                InstructionStepResponse response = (InstructionStepResponse) o1;
                // showStepList runs before the response is checked, so it happens whether this
                // callback ends in showStep or in the error.
                topUpInstructionPresenter.view.showStepList();
                if (response != null) {
                    Option option = response.option;
                    if (option != null) {
                        // The image base is joinUrl of the service baseUrl plus the same country
                        // prefix, with countryCode. For the step, the language codes "id" and "th"
                        // both take option.id, and any other code, "en" included, takes option.en.
                        String url = RegexUtil.joinUrl(new StringBuilder().append(topUpInstructionPresenter.instructionService.baseUrl).append(topUpInstructionPresenter.countryPrefix()).toString(), topUpInstructionPresenter.countryCode);
                        InstructionStep step = !Intrinsics.areEqual(topUpInstructionPresenter.userService.getLanguageCode(), "id")
                                && !Intrinsics.areEqual(topUpInstructionPresenter.userService.getLanguageCode(), "th") ? option.en : option.id;
                        // If the cached phone is null, checkExpressionValueIsNotNull throws
                        // IllegalStateException and showStep is never reached.
                        String phone = topUpInstructionPresenter.userService.localeStore.getSessionCache().getPhone();
                        Intrinsics.checkExpressionValueIsNotNull(phone, "userService.phone");
                        topUpInstructionPresenter.view.showStep(url, step, null, phone);
                        return;
                    }
                }
                // Reached when the response or its option is null; passing null selects the
                // generic error texts.
                topUpInstructionPresenter.showError(null);
            }
        }, new Action1() {
            @Override
            public final void call(Object o1) {
                Throwable throwable = (Throwable) o1;
                topUpInstructionPresenter.showError(throwable);
            }
        });
    }

    // Country folder prefix for instruction paths, empty when no country is set.
    final String countryPrefix() {
        // Example: "Thailand" yields "Thailand/". The separator is added here so the loaders
        // append their path directly after it.
        if (this.topUpInstructionCountryName == null || this.topUpInstructionCountryName.length() == 0) {
            return "";
        }
        return this.topUpInstructionCountryName + '/';
    }

    /**
     * Unlike loadSteps and loadStaticSteps, this path has no country prefix: method "bank" always
     * requests "topUpInstructions/json/bank". The response goes to handleOptionsResponse.
     */
    private void loadOptionsSteps() {
        InstructionNetworkClient instructionNetworkClient = this.instructionService;
        String methodName = new StringBuilder("topUpInstructions/json/").append(this.topUpInstructionMethod).toString();
        Intrinsics.checkParameterIsNotNull(methodName, "methodName");
        final TopUpInstructionPresenter topUpInstructionPresenter = this;
        this.subscription = RxUtils.applySchedulers(instructionNetworkClient.instructionService.getInstructionMultipleOptions(methodName)).subscribe(new Action1() {
            @Override
            public final void call(Object o1) {
                InstructionMultipleOptionResponse response = (InstructionMultipleOptionResponse) o1;
                TopUpInstructionPresenter.handleOptionsResponse(topUpInstructionPresenter, response);
            }
        }, new Action1() {
            @Override
            public final void call(Object o1) {
                Throwable throwable = (Throwable) o1;
                topUpInstructionPresenter.showError(throwable);
            }
        });
    }

    /**
     * Same request, path and handling as loadOptionsSteps; the two differ only in which case of
     * loadInstructions selects them.
     */
    private void loadOptionsMapSteps() {
        InstructionNetworkClient instructionNetworkClient = this.instructionService;
        String methodName = new StringBuilder("topUpInstructions/json/").append(this.topUpInstructionMethod).toString();
        Intrinsics.checkParameterIsNotNull(methodName, "methodName");
        final TopUpInstructionPresenter topUpInstructionPresenter = this;
        this.subscription = RxUtils.applySchedulers(instructionNetworkClient.instructionService.getInstructionMultipleOptions(methodName)).subscribe(new Action1() {
            @Override
            public final void call(Object o1) {
                InstructionMultipleOptionResponse response = (InstructionMultipleOptionResponse) o1;
                TopUpInstructionPresenter.handleOptionsResponse(topUpInstructionPresenter, response);
            }
        }, new Action1() {
            @Override
            public final void call(Object o1) {
                Throwable throwable = (Throwable) o1;
                topUpInstructionPresenter.showError(throwable);
            }
        });
    }

    /**
     * Builds the prefixed path as loadSteps does, but fetches a multiple-option response and hands
     * it to handleOptionsResponse.
     */
    private void loadStaticSteps() {
        InstructionNetworkClient instructionNetworkClient = this.instructionService;
        String methodName = new StringBuilder().append(countryPrefix()).append("topUpInstructions/json/").append(this.topUpInstructionMethod).toString();
        Intrinsics.checkParameterIsNotNull(methodName, "methodName");
        final TopUpInstructionPresenter topUpInstructionPresenter = this;
        this.subscription = RxUtils.applySchedulers(instructionNetworkClient.instructionService.getInstructionMultipleOptions(methodName)).subscribe(new Action1() {
            @Override
            public final void call(Object o1) {
                InstructionMultipleOptionResponse response = (InstructionMultipleOptionResponse) o1;
                TopUpInstructionPresenter.handleOptionsResponse(topUpInstructionPresenter, response);
            }
        }, new Action1() {
            @Override
            public final void call(Object o1) {
                Throwable throwable = (Throwable) o1;
                topUpInstructionPresenter.showError(throwable);
            }
        });
    }

    /**
     * Shows the step list, then passes a title, a description and an illustration resource to
     * view.showProgressAt. Because UnknownHostException is an IOException, any IOException selects
     * the offline texts and no-network illustration. Any other throwable, and the null that
     * callers pass for missing or empty data, selects the something-went-wrong texts and
     * server-error illustration.
     */
    public final void showError(Throwable throwable) {
        this.view.showStepList();
        if (throwable != null) {
            if (!(throwable instanceof UnknownHostException) && !(throwable instanceof IOException)) {
                this.view.showProgressAt(com.obvaria.app.kilatrewrite.R.string.go_pay_something_went_wrong_title_message, com.obvaria.app.kilatrewrite.R.string.go_pay_something_went_wrong_description_message, com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration);
            } else {
                this.view.showProgressAt(com.obvaria.app.kilatrewrite.R.string.go_pay_you_seem_to_be_offline, com.obvaria.app.kilatrewrite.R.string.go_pay_you_seem_to_be_offline_description, com.obvaria.app.initgps.R.drawable.common_dialog_illustration_no_network);
            }
        } else {
            this.view.showProgressAt(com.obvaria.app.kilatrewrite.R.string.go_pay_something_went_wrong_title_message, com.obvaria.app.kilatrewrite.R.string.go_pay_something_went_wrong_description_message, com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration);
        }
    }

    /**
     * Static so that the anonymous success actions can call it with their captured presenter. Only
     * "en" selects the English steps; every other code, "th" included, selects option.id, which
     * differs from loadSteps. Each option maps to one step, the list is sorted by step name with
     * null names first, and it goes to showSearchResults with the instruction name and the search
     * info in the same language. A null response or an empty option list gives the generic error.
     */
    public static final void handleOptionsResponse(TopUpInstructionPresenter presenter, InstructionMultipleOptionResponse response) {
        presenter.view.showStepList();
        if (response != null) {
            if (!((Collection) response.option).isEmpty()) {
                boolean isEnglish = Intrinsics.areEqual(presenter.userService.getLanguageCode(), "en");
                Iterable<Option> option = response.option;
                Intrinsics.checkParameterIsNotNull(option, "$this$collectionSizeOrDefault");
                // Example: a Collection of 4 options gives a list capacity of 4; any other
                // Iterable gets a starting capacity of 10.
                int size = option instanceof Collection ? ((Collection) option).size() : 10;
                Collection collection = new ArrayList<>(size);
                for (Option option1 : option) {
                    collection.add(isEnglish ? option1.en : option1.id);
                }
                List list = CollectionsKt.sortedWith((List) collection, new InstructionStepNameComparator());
                RegexUtil.joinUrl(presenter.instructionService.baseUrl, presenter.countryCode);
                presenter.view.showSearchResults(presenter.topUpInstructionName, list, isEnglish ? response.searchInfo.en : response.searchInfo.id);
            } else {
                presenter.showError(null);
            }
        } else {
            presenter.showError(null);
        }
    }
}
