/*
 * Contract for a payment bubble view. bind fills it from a description and takes a no-argument tap
 * callback, while setListeners takes a two-string tap callback. Both also take a callback that
 * receives the texts shown.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface BubbleView {
   void bind(PaymentWidgetBubbleDescription paymentWidgetBubbleDescription, Function0<? extends Object> onCtaClick, Function2<? super String, ? super String, ? extends Object> onTextChanged);

   void setListeners(Function2<? super String, ? super String, ? extends Object> onCtaClick, Function2<? super String, ? super String, ? extends Object> onTextChanged);
}
