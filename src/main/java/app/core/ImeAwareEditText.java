/*
 * An edit text whose input connection turns a one-character keyboard deletion into DEL key events,
 * so the view receives key events for it instead of a direct text edit. Every other deletion and
 * every key event passes through unchanged to the connection the base class builds.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class ImeAwareEditText extends BaseEditText {
   public ImeAwareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   public ImeAwareEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ImeAwareEditText(Context context) {
      super(context);
   }

   @Override
   public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
      // A new wrapper is made for each connection the base class creates, so the editor settings
      // the base writes into outAttrs still apply.
      return new DeleteKeyInputConnection(super.onCreateInputConnection(outAttrs));
   }

   final class DeleteKeyInputConnection extends InputConnectionWrapper {
      DeleteKeyInputConnection(InputConnection target) {
         // Passing true marks the wrapper as mutable, so its target can be replaced later through
         // setTarget.
         super(target, true);
      }

      @Override
      public final boolean sendKeyEvent(KeyEvent event) {
         return super.sendKeyEvent(event);
      }

      // A single backspace is sent on as DEL key down and up events
      @Override
      public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
         boolean sent = true;
         boolean result = false;
         // Only the case (1, 0) is converted: one character before the cursor and none after. The
         // key-up event is sent only if key-down was accepted, and a failure of either yields
         // false. Example: (2, 0) goes to the wrapped connection unchanged.
         if(beforeLength == 1 && afterLength == 0) {
            if(this.sendKeyEvent(new KeyEvent(0, 67))) {
               if(this.sendKeyEvent(new KeyEvent(1, 67))) {
                  sent = true;
               } else {
                  sent = false;
               }
            } else {
               sent = false;
            }

            result = sent;
         } else {
            result = super.deleteSurroundingText(beforeLength, afterLength);
         }

         return result;
      }
   }
}
