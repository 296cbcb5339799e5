package app.core

object FloatToIntMapper: Func1<Float, Int> {
    override fun call(value: Float): Int {
        // Truncates toward zero, so 3.9 becomes 3.
        return value.toInt()
    }

}
