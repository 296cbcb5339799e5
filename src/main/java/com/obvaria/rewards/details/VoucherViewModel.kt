package com.obvaria.rewards.details

import android.app.Activity

/** View state holder of the voucher details screen, bound to its activity. */
class VoucherViewModel(val activity: Activity)
