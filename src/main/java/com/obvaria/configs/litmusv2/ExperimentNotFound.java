package com.obvaria.configs.litmusv2;

import kotlin.jvm.internal.Intrinsics;


public final class ExperimentNotFound extends LitmusException {

    // Runs the null check before the message is built for the super call.
    private static String checkExperimentName(String experimentName) {
        Intrinsics.checkNotNullParameter(experimentName, "experimentName");
        return experimentName;
    }

    public ExperimentNotFound(String experimentName) {
        // String.valueOf never sees null, because the check has already run.
        super("Cannot find experiment with name ".concat(String.valueOf(checkExperimentName(experimentName))));
    }
}
