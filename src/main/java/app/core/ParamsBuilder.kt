/*
 * Builds a named key/value string by appending entries to a singly linked chain of ResultHolder
 * nodes. head is an empty sentinel, and tail points at the last node, so each add keeps insertion
 * order. The primitive overloads store string forms, while the Any? overload keeps the object
 * itself. toString walks the chain from head.next and renders name{key=value, ...}.
 */
package app.core

class ParamsBuilder private constructor(name: String?) {

    private val head: ResultHolder = ResultHolder()
    var tail: ResultHolder = head
    var skipNulls: Boolean = false
    /**
     * A null name throws NullPointerException at construction.
     */
    private val name: String = name ?: throw NullPointerException()

    /** The byte argument is ignored; Java callers build with (name, (byte) 0). */
    constructor(name: String?, @Suppress("UNUSED_PARAMETER") marker: Byte) : this(name)

    fun add(key: String?, value: Any?): ParamsBuilder = apply {
        ResultHolder().also {
            // The new node is linked first and tail is moved after, so it becomes the end of the
            // chain.
            tail.next = it
            tail = it
            tail.value = value
            tail.tag = key
        }
    }

    fun add(key: String?, value: Boolean): ParamsBuilder = apply {
        val stringValue  = value.toString()
        ResultHolder().also {
            tail.next = it
            tail = it
            tail.value = stringValue
            tail.tag = key
        }
    }

    fun add(key: String?, value: Double): ParamsBuilder = apply {
        val stringValue  = value.toString()
        ResultHolder().also {
            tail.next = it
            tail = it
            tail.value = stringValue
            tail.tag = key
        }
    }

    fun add(key: String?, value: Int): ParamsBuilder = apply {
        val stringValue  = value.toString()
        ResultHolder().also {
            tail.next = it
            tail = it
            tail.value = stringValue
            tail.tag = key
        }
    }

    fun add(key: String?, value: Long): ParamsBuilder = apply {
        val stringValue  = value.toString()
        ResultHolder().also {
            tail.next = it
            tail = it
            tail.value = stringValue
            tail.tag = key
        }
    }

    override fun toString() = StringBuilder(32).apply {
        append(name).append('{')
        var sep = ""
        var holder = head.next
        while (holder != null) {
            val value = holder.value
            // With skipNulls set, a null value is dropped along with its key and separator.
            // Otherwise a null prints as "null".
            if (!skipNulls || value != null) {
                append(sep)
                sep = ", "
                // A null tag prints the value alone, so add(null, 3) gives name{3}.
                holder.tag?.also {
                    append(it).append('=')
                }
                if (value?.javaClass?.isArray == true) {
                    // Wrapping the array lets contentDeepToString handle primitive and nested
                    // arrays. The outer brackets are then cut, so intArrayOf(1, 2) prints [1, 2].
                    val string = arrayOf(value).contentDeepToString()
                    append(string, 1, string.length - 1)
                } else {
                    append(value)
                }
            }
            holder = holder.next
        }
        append('}')
    }.toString()
}
