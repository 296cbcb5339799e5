/*
 * Three duration choices, INFINITE, LONG and SHORT, with no fields or behaviour.
 */
package com.obvaria.asphalt.toast;

public enum ToastDuration {
  INFINITE, LONG, SHORT
}
