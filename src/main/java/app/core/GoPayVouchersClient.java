package app.core;

import android.support.v4.app.Fragment;

import java.util.Collections;
import java.util.List;

/**
 * The GoPay voucher tabs of the rewards screen. No GoPay vouchers screen is in the tree, so it
 * gives no tabs, and no tab asks it for a fragment.
 */
public final class GoPayVouchersClient implements TabsProvider {
   @Override
   public List<VoucherTab> getTabs() {
      return Collections.emptyList();
   }

   @Override
   public Fragment createFragment() {
      throw new UnsupportedOperationException("no GoPay voucher tabs");
   }
}
