/*
 * Exposes a Boolean as a Kotlin read-write property delegate by routing reads to the getter
 * function and writes to the setter function; it holds no value of its own.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PropertyDelegate implements ReadWriteProperty {

    public final Function0<Boolean> getter;
    public final Function1<Boolean, Unit> setter;

    @Override
    public final void setValue(Object thisRef, KProperty property, Object value) {
        // The value is cast and unboxed before the checks run, so a null value fails with
        // NullPointerException before thisRef or property is examined.
        boolean value2 = (Boolean)value;
        Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
        Intrinsics.checkParameterIsNotNull(property, "property");
        setter.invoke(value2);
    }

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        // Rejects a null thisRef or property even though neither is used to compute the result.
        Intrinsics.checkParameterIsNotNull(thisRef, "thisRef");
        Intrinsics.checkParameterIsNotNull(property, "property");
        return (Boolean)getter.invoke();
    }

    public PropertyDelegate(Function0<Boolean> getter, Function1<? super Boolean, Unit> setter) {
        Intrinsics.checkParameterIsNotNull(getter, "getter");
        Intrinsics.checkParameterIsNotNull(setter, "setter");
        this.getter = getter;
        this.setter = (Function1<Boolean, Unit>) setter;
    }
}
