/*
 * State type with two stateless variants, Active and Idle, each held as a single INSTANCE, so
 * states can be compared by identity.
 */
package app.core;

public abstract class SealedState {

  public static final class Active extends SealedState {
    public static final Active INSTANCE;
    private Active() {
    }

    static {
      Active instance = new Active();
      INSTANCE = instance;
    }
  }

  public static final class Idle extends SealedState {
    public static final Idle INSTANCE;
    private Idle() {
    }

    static {
      Idle instance = new Idle();
      INSTANCE = instance;
    }
  }

  private SealedState() {
  }

  public SealedState(byte marker) {
    this();
  }
}
