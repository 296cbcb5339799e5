/*
 * Declares a no-argument callback type, plus a nested mutable holder that pairs a retry count and
 * a handler with a newly created DefaultActionStore.
 */
package app.core;

@FunctionalInterface
public interface Action7 {
  void run();

  class ActionState {
    public ActionStore actionStore;

    public int retryCount;

    public ActionHandler actionHandler;

    private boolean cancelled;

    /**
     * Leaves every field at its default: null store and handler, zero retries.
     */
    public ActionState() {}

    public ActionState(int retryCount, ActionHandler actionHandler) {
      this.cancelled = false;
      this.actionStore = new DefaultActionStore();
      this.retryCount = retryCount;
      this.actionHandler = actionHandler;
    }
  }
}
