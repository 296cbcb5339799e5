/*
 * Component-style interface with one injection method per rewards screen: the vouchers fragment,
 * the voucher details activity and the rewards activity.
 */
package app.core;

import com.obvaria.rewards.details.VoucherDetailsV2Activity;
import com.obvaria.rewards.vouchers.MyVouchersFragment;
import com.obvaria.voucherbundles.ui.rewards.RewardsActivity;

public interface RewardsScreen
{

    public abstract void injectMyVouchers(MyVouchersFragment myvouchersfragment);

    public abstract void injectVoucherDetails(VoucherDetailsV2Activity voucherdetailsv2activity);

    public abstract void injectRewards(RewardsActivity rewardsactivity);
}
