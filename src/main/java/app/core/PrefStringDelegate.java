/*
 * Property delegate that reads and writes one string through a PreferenceHandler. It stores the
 * value under the given key or, when that key is null, under the delegated property's name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PrefStringDelegate extends PreferenceProperty{
    private final PreferenceHandler prefs;
    private final String defaultValue;

    @Override
    public final void setValue(KProperty property, Object value) {
        String string=(String)value;
        Intrinsics.checkParameterIsNotNull(property,"property");
        Intrinsics.checkParameterIsNotNull(string,"value");
        // For example, with a null key a property named userName is written under "userName"; a
        // null value is rejected by the check above.
        prefs.putString(key==null?property.getName():key,string);
    }

    @Override
    public final Object getValue(KProperty property) {
        Intrinsics.checkParameterIsNotNull(property, "property");

        // Uses the same key choice as setValue, so reads find what writes stored.
        return prefs.getString(key==null?property.getName():key,defaultValue);
    }

    public PrefStringDelegate(PreferenceHandler preferenceHandler,String key,String defaultValue){
        super(preferenceHandler,key);
        Intrinsics.checkParameterIsNotNull(preferenceHandler,"prefs");
        Intrinsics.checkParameterIsNotNull(defaultValue,"defaultValue");
        prefs=preferenceHandler;
        this.defaultValue = defaultValue;
    }
}
