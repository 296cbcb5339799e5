/*
 * Checked exception with no fields or message; only its type carries meaning.
 */
package com.obvaria.food.common.network;

public final class AlreadyCanceledByDriverException extends Exception {
}
