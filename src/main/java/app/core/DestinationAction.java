/*
 * Models three user actions, each carrying one non-null DestinationLocationModel, for a
 * destination picked from search, from history or from the current location. Each subclass has
 * value equality on its destination only. Two actions are equal just when they are of the same
 * subclass and their destinations are equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class DestinationAction implements UserAction {
    private DestinationAction() {
    }

    /**
     * Subclasses reach the private constructor through this public overload, whose byte argument
     * is ignored.
     */
    public /* synthetic */ DestinationAction(byte b) {
        this();
    }

    public static final class SearchAction extends DestinationAction {
        final DestinationLocationModel destination;

        public SearchAction(DestinationLocationModel destinationLocationModel) {
            super((byte) 0);
            // A null destination throws here, so after this constructor the null branch in
            // hashCode is never taken.
            Intrinsics.checkParameterIsNotNull(destinationLocationModel, "destinationLocationModel");
            destination = destinationLocationModel;
        }

        /**
         * Identity short-circuits to true. Otherwise the other object must also be a SearchAction,
         * and areEqual compares the destinations while tolerating null.
         */
        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof SearchAction) && Intrinsics.areEqual(destination,
                        ((SearchAction) obj).destination);
            }
            return true;
        }

        /**
         * Uses the destination's hash, so equal actions share a hash code. A SearchAction and a
         * HistoryAction holding the same destination also collide, but equals keeps them apart.
         */
        public final int hashCode() {
            DestinationLocationModel destinationLocationModel = destination;
            if (destinationLocationModel == null) {
                return 0;
            }
            return destinationLocationModel.hashCode();
        }

        public final String toString() {
            // The label reads ActionSearch, not the class name, which matters to anything matching
            // on this text.
            return "ActionSearch(destinationLocationModel=" + destination + ")";
        }
    }

    public static final class HistoryAction extends DestinationAction {
        final DestinationLocationModel destination;

        /**
         * Same null rule and equality scheme as SearchAction. Only the subclass check and the
         * toString label differ.
         */
        public HistoryAction(DestinationLocationModel destinationLocationModel) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(destinationLocationModel, "destinationLocationModel");
            destination = destinationLocationModel;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof HistoryAction) && Intrinsics.areEqual(destination,
                        ((HistoryAction) obj).destination);
            }
            return true;
        }

        public final int hashCode() {
            DestinationLocationModel destinationLocationModel = destination;
            if (destinationLocationModel == null) {
                return 0;
            }
            return destinationLocationModel.hashCode();
        }

        public final String toString() {
            return "ActionHistory(destinationLocationModel=" + destination + ")";
        }
    }

    public static final class CurrentLocationAction extends DestinationAction {
        final DestinationLocationModel destination;

        /**
         * Same null rule and equality scheme as SearchAction. Equality needs another
         * CurrentLocationAction.
         */
        public CurrentLocationAction(DestinationLocationModel destinationLocationModel) {
            super((byte) 0);
            Intrinsics.checkParameterIsNotNull(destinationLocationModel, "destinationLocationModel");
            destination = destinationLocationModel;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof CurrentLocationAction) && Intrinsics.areEqual(destination,
                        ((CurrentLocationAction) obj).destination);
            }
            return true;
        }

        public final int hashCode() {
            DestinationLocationModel destinationLocationModel = destination;
            if (destinationLocationModel == null) {
                return 0;
            }
            return destinationLocationModel.hashCode();
        }

        public final String toString() {
            return "ActionCurrentLocation(destinationLocationModel=" + destination + ")";
        }
    }
}
