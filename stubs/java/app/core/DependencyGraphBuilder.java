// Stand-in for the ridesharing consumer SDK's DependencyGraphBuilder: only the members this app calls.
package app.core;

import android.content.Context;

public final class DependencyGraphBuilder {
  public String name;
  public Context appContext;

  public DependencyGraphBuilder(byte unused) {
  }
}
