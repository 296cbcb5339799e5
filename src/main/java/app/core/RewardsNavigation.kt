package app.core

import android.content.Context
import android.content.Intent
import com.obvaria.app.points.game.GameActivity
import com.obvaria.rewards.details.VoucherDetailsV2Activity
import com.obvaria.rewards.vouchers.MyVoucherActivity

/** Opens the token game, tagged with the screen it was opened from. */
fun Context.openGamification(source: String) {
    startActivity(Intent(this, GameActivity::class.java).putExtra("source", source))
}

/** Opens the list of the user's vouchers. */
fun Context.openMyVouchers() {
    startActivity(Intent(this, MyVoucherActivity::class.java))
}

/** Opens a bought voucher (wallet type 1020) on the details screen. */
fun Context.openVoucherDetails(voucherId: String?, source: String?) {
    startActivity(Intent(this, VoucherDetailsV2Activity::class.java)
            .putExtra("voucher_type", 1020)
            .putExtra("voucher_id", voucherId)
            .putExtra("source", source))
}

/** Opens the GoPay top-up screen of this app. */
fun Context.openTopup() {
    val intent = Intent("gojek.gopay.intent.view_top_up")
    // Limited to this app's package so the action cannot resolve to another app.
    intent.setPackage(packageName)
    startActivity(intent)
}
