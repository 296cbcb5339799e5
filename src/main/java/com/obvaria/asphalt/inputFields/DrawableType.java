package com.obvaria.asphalt.inputFields;

/**
 * Indicates which side's Drawable have to be interacted with. It could either interact with
 * left Drawable or right Drawable.
 */
public enum DrawableType {
  /**
   * Hit-tested at the start padding edge.
   */
  LEFT,

  /**
   * Hit-tested at the end padding edge.
   */
  RIGHT
}
