/*
 * Data-binding class for the PIN entry screen that maps view-model fields onto the title, error
 * and forgot texts. Field changes set bits in dirtyFlags under the object's lock. executeBindings
 * takes and clears those bits in one locked step, then refreshes only the views whose masks
 * intersect them. Taps on forgotText come back through ClickHandler to onItemClick, which may
 * submit the PIN.
 */
package app.core;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class PinEntryBinding extends PinEntryBaseBinding implements ClickHandler.ClickCallback {
   /**
    * Extra view ids for mapBindings: the layout_enter_pin view goes to slot 5 and the keyboard to
    * slot 6 of the seven-slot bindings array.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private final LinearLayout pinLayout;
   private final View.OnClickListener clickListener;
   private long dirtyFlags;


   static {
      sViewsWithIds.put(com.obrivia.app.R.id.layout_enter_pin, 5);
      sViewsWithIds.put(com.obrivia.app.R.id.keyboard, 6);
   }

   public PinEntryBinding(DataBindingComponent component, View view) {
      this(component, view, mapBindings(component, view, 7, null, sViewsWithIds));
   }

   private PinEntryBinding(DataBindingComponent component, View view, Object[] bindings) {
      // Slot 6 is cast to KeyboardView and slot 5 is passed as a plain View, matching the id
      // table. Slot 0 is the root ScrollView and slot 1 the LinearLayout, while slots 2 to 4 are
      // the three TextViews.
      super(component, view, (KeyboardView)bindings[6], (View)bindings[5], (ScrollView)bindings[0], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
      this.dirtyFlags = -1L;
      this.scrollView.setTag(null);
      this.pinLayout = (LinearLayout)bindings[1];
      this.pinLayout.setTag(null);
      this.forgotText.setTag(null);
      this.errorText.setTag(null);
      this.titleText.setTag(null);
      this.setRootTag(view);
      this.clickListener = new ClickHandler(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 64 marks a full rebind. Every mask in executeBindings contains 64, so all views
         // refresh and the click listener is attached.
         this.dirtyFlags = 64L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled = true;
      // Variable id 5 is the view-model; any other id is reported as not handled.
      if(5 == variableId) {
         this.setViewModel((PinSetViewModel)value);
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(PinSetViewModel viewModel) {
      // Registers in local field slot 0, so later property changes on the model reach
      // onFieldChange with localFieldId 0.
      this.updateRegistration(0, viewModel);
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(5);
      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onViewModelFieldChanged(fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   /**
    * Maps each view-model property id to its own dirty bit: 0 to 1, 16 to 2, 13 to 4, 12 to 8, 9
    * to 16 and 10 to 32. Unknown ids return false.
    */
   private boolean onViewModelFieldChanged(int fieldId) {
      boolean changed = true;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }
      } else if(fieldId == 16) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }
      } else if(fieldId == 13) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }
      } else if(fieldId == 12) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }
      } else if(fieldId == 9) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
         }
      } else if(fieldId == 10) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
         }
      } else {
         changed = false;
      }

      return changed;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         // Taking and zeroing the flags together means a change that arrives during the view
         // updates sets fresh bits for the next pass instead of being lost.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String title = null;
      boolean hasError = false;
      String hintText = null;
      String errorMessage = null;
      PinSetViewModel model = this.viewModel;
      boolean showForgot;
      // Each mask combines the model bit 1, the full-rebind bit 64 and one property bit. 67 adds 2
      // for the title, 73 adds 8 for hasError, 81 adds 16 for hintText, 69 adds 4 for
      // errorMessage, and 97 adds 32 for showForgot. For example, property 12 alone sets 8, so
      // only the errorText visibility is rewritten.
      if((127L & dirty) != 0L) {
         if((67L & dirty) != 0L && model != null) {
            // Modes 12, 14 and any other value fall through to the current-PIN prompt.
            if(model.mode == 11) {
               title = "Please enter your 6 digit PIN.";
            } else if(model.mode == 10) {
               title = "Enter 6 digit PIN of your choice.";
            } else if(model.mode == 13) {
               title = "Please re-enter the PIN.";
            } else if(model.mode == 15) {
               title = "Sent via SMS to";
            } else if(model.mode == 16) {
               title = "Please enter your new 6 digit PIN.";
            } else {
               title = "Please enter current PIN.";
            }
         }

         if((dirty & 73L) != 0L && model != null) {
            hasError = model.hasError;
         }

         if((dirty & 81L) != 0L && model != null) {
            hintText = model.hintText;
         }

         if((dirty & 69L) != 0L && model != null) {
            errorMessage = model.errorMessage;
         }

         // With a null model these values stay null or false, so the texts are cleared and both
         // optional views are hidden.
         if((dirty & 97L) != 0L && model != null) {
            showForgot = model.showForgot;
         } else {
            showForgot = false;
         }
      } else {
         showForgot = false;
      }

      if((64L & dirty) != 0L) {
         this.forgotText.setOnClickListener(this.clickListener);
      }

      if((dirty & 81L) != 0L) {
         TextViewBindingAdapter.setText(this.forgotText, hintText);
      }

      if((dirty & 97L) != 0L) {
         this.forgotText.setVisibility(showForgot ? View.VISIBLE : View.GONE);
      }

      if((dirty & 69L) != 0L) {
         TextViewBindingAdapter.setText(this.errorText, errorMessage);
      }

      if((dirty & 73L) != 0L) {
         this.errorText.setVisibility(hasError ? View.VISIBLE : View.GONE);
      }

      if((dirty & 67L) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, title);
      }

   }

   @Override
   public final void onItemClick(int sourceId) {
      PinSetViewModel model = this.viewModel;
      // Submits only when a callback is set and the mode is 11, 12 or 14. The position passed in
      // is ignored.
      if(model != null && model.pinCallback != null && (model.mode == 11 || model.mode == 14 || model.mode == 12)) {
         model.onPinSubmit();
      }

   }
}
