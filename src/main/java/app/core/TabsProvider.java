/*
 * Supplies a list of voucher tabs and creates a Fragment.
 */
package app.core;

import android.support.v4.app.Fragment;

import java.util.List;

public interface TabsProvider {
   List<VoucherTab> getTabs();
   Fragment createFragment();
}
