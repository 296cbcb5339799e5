/*
 * Binds an OTP entry layout to an OtpViewModel and an OtpSubmitAction. Setters and observed field
 * changes OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, then updates only the views whose masks match, masking the phone number on
 * the way. The two click listeners come back through onItemClick with a source id, and that id
 * picks the presenter call.
 */
package app.core;

import android.view.View;

public final class EnterPinBindingImpl extends EnterPinBinding implements ClickHandler.ClickCallback {
  /**
   * Maps layout ids to their slots in the bindings array. Slots 7 to 10 come from these ids, while
   * slots 0 to 6 are the views whose tags the constructor clears.
   */
  private static final android.util.SparseIntArray viewIds;
  static {
    viewIds = new android.util.SparseIntArray();
    viewIds.put(com.obrivia.app.R.id.layout_enter_pin, 7);
    viewIds.put(com.obrivia.app.R.id.text_sub_title, 8);
    viewIds.put(com.obrivia.app.R.id.not_your_number, 9);
    viewIds.put(com.obrivia.app.R.id.keyboard, 10);
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x100. Bits:
   * 0x1 new view model, 0x2 presenter, 0x4 to 0x80 one view-model field each, 0x100 full rebind.
   */
  private long mDirtyFlags = -1L;
  // views
  private final android.widget.ScrollView scrollView;
  private final android.widget.LinearLayout contentLayout;
  // listeners
  private final android.view.View.OnClickListener secondClickListener;
  private final android.view.View.OnClickListener firstClickListener;

  public EnterPinBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
    // Collects 11 views from the inflated root into the array that the private constructor unpacks
    // by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
  }
  private EnterPinBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (app.core.KeyboardView) bindings[10]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.phoneNumberView.setTag(null);
    this.firstLabelView.setTag(null);
    this.secondLabelView.setTag(null);
    this.thirdLabelView.setTag(null);
    this.fourthLabelView.setTag(null);
    // Ties this binding to the root view after the child views' tags are cleared.
    setRootTag(root);
    // listeners
    this.secondClickListener = new app.core.ClickHandler(this, 2);  // Listener 2
    this.firstClickListener = new app.core.ClickHandler(this, 1);  // Listener 1
    // Marks everything dirty, so the first executeBindings sets the listeners and every text and
    // visibility.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so pending bits are replaced by the single full-rebind bit,
        // which every mask in executeBindings includes.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
    // Ids 11 and 5 go to the typed setters. Any other id returns false so a generic caller knows
    // the variable was not taken. A value of the wrong type fails at the cast.
    boolean variableSet = true;
      if (11 == variableId) {
            setPresenter((app.core.OtpSubmitAction) variable);
        }
        else if (5 == variableId) {
            setViewModel((app.core.OtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

    @Override
    public final void setPresenter(@android.support.annotation.Nullable app.core.OtpSubmitAction Presenter) {
        // A presenter change sets only 0x2, which no view mask tests, so the rebind refreshes
        // nothing visible; onItemClick reads the new presenter at click time.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@android.support.annotation.Nullable app.core.OtpViewModel ViewModel) {
      // Moves observation slot 0 to the new view model so its field changes arrive in
      // onFieldChange.
      updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every view-model mask, so a new model refreshes all six bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return updateDirtyFlagsForField(fieldId);
    }
    return false;
  }

  /**
   * Turns a changed field id into one dirty bit and returns true. Field 0 marks the whole model
   * like a new reference. Unknown ids return false.
   */
  private boolean updateDirtyFlagsForField(int fieldId) {
      switch (fieldId) {
        case 0 : {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        case 7 : {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
        }
        case 19 : {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
        }
        case 14 : {
          synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
        }
        case 9 : {
          synchronized(this) {
              mDirtyFlags |= 0x20L;
          }
          return true;
        }
        case 18 : {
          synchronized(this) {
              mDirtyFlags |= 0x40L;
          }
          return true;
        }
        case 8 : {
          synchronized(this) {
              mDirtyFlags |= 0x80L;
          }
          return true;
        }
        default : return false;
      }
  }

  @Override
  public final void executeBindings() {
    // Snapshots and clears the flags inside the lock, so a change that arrives while the views
    // update sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean viewModelHasError = false;
    boolean viewModelCanResend = false;
    boolean viewModelCanResendInverted = false;
    java.lang.String viewModelTimerText = null;
    java.lang.String viewModelSubmitButtonText = null;
    java.lang.String viewModelErrorMessage = null;
    app.core.OtpViewModel viewModel = this.viewModel;
    java.lang.String viewModelPhoneNumber;

    // 0x1fd is every view-model bit plus 0x100, leaving out only 0x2, so a presenter-only change
    // skips all reads. With a null view model each value keeps its default: false or null, and
    // canResendInverted becomes true.
    if ((dirtyFlags & 0x1fdL) != 0) {
        if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
            // read viewModel.hasError
            viewModelHasError = viewModel.hasError;
        }
        if ((dirtyFlags & 0x141L) != 0) {
            if (viewModel != null) {
                // read viewModel.canResend
                viewModelCanResend = viewModel.canResend;
            }
            // Computed even when the view model is null, so in that case fourthLabelView becomes
            // visible and thirdLabelView hidden.
            viewModelCanResendInverted = !viewModelCanResend;
        }
        if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
            // read viewModel.timerText
            viewModelTimerText = viewModel.timerText;
        }
        if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
            // read viewModel.submitButtonText
            viewModelSubmitButtonText = viewModel.buttonText;
        }
        if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
            // read viewModel.errorMessage
            viewModelErrorMessage = viewModel.errorMessage;
        }
        // 0x105 fires on a new model, on field 7 or on a full rebind. Otherwise the phone text
        // stays null and the matching setText below is skipped as well.
        if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
            // read viewModel.phoneNumber
            viewModelPhoneNumber = viewModel.phoneNumber;
            if (viewModelPhoneNumber != null) {
                int viewModelPhoneNumberLength = viewModelPhoneNumber.length();
                // More than nine characters: "123456789012" becomes "123 456 XXXX 012", and the
                // middle is dropped whatever its length.
                if (viewModelPhoneNumberLength > 9) {
                    // keep the first six and last three digits, hide the rest
                    viewModelPhoneNumber = viewModelPhoneNumber.substring(0, 3) + " " + viewModelPhoneNumber.substring(3, 6) + " XXXX " + viewModelPhoneNumber.substring(viewModelPhoneNumberLength - 3, viewModelPhoneNumberLength);
                } else if (viewModelPhoneNumberLength > 3) {
                    // hide all but the last three digits
                    StringBuilder builder = new StringBuilder();
                    // Four to nine characters: one X per hidden character, then a space and the
                    // last three, so "12345" becomes "XX 345". Three or fewer characters pass
                    // through unchanged.
                    for (int index = 0; index < viewModelPhoneNumberLength - 3; index++) {
                        builder.append('X');
                    }
                    viewModelPhoneNumber = builder.append(' ').append(viewModelPhoneNumber.substring(viewModelPhoneNumberLength - 3, viewModelPhoneNumberLength)).toString();
                }
            }
        } else {
            viewModelPhoneNumber = null;
        }
    } else {
        viewModelPhoneNumber = null;
    }
          // Listeners are attached only on a full rebind, since the listener objects never change
          // after construction.
          if ((dirtyFlags & 0x100L) != 0) {

                  this.phoneNumberView.setOnClickListener(firstClickListener);
                  this.thirdLabelView.setOnClickListener(secondClickListener);
          }
          if ((dirtyFlags & 0x105L) != 0) {

                  android.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabelView, viewModelPhoneNumber);
          }
          if ((dirtyFlags & 0x109L) != 0) {

                  android.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabelView, viewModelErrorMessage);
          }
          // secondLabelView takes its text from 0x109 and its visibility from 0x111, so the error
          // text and its visibility update independently.
          if ((dirtyFlags & 0x111L) != 0) {

                  this.secondLabelView.setVisibility(viewModelHasError ? View.VISIBLE : View.GONE);
          }
          if ((dirtyFlags & 0x121L) != 0) {

                  android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLabelView, viewModelSubmitButtonText);
          }
          // Both labels read the same flag, so exactly one of thirdLabelView and fourthLabelView
          // is visible at a time.
          if ((dirtyFlags & 0x141L) != 0) {

                  this.thirdLabelView.setVisibility(viewModelCanResend ? View.VISIBLE : View.GONE);
                  this.fourthLabelView.setVisibility(viewModelCanResendInverted ? View.VISIBLE : View.GONE);
          }
          if ((dirtyFlags & 0x181L) != 0) {

                  android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthLabelView, viewModelTimerText);
          }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId) {
      // Reads the presenter at click time, and a null presenter makes both clicks no-ops. Source 1
      // comes from phoneNumberView and opens the keyboard through presenter.listener. Source 2
      // comes from thirdLabelView and calls submit. Any other id does nothing.
      app.core.OtpSubmitAction presenter;
      boolean presenterJavaLangObjectNull;
      switch(sourceId) {
        case 1: {
            // presenter
            presenter = this.presenter;
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {




                presenter.listener.showKeyboard();
            }
            break;
        }
        case 2: {
            // presenter
            presenter = this.presenter;
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {




                presenter.submit();
            }
            break;
        }
    }
  }
}
