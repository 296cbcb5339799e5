package app.core

/**
 * Cell arithmetic of the square character grid used to decode literals two characters at a time
 * (a shift moves one cell back, wrapping round); key is the grid's side length.
 */
object GridCipher {
    fun row(c: Char, key: Char): Int = c.code / key.code % key.code

    fun column(c: Char, key: Char): Int = c.code % key.code

    fun shift(index: Int, key: Char): Int = (index + key.code - 1) % key.code

    fun cell(row: Int, column: Int, key: Char): Int = row * key.code + column
}
