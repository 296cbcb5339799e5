package com.obvaria.gopay.utils;

import org.junit.Test;

import app.core.AppUtils;
import app.core.CardFormatKt;

import static org.junit.Assert.assertEquals;

/** Rupiah amounts as the withdraw and transfer screens show them: "Rp" and digits grouped by three with dots. */
public class RupiahFormatTest {
    @Test
    public void missingAmountShowsZeroRupiah() {
        assertEquals("Rp0", GoPayUtils.formatRupiah(null));
        assertEquals("Rp0", GoPayUtils.formatRupiah(""));
        assertEquals("Rp0", GoPayUtils.formatRupiah("null"));
    }

    @Test
    public void longerAmountsAreGroupedByThreeFromTheRight() {
        assertEquals("Rp500", GoPayUtils.formatRupiah("500"));
        assertEquals("Rp10.000", GoPayUtils.formatRupiah("10000"));
        assertEquals("Rp100.000", GoPayUtils.formatRupiah("100000"));
        assertEquals("Rp1.234.567", GoPayUtils.formatRupiah("1234567"));
    }

    @Test
    public void formattedInputIsRegroupedNotSeparatedTwice() {
        assertEquals("Rp1.250.000", GoPayUtils.formatRupiah("Rp1.250.000"));
    }

    @Test
    public void amountWithNoDigitsParsesToZero() {
        assertEquals(0L, AppUtils.parseDigitsToLong("Rp"));
    }

    @Test
    public void negativeAmountKeepsItsMinusBeforeTheDigits() {
        assertEquals("Rp-500", CardFormatKt.formatRupiahFromLong(-500L));
        assertEquals("Rp-500", GoPayUtils.formatRupiah("-500"));
    }
}
