/*
 * Rx mapping step that replaces a UiState.Empty value with the ScreenAction.Empty singleton and
 * passes every other value through unchanged.
 */
package app.core;

import rx.functions.Func1;

public final class EmptyStateMapper<T, R> implements Func1<T, R> {
  public static final EmptyStateMapper INSTANCE = new EmptyStateMapper<>();

  EmptyStateMapper() {
  }

  @Override
  public final Object call(Object value) {
    // Input that is not a UserAction throws ClassCastException here; null passes through as null.
    UserAction userAction = (UserAction) value;
    if (userAction instanceof UiState.Empty) {
      userAction = (UserAction) ScreenAction.Empty.INSTANCE;
    }
    return userAction;
  }
}
