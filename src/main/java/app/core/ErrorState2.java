/*
 * Observable error display state for data binding: a visibility flag, a title and a message. Each
 * setter writes its field and then calls notifyChange so bound views re-read every property.
 */
package app.core;

import android.content.res.Resources;
import android.databinding.BaseObservable;

public final class ErrorState2 extends BaseObservable {

  public Resources resources;

  public boolean isVisible;

  public String title;

  public String message;

  public ErrorState2(Resources resources) {
    this.resources = resources;
  }

  /** The setters below, unlike plain field writes, refresh the bound views. */
  public final void setHasError(boolean hasError) {
    this.isVisible = hasError;
    notifyChange();
  }

  public final void setTitle(String title) {
    this.title = title;
    notifyChange();
  }

  public final void setMessage(String message) {
    this.message = message;
    notifyChange();
  }
}
