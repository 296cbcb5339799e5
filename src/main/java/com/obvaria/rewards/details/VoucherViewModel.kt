package com.obvaria.rewards.details

/** View state holder of the voucher details screen, bound to its activity. */
class VoucherViewModel(val activity: VoucherDetailsV2Activity)
