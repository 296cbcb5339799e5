/*
 * A clickable span that passes the wrapped URL span's address to a callback instead of handling
 * the URL itself. The not-null checks throw if the view, the span or its URL is null, before the
 * callback runs.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

public final class LinkClickableSpan extends ClickableSpan {
  private Function1 callback;
  private URLSpan span;

  LinkClickableSpan(Function1 function1, URLSpan uRLSpan) {
    this.callback = function1;
    this.span = uRLSpan;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    Function1 function1 = this.callback;
    URLSpan uRLSpan = this.span;
    Intrinsics.checkExpressionValueIsNotNull(uRLSpan, "span");
    String url = uRLSpan.getURL();
    Intrinsics.checkExpressionValueIsNotNull(url, "span.url");
    function1.invoke(url);
  }
}
