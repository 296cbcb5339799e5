/*
 * Records a class name together with the milliseconds elapsed since a start time given by the
 * caller, computed once when the object is built.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ClassTimingInfo {
  public final String className;
  public final long elapsedMillis;

  public ClassTimingInfo(String className, long j) {
    Intrinsics.checkParameterIsNotNull(className, "className");
    this.className = className;
    this.elapsedMillis = System.currentTimeMillis() - j;
  }
}
