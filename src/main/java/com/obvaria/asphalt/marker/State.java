package com.obvaria.asphalt.marker;

import app.core.DefaultConstructorMarker;

/**
 * Used to differentiate between selected and not selected state
 */
public abstract class State {
  /**
   * The private constructor keeps NOT_SELECTED and SELECTED as the only subclasses in use.
   */
  private State() {
  }

  public State(DefaultConstructorMarker marker) {
    this();
  }

  public static final class NOT_SELECTED extends State {
    /**
     * Singletons, so each state can be compared by identity.
     */
    public static final NOT_SELECTED INSTANCE = new NOT_SELECTED();
    private NOT_SELECTED() {
      super(null);
    }
  }

  public static final class SELECTED extends State {
    public static final SELECTED INSTANCE = new SELECTED();
    private SELECTED() {
      super(null);
    }
  }
}
