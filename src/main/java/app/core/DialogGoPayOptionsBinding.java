package app.core;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for dialog_go_pay_options: a plain LinearLayout root with no variables or bound views.
 */
public class DialogGoPayOptionsBinding extends android.databinding.ViewDataBinding {
  public final View root;

  public DialogGoPayOptionsBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.root = root;
    setRootTag(root);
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
