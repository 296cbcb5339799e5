package app.core;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for activity_go_pay_pin: the root (which holds the toolbar) and the PIN screen model.
 */
public class ActivityGoPayPinBinding extends android.databinding.ViewDataBinding {
  public final View root;
  protected PinScreenViewModel viewModel;

  public ActivityGoPayPinBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.root = root;
    setRootTag(root);
  }

  public void setViewModel(PinScreenViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override public void invalidateAll() {
  }

  @Override public boolean hasPendingBindings() {
    return false;
  }

  @Override public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override protected void executeBindings() {
  }
}
