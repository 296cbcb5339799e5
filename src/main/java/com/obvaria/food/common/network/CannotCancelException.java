/*
 * Checked exception without fields or constructors of its own, identified by type.
 */
package com.obvaria.food.common.network;

public final class CannotCancelException extends Exception {
}
