// Stand-in for the ridesharing consumer SDK's DependencyGraphFactory: only the members this app calls.
package app.core;

import android.content.Context;

public final class DependencyGraphFactory {
  public final DependencyGraph graph;

  private DependencyGraphFactory(DependencyGraph graph) {
    this.graph = graph;
  }

  public static DependencyGraphFactory create(String name, Context context) {
    return new DependencyGraphFactory(new DependencyGraph(name, context, (byte) 0));
  }
}
