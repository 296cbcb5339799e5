/*
 * Contract for a sheet with input validation, a details display, a notice, and ready or submitting
 * states.
 */
package app.core;

public interface PaymentSheetView {
   void clearInput();

   void hideNotice();

   boolean isValid(String str);

   void showDetails(String str, String str2);

   void showNotice(String str);

   void showReady();

   void showSubmitting();
}
