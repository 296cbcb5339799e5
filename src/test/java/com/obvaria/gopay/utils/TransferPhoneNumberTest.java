package com.obvaria.gopay.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The transfer's phone number in international form: Indonesia (+62) unless the number says otherwise. */
public class TransferPhoneNumberTest {
    @Test
    public void noNumberGivesEmptyText() {
        assertEquals("", GoPayUtils.formatPhoneNumber(null));
        assertEquals("", GoPayUtils.formatPhoneNumber(""));
    }

    @Test
    public void aPlusKeepsTheNumbersOwnCountryCode() {
        assertEquals("+6581234567", GoPayUtils.formatPhoneNumber("+65 8123-4567"));
    }

    @Test
    public void aSingleLeadingZeroBecomesPlus62() {
        assertEquals("+62812345", GoPayUtils.formatPhoneNumber("0812-345"));
    }

    @Test
    public void aNumberWithoutZeroGetsPlus62() {
        assertEquals("+62812345", GoPayUtils.formatPhoneNumber("812345"));
    }

    @Test
    public void aDoubleZeroPrefixIsKeptAsTyped() {
        assertEquals("0065812", GoPayUtils.formatPhoneNumber("0065812"));
    }
}
