/*
 * Wraps one non-null AuthUiComponent and offers a process-wide AtomicReference slot, initially
 * null, where a holder can be stored and read across threads. The public constructor and
 * ConstructorToken take a byte they ignore and forward to their private forms. getComponent is a
 * static accessor for a holder's component.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReference;

public final class ComponentHolder2 {
    public static final ConstructorToken EMPTY_TOKEN = new ConstructorToken((byte) 0);
    private static final AtomicReference<ComponentHolder2> componentRef = new AtomicReference<>(null);
    private final AuthUiComponent component;

    public static final class ConstructorToken {
        private ConstructorToken() {
        }

        public ConstructorToken(byte b) {
            this();
        }
    }

    private ComponentHolder2(AuthUiComponent component) {
        // A null component throws NullPointerException here, before the Intrinsics check on the
        // next line runs.
        if (component == null) {
            throw new NullPointerException();
        }
        Intrinsics.checkNotNullExpressionValue(component, "Preconditions.checkNotNull(component)");
        this.component = component;
    }

    public ComponentHolder2(AuthUiComponent component, byte b) {
        this(component);
    }

    /**
     * Returns the shared slot itself as a raw AtomicReference; callers set and read the holder
     * through it.
     */
    public static final AtomicReference getComponentRef() {
        return componentRef;
    }

    public static final AuthUiComponent getComponent(ComponentHolder2 holder) {
        return holder.component;
    }
}
