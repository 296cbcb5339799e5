/*
 * Lists the four keyboard layouts: amount, amount with calculator, PIN and phone number.
 */
package com.obvaria.asphalt.keyboard;

public enum KeyboardType {

    AMOUNT, AMOUNT_WITH_CALCULATOR, PIN,
    PHONE_NUMBER
}
