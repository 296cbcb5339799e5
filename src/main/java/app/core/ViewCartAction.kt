package app.core

/** The user asked to see the cart from a dish list. */
object ViewCartAction : UserAction
