package com.obvaria.asphalt.keyboard

/**
 * Keys reported by NumericKeyboard to its key-pressed listener.
 */
enum class Key {
    KEY_0, KEY_1, KEY_2, KEY_3, KEY_4, KEY_5, KEY_6, KEY_7, KEY_8, KEY_9,
    KEY_000, KEY_PLUS, KEY_DELETE,
    KEY_OPERATOR_PLUS, KEY_OPERATOR_MINUS, KEY_OPERATOR_MULTIPLY, KEY_OPERATOR_DIVIDE
}
