/*
 * Holds the food app state read from PersistStore at construction and carries two static view
 * helpers: a hex-colour check, and an image fetch wrapped as an RxJava Single.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

import rx.Single;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.obvaria.food.model.FoodAppState;

public final class PersistedFoodState {

  private final PersistStore persistStore;

  public FoodAppState foodAppState;

  /** Tells you if the string is non-null and can be parsed by {@link Color#parseColor(String)}. */
  public static final boolean isValidHexColor(View view, String color){
    Intrinsics.checkParameterIsNotNull(view, "$this$isValidHexColor");
    boolean isValid = true;

    if (color != null) {
      // Any Throwable from parseColor turns the result false; for example, "#12" throws
      // IllegalArgumentException.
      try {
        Color.parseColor(color);
      } catch (Throwable e) {
        isValid = false;
      }
    } else {
      isValid = false;
    }

    return isValid;
  }

  /**
   * The Single emits true when the image loads and false when it fails; under Single.fromEmitter
   * the load starts only on subscription.
   */
  public static Single<Boolean> fetchImage(ImageView view, String url) {
    Intrinsics.checkParameterIsNotNull(view, "$this$fetchImage");
    Intrinsics.checkParameterIsNotNull(url, "url");
    Single single = Single.fromEmitter(new ImageFetcher(view, url));
    Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromEmitter<Boole…            .into(this)\n}");
    return single;
  }

  @Inject
  public PersistedFoodState(PersistStore persistStore) {
    Intrinsics.checkParameterIsNotNull(persistStore, "persistStore");
    this.persistStore = persistStore;
    // Read once here; later changes must be assigned to the public field directly.
    this.foodAppState = this.persistStore.getFoodAppState();
  }
}
