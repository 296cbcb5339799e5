/*
 * Holds four instruction strings and turns them into a PayInstructionMethod on request. The
 * constructor rejects null arguments before storing anything. After that the values never change,
 * so each call to createInstruction builds a new object from the same four strings.
 */
package com.obvaria.gopay.deps;

import kotlin.jvm.internal.Intrinsics;
import app.core.PayInstructionMethod;

public final class PayInstructionModule {
    private final String instructionCountryName;
    private final String instructionImageUrl;
    private final String instructionMethod;
    private final String instructionMethodName;

    public PayInstructionModule(String instructionMethodName, String instructionMethod, String instructionImageUrl, String instructionCountryName) {
        // Kotlin's Intrinsics check throws at once for a null argument and names the parameter, so
        // a module never holds a null field.
        Intrinsics.checkParameterIsNotNull(instructionMethodName, "instructionMethodName");
        Intrinsics.checkParameterIsNotNull(instructionMethod, "instructionMethod");
        Intrinsics.checkParameterIsNotNull(instructionImageUrl, "instructionImageUrl");
        Intrinsics.checkParameterIsNotNull(instructionCountryName, "instructionCountryName");
        this.instructionMethodName = instructionMethodName;
        this.instructionMethod = instructionMethod;
        this.instructionImageUrl = instructionImageUrl;
        this.instructionCountryName = instructionCountryName;
    }

    public final PayInstructionMethod createInstruction() {
        // Each call creates a new PayInstructionMethod; arguments are passed in constructor order,
        // name first and country last, not in field declaration order.
        return new PayInstructionMethod(this.instructionMethodName, this.instructionMethod, this.instructionImageUrl, this.instructionCountryName);
    }
}
