/*
 * Screen operations that ScanQrPresenter drives: loading, code display, bitmap rendering,
 * countdown and error states. The presenter calls generateBitmap and decodeBitmap inside deferred
 * observables and hands their results to showQrBitmap and showBarcodeBitmap. getCodeExpandCount
 * decides whether onDismiss or showCodeWithType runs.
 */
package app.core;

import android.graphics.Bitmap;

import com.obvaria.gopay.instructions.model.InstructionStep;

public abstract interface QrView {

   public abstract Bitmap decodeBitmap(String code);

   public abstract float getTimeRemaining();

   public abstract void hideLoading();

   public abstract Bitmap generateBitmap(String code);

   public abstract long getCodeExpandCount();

   public abstract void onDismiss();

   /**
    * ScanQrPresenter passes whole seconds until the token's expiry time, which can be negative.
    */
   public abstract void setTimeout(long seconds);

   public abstract void showBarcodeBitmap(Bitmap bitmap);

   public abstract void showCode(String code);

   public abstract void showCodeWithType(String code, int type);

   public abstract void showEmptyState();

   public abstract void showErrorDialog(String title, String message, boolean isCodeVisible);

   public abstract void showErrorState();

   public abstract void showInstruction(InstructionStep step);

   public abstract void showLoading();

   public abstract void showMessage(String title, String message);

   public abstract void showPlaceholder();

   public abstract void showQrBitmap(Bitmap bitmap);

   public abstract void showRetry();

   public abstract void resetView();

   public abstract void setCodeVisible(boolean visible);

   public abstract void setDimensions(int first, int second, int third);

   public abstract void setExpiry(long value);
}
