/*
 * Implements an unbounded FIFO queue on a circular array that starts at 16 slots and doubles
 * whenever it fills.
 */
package app.core

class RingBuffer<T : Any> {
    private var elements = arrayOfNulls<Any>(16)
    var head: Int = 0
    var tail: Int = 0

    fun addLast(element: T) {
        elements[tail] = element
        // The mask wrap requires a power-of-two capacity: with 16 slots, 15 + 1 and 15 gives 0.
        tail = tail + 1 and elements.size - 1
        // When tail meets head the array is full, and it grows at once, so head == tail only ever
        // means empty.
        if (tail == head) {
            grow()
        }
    }

    fun removeFirst(): T? {
        // Returns null when the queue is empty.
        if (head == tail) return null
        val result = elements[head]
        elements[head] = null
        head = head + 1 and elements.size - 1
        return result as T
    }

    // Doubles the capacity and moves the wrapped contents to the start of the new array
    private fun grow() {
        val oldCapacity = elements.size
        val newCapacity = oldCapacity shl 1
        val newElements = arrayOfNulls<Any>(newCapacity)
        val headPartLength = elements.size - head
        System.arraycopy(elements, head, newElements, 0, headPartLength)
        System.arraycopy(elements, 0, newElements, headPartLength, head)
        elements = newElements
        head = 0
        // The old capacity is full, so tail points just past the copied elements.
        tail = oldCapacity
    }
}
