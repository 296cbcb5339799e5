package app.core;

final class ErrorStateMapper<T, R> implements WY {
    public static final ErrorStateMapper INSTANCE = new ErrorStateMapper();

    @Override
    public final Object call(Object obj) {
        Throwable throwable = (Throwable) obj;
        OS.ˎ(throwable, "it");
        OS.ˋ(throwable, "throwable");
        return new FilterState.ErrorState(throwable);
    }
}
