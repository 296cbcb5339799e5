package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DemoItem {
  final Function0<Object> action;
  final String title;

  public DemoItem(String paramString, Function0<? extends Object> paramFunction0) {
    Intrinsics.checkParameterIsNotNull(paramString, "title");
    Intrinsics.checkParameterIsNotNull(paramFunction0, "action");
    this.title = paramString;
    this.action = (Function0<Object>) paramFunction0;
  }

  @Override
  public final boolean equals(Object paramObject) {
    boolean bool;
    if (this != paramObject) {
      if ((paramObject instanceof DemoItem)) {
        DemoItem localDemoItem = (DemoItem) paramObject;
        if ((Intrinsics.areEqual(this.title, localDemoItem.title)) && (Intrinsics.areEqual(this.action, localDemoItem.action)))
          bool = true;
        else
          bool = false;
      } else {
        bool = false;
      }
    } else {
      bool = true;
    }
    return bool;
  }

  @Override
  public final int hashCode() {
    String str = this.title;
    int i;
    if (str != null) {
      i = str.hashCode();
    } else {
      i = 0;
    }
    // Standard 31-multiplier combine, for example title hash 2 and action hash 5 give 2*31+5 = 67.
    // Null fields count as 0.
    int j = i * 31;
    Function0<Object> localFunction0 = this.action;
    if (localFunction0 != null)
      i = localFunction0.hashCode();
    else
      i = 0;
    return i + j;
  }

  @Override
  public final String toString() {
    StringBuilder localStringBuilder = new StringBuilder("DemoItem(title=").append(this.title).append(", action=");
    Function0<Object> localFunction0 = this.action;
    return localStringBuilder.append(localFunction0).append(")").toString();
  }
}
