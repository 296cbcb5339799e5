package app.core;

import app.core.WY;

public final class ConstantCallFunction<T, R> implements WY<T, R> {
    public static final ConstantCallFunction INSTANCE = new ConstantCallFunction();

    public final Object call(Object obj) {
        return Result4.Empty.INSTANCE;
    }

    ConstantCallFunction() {
    }
}
