/*
 * Hierarchy of error outcomes that callers tell apart by subtype. Four kinds without data are
 * exposed as single shared instances, so reference comparison identifies them. InvalidBundle and
 * SomethingWentWrong carry a title and a message and compare by value, with matching equals,
 * hashCode and toString. Equal strings in those two types still never make them equal, since each
 * equals checks its own class.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class Error {
    private Error() {
    }

    /**
     * The marker byte is unused; this public constructor just delegates to the private one.
     */
    public Error(byte marker) {
        this();
    }

    public static final class NetworkFailure extends app.core.Error {
        /**
         * One shared instance; default Object equality compares by identity.
         */
        public static final app.core.Error.NetworkFailure INSTANCE = new app.core.Error.NetworkFailure();

        private NetworkFailure() {
            super();
        }
    }

    public static final class InvalidBundle extends app.core.Error {
        public final String title;
        public final String message;

        public InvalidBundle(String title, String message) {
            super();
            // Nulls are rejected here, so the null branches in hashCode never run for a
            // constructed instance.
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(message, "message");
            this.title = title;
            this.message = message;
        }

        @Override
        public final boolean equals(Object o) {
            // The same reference is equal; otherwise the other object must be an InvalidBundle and
            // both fields must match.
            if (this != o) {
                if (o instanceof app.core.Error.InvalidBundle) {
                    app.core.Error.InvalidBundle other = (app.core.Error.InvalidBundle) o;
                    if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.message, other.message)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            String title = this.title;
            // 31 times the title hash plus the message hash: title "a" (97) and message "b" (98)
            // give 3007 + 98 = 3105.
            int hash = (title != null ? title.hashCode() : 0) * 31;
            String message = this.message;
            return hash + (message != null ? message.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "InvalidBundle(title=" + this.title + ", message=" + this.message + ")";
        }
    }

    public static final class ServerFailure extends app.core.Error {
        public static final app.core.Error.ServerFailure INSTANCE = new app.core.Error.ServerFailure();

        private ServerFailure() {
            super();
        }
    }

    public static final class SessionExpired extends app.core.Error {
        public static final app.core.Error.SessionExpired INSTANCE = new app.core.Error.SessionExpired();

        private SessionExpired() {
            super();
        }
    }

    public static final class SomethingWentWrong extends app.core.Error {
        public final String title;
        public final String message;

        /**
         * Same title and message rules as InvalidBundle, but as a separate type.
         */
        public SomethingWentWrong(String title, String message) {
            super();
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(message, "message");
            this.title = title;
            this.message = message;
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof app.core.Error.SomethingWentWrong) {
                    app.core.Error.SomethingWentWrong other = (app.core.Error.SomethingWentWrong) o;
                    if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.message, other.message)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            String title = this.title;
            int hash = (title != null ? title.hashCode() : 0) * 31;
            String message = this.message;
            return hash + (message != null ? message.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "SomethingWentWrong(title=" + this.title + ", message=" + this.message + ")";
        }
    }

    public static final class AccessDenied extends app.core.Error {
        public static final app.core.Error.AccessDenied INSTANCE = new app.core.Error.AccessDenied();

        private AccessDenied() {
            super();
        }
    }
}
