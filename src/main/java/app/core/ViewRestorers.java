package app.core;

/** Ways of putting a view back the way it was after a temporary change. */
public final class ViewRestorers {

  private ViewRestorers() {
  }

  /** Undoes one change made to a view. */
  public interface Restorer {

    void restore();
  }
}
