package app.core

// Sorts section keys alphabetically with '#' always last
internal object ContactOrderComparator : Comparator<Char> {
    override fun compare(lhs: Char, rhs: Char): Int {
        // Two '#' keys compare as 1, not 0; other keys compare by char code, so case matters.
        return when (lhs) {
            '#' -> 1
            else -> when (rhs) {
                '#' -> -1
                else -> lhs.minus(rhs)
            }
        }
    }
}
