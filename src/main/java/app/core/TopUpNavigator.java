/*
 * Navigation targets for the top-up flow: home, the top-up screen, a URL, a dialog and a sheet.
 */
package app.core;

public interface TopUpNavigator {
   void openDialog(LabelResolver labelResolver);

   void openHome();

   void openSheet(ViewProperties viewProperties);

   void openTopUp();

   void openUrl(String str);
}
