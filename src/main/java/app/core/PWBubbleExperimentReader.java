/*
 * Reads the payment bubble content from an experiment result and parses it as JSON into the bubble
 * model. Each call fetches the experiment from the injected object. A success outcome yields the
 * string stored under the bubble feature key, and a failure outcome yields nothing.
 */
package app.core;

import com.obvaria.gopay.sdk.widget.v2.components.bubble.PWBubbleDescriptionModelResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PWBubbleExperimentReader implements BubbleDescriptionProvider {
    private final PinCrypto experimentImpl;

    public PWBubbleExperimentReader(PinCrypto experimentImpl) {
        Intrinsics.checkParameterIsNotNull(experimentImpl, "experimentImpl");
        this.experimentImpl = experimentImpl;
    }

    /**
     * Returns null when the experiment failed, when the key is absent or blank, or when Gson
     * rejects the text. Only a non-blank string that parses gives a model.
     */
    public final PWBubbleDescriptionModelResponse getBubbleDescription() {
        String description;
        ExperimentResult experiment = this.experimentImpl.getExperiment();
        Intrinsics.checkParameterIsNotNull(experiment, "experiment");
        Intrinsics.checkParameterIsNotNull("feature_payment_widget_bubble_promo", "feature");
        ExperimentResult.ExperimentOutcome outcome = experiment.getResult();
        if (outcome instanceof ExperimentResult.ExperimentOutcome.ExperimentSuccess) {
            description = (String) ((ExperimentResult.ExperimentOutcome.ExperimentSuccess) outcome).properties.get("feature_payment_widget_bubble_promo");
        } else if (outcome instanceof ExperimentResult.ExperimentOutcome.ExperimentFailure) {
            description = null;
        } else {
            // Any other outcome subtype throws, as an exhaustive Kotlin when does.
            throw new NoWhenBranchMatchedException();
        }
        CharSequence charSequence = description;
        PWBubbleDescriptionModelResponse bubbleModel = null;
        // A string of only spaces counts as blank, so Gson is never called for it.
        if (!(charSequence == null || StringUtils.isBlank(charSequence))) {
            Object bubbleModel2 = null;
            try {
                bubbleModel2 = new Gson().fromJson(description, PWBubbleDescriptionModelResponse.class);
            } catch (JsonSyntaxException e) {
                // malformed JSON leaves the bubble model null
            }
            bubbleModel = (PWBubbleDescriptionModelResponse) bubbleModel2;
        }
        return bubbleModel;
    }
}
