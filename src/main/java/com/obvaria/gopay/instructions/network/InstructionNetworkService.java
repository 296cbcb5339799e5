package com.obvaria.gopay.instructions.network;

import rx.Observable;
import com.obvaria.gopay.instructions.model.InstructionMultipleOptionResponse;
import com.obvaria.gopay.instructions.model.InstructionStepResponse;
import com.obvaria.gopay.instructions.model.MethodListResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Both instruction calls share the same "{methodName}.json" path; which response shape Gson parses
 * into depends only on which method is called, so the caller must know the file's layout.
 */
public interface InstructionNetworkService {

    /**
     * @param methodName method name, used as the name of the JSON file to load
     * @return stream of the response holding the steps the user needs to follow for the payment option.
     */
    @GET("{methodName}.json")
    Observable<InstructionStepResponse> getInstructionSteps(@Path("methodName") String methodName);

    /**
     * @return stream of the response holding the list of top-up methods.
     */
    @GET("topUpInstructions/json/method.json")
    Observable<MethodListResponse> getTopUpMethodsList();

    /**
     * @param methodName method name, used as the name of the JSON file to load
     * @return stream of the response holding the options for the payment option; unlike
     * {@link #getInstructionSteps} the response layout offers multiple options.
     */
    @GET("{methodName}.json")
    Observable<InstructionMultipleOptionResponse> getInstructionMultipleOptions(@Path("methodName") String methodName);
}
