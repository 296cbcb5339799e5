/*
 * Value object describing a change in an app's state: a name, an initiated flag, an installed flag
 * and an install time in milliseconds. It has equality and hashing over all four fields.
 * getDateProperties turns it into a one-entry map whose key is built from the name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Properties of an app: its name, whether the event was initiated, whether the app was installed
 * and its install time.
 */


public final class CompAppPropertiesEvent {
    /**
     * Returns a map with the "Initiated Date" (the install time) when initiated, otherwise with the
     * "Removed Date" (now), keyed by the app name.
     *
     * @return {@link HashMap} with the date property
     */
    public final HashMap<String, Object> getDateProperties() {
        HashMap<String, Object> hashMap = new HashMap();
        // Example: name "Chat", initiated true and installTime 0 give {"Chat Initiated Date" =
        // Date(0)}. With initiated false, the single key is "Chat Removed Date" and it holds the
        // time of the call.
        if (this.initiated) {
            ((Map) hashMap).put(this.name + " Initiated Date", new Date(this.installTime));
        } else {
            ((Map) hashMap).put(this.name + " Removed Date", new Date());
        }

        return hashMap;
    }

    public CompAppPropertiesEvent(String name, boolean initiated, boolean wasInstalled, long installTime) {
        super();
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
        this.initiated = initiated;
        this.wasInstalled = wasInstalled;
        this.installTime = installTime;
    }

    private final String name;
    private final boolean initiated;
    private final boolean wasInstalled;

    private final long installTime;

    @Override
    public final boolean equals(Object p1) {
        // A reference to the same object is equal at once. Otherwise the other object must be this
        // type and match the name, both flags and the install time, checked in that order.
        if (this != p1) {
            if (p1 instanceof CompAppPropertiesEvent) {
                CompAppPropertiesEvent compAppPropertiesEvent = (CompAppPropertiesEvent) p1;
                if (Intrinsics.areEqual(this.name, compAppPropertiesEvent.name)) {
                    boolean matches;
                    if (this.initiated == compAppPropertiesEvent.initiated) {
                        matches = true;
                    } else {
                        matches = false;
                    }

                    if (matches) {
                        if (this.wasInstalled == compAppPropertiesEvent.wasInstalled) {
                            matches = true;
                        } else {
                            matches = false;
                        }

                        if (matches) {
                            if (this.installTime == compAppPropertiesEvent.installTime) {
                                matches = true;
                            } else {
                                matches = false;
                            }

                            if (matches) {
                                return true;
                            }
                        }
                    }
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int nameHash = this.name != null ? this.name.hashCode() : 0;
        int result = 31 * nameHash;
        // Worked example: with name hash h, initiated true and wasInstalled false, the value
        // before the time term is added is 31*(31*(31*h+1)+0).
        result = 31 * (result + (this.initiated ? 1 : 0));
        result = 31 * (result + (this.wasInstalled ? 1 : 0));
        long time = this.installTime;
        // The long install time is folded into an int by XOR of its high and low 32 bits, the same
        // folding Long.hashCode uses.
        return result + (int) (time ^ time >>> 32);
    }

    @Override
    public final String toString() {
        return "CompAppPropertiesEvent(name=" + this.name + ", initiated=" + this.initiated + ", wasInstalled=" + this.wasInstalled + ", installTime=" + this.installTime + ")";
    }
}
