package app.core;

final class InvokeAction2 implements Action0 {
  private final Function0 function;

  InvokeAction2(Function0 function) {
    this.function = function;
  }

  @Override
  public final void call() {
    Intrinsics.checkExpressionValueIsNotNull(function.invoke(), "invoke(...)");
  }
}
