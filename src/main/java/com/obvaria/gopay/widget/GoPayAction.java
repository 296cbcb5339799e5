package com.obvaria.gopay.widget;

/**
 * Actions a GoPay home tile can trigger. GoPayHomeFeature looks up the MORE tile.
 */
public enum GoPayAction {
    TRANSFER,
    RECEIVE,
    SCAN_QR,
    TOP_UP,
    MORE,
    NEAR_BY,
    HISTORY,
    HELP,
    PROMO,
    PAYLATER
}
