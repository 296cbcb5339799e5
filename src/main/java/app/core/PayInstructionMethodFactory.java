/*
 * Supplies a PayInstructionMethod from the module's createInstruction method, which takes no
 * inputs, so this factory has no providers of its own. Each get calls the module again, and a null
 * result is turned into a NullPointerException.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.deps.PayInstructionModule;

import dagger.internal.Factory;

public final class PayInstructionMethodFactory implements Factory<PayInstructionMethod> {
    /**
     * Governs the constructor's null check on the module, which runs only with assertions enabled
     * for this class.
     */
    private static boolean assertionsDisabled = !PayInstructionMethodFactory.class.desiredAssertionStatus();
    private final PayInstructionModule networkModule;

    private PayInstructionMethodFactory(PayInstructionModule networkModule) {
        if (!assertionsDisabled) {
            if (networkModule == null) {
                throw new AssertionError();
            }
        }
        this.networkModule = networkModule;
    }

    @Override
    public PayInstructionMethod get() {
        PayInstructionMethod method = this.networkModule.createInstruction();
        if (method == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return method;
    }

    public static Factory<PayInstructionMethod> create(PayInstructionModule networkModule) {
        return new PayInstructionMethodFactory(networkModule);
    }
}
