/*
 * Two placement choices, TOP and BOTTOM, carrying no fields or behaviour.
 */
package com.obvaria.asphalt.toast;

public enum ToastLocation {
  TOP, BOTTOM;
};
