/*
 * Describes a push registration by its token, a registered flag and a per-request failure check. A
 * shared no-op instance is reachable through Companion.getNoOp.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public interface PushRegistration {
    public static final Companion DEFAULT = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * The no-op reports an empty token and never any failed request for a non-null name;
         * isRegistered is false because registered is never set.
         */
        private static final PushRegistration NO_OP = new PushRegistration() {
            private boolean registered;

            @Override
            public final String getToken() {
                return "";
            }

            @Override
            public final boolean isRegistered() {
                return this.registered;
            }

            @Override
            public final boolean isRequestFailed(String failedRequest) {
                Intrinsics.checkParameterIsNotNull(failedRequest, "failedRequest");
                return false;
            }
        };

        private Companion() {
        }

        public static PushRegistration getNoOp() {
            return NO_OP;
        }
    }

    boolean isRegistered();

    boolean isRequestFailed(String failedRequest);

    String getToken();
}
