/*
 * Groups small nested helper types under a class whose own job is a two-slot cascading
 * accumulator. Several nested classes implement ResultSource: one hands back a stored Response,
 * and the others throw with a stored message when asked for the result. The companion helpers
 * build coroutines from suspend lambdas without starting them, and a Runnable resumes a pending
 * continuation on a dispatcher. The file-level suppression lets the code compile against internal
 * coroutine members such as BaseContinuationImpl and ContinuationImpl.intercepted().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.util.ArrayList
import java.util.Arrays
import java.util.NoSuchElementException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CancellableContinuation as PendingContinuation
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher

import unnamed.Geometry
import unnamed.InvalidArgumentException
import unnamed.PointD
import unnamed.Response
import unnamed.ResponseException
import unnamed.ShapeNode

@Strictfp
class RunningSum {
    /**
     * Only slots below capacity are ever touched, so the rest of the ten-slot buffer stays zero.
     */
    private val capacity = 2
    private val buffer = IntArray(10)
    private var filled = 0

    init {
        Arrays.fill(buffer, 0, capacity, 0)
    }

    // Cascades the value from the last filled slot down to slot 0;
    // each slot adds the running total of the slot after it.
    fun add(value: Int): Int {
        // filled grows by one per call until it reaches capacity. For example, add(3) returns 3
        // and add(4) returns 7 (slot 1 becomes 4, slot 0 becomes 3+4). A third call, add(5),
        // returns 16 (slot 1 becomes 9, slot 0 becomes 7+9).
        if (filled < capacity)
            filled++

        var returnValue = value

        for (i in (filled - 1) downTo 0) {
            buffer[i] += returnValue
            returnValue = buffer[i]
        }

        return returnValue
    }

    class ResultHolder : ResultSource {
        private var response: Response? = null

        constructor()

        constructor(response: Response) {
            this.response = response
        }

        /**
         * Returns null when built with the no-argument constructor.
         */
        override fun getResult(): Response? {
            return response
        }
    }


    class Placeholder

    open class CoroutineBuilder : ResultSource {
        private var message: String? = null
        override fun getResult(): Response? {
            // Always throws; the message is null when the no-argument constructor was used.
            throw InvalidArgumentException(message)
        }

        companion object {
            /**
             * A ContinuationImpl is wrapped by its context's interceptor, such as a dispatcher, so
             * resuming it runs there. Any other continuation is returned unchanged.
             */
            @JvmStatic
            fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
                @Suppress("UNCHECKED_CAST")
                return ((continuation as? ContinuationImpl)?.intercepted() ?: continuation) as Continuation<T>
            }

            // Anything that is not already a compiled suspend lambda gets wrapped by the library
            // according to the completion's context.
            @JvmStatic
            fun <T> createCoroutineFromSuspend(block: suspend () -> T, completion: Continuation<T>): Continuation<Unit>
            {
                // create builds a fresh instance of the compiled lambda bound to completion.
                // Nothing runs until the returned continuation is resumed, and it is not
                // intercepted, so it can be passed through interceptContinuation before resuming.
                return if (block is BaseContinuationImpl)
                    block.create(completion)
                else
                    block.createCoroutineUnintercepted(completion)
            }

            @JvmStatic
            fun <R, T> createCoroutineWithReceiver(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Continuation<Unit>
            {
                // Same as createCoroutineFromSuspend, except the receiver is bound as well, and it
                // becomes this inside the block.
                return if (block is BaseContinuationImpl)
                    block.create(receiver, completion)
                else
                    block.createCoroutineUnintercepted(receiver, completion)
            }
        }

        constructor(e: IllegalArgumentException) {
            message = e.message
        }

        constructor()

    }

    open class LabeledValues {
        override fun toString(): String {
            return "${FieldLabels.SECOND_LABEL}: $second, ${FieldLabels.THIRD_LABEL}: $third, ${FieldLabels.FOURTH_LABEL}: $fourth"
        }

        private var second: String? = null
        private var third: String? = null
        private var fourth: String? = null
        private var first: String? = null

        /**
         * toString prints only second, third and fourth under the labels from FieldLabels.
         */
        constructor(first: String?, second: String?, third: String?, fourth: String?) {
            this.second = second
            this.third = third
            this.fourth = fourth
            this.first = first
        }

        constructor()

    }

    open class Settings

    open class ImplicitDefaults : Settings {
        private var delegate: ApiAnalytics.Redactor? = null

        companion object {
            @JvmStatic
            fun <K, V> getOrImplicitDefault(map: Map<K, V>, key: K): V {
                val value: Any?
                if (map is MapWithFallback<*, *>) {
                    // A map with a fallback answers with the stored value when the key is present and
                    // with its fallback value otherwise, so no missing-key error is thrown for it.
                    value = if (map.containsKey(key)) map[key] else map.fallbackValue()
                } else {
                    // For example, with a map holding a mapped to null, key a returns null while
                    // key b throws.
                    value = map[key]
                    // a null value only counts as present when the key is really there
                    if (value == null && !map.containsKey(key))
                        throw NoSuchElementException("Key $key is missing in the map.")
                }
                @Suppress("UNCHECKED_CAST")
                return value as V
            }
        }

        constructor(options: AnalyticsConfig.Options) {
            // The Redactor is given this instance, so each ImplicitDefaults built this way has its
            // own.
            delegate = ApiAnalytics.Redactor(this, options)
        }

        constructor()

    }

    open class ShapeEdge {
        var shape = 0
        var edge = 0
        var x1: Double = 0.toDouble()
        var y1: Double = 0.toDouble()
        var x2: Double = 0.toDouble()
        var y2: Double = 0.toDouble()
        var start: ShapeNode? = null
        var end: ShapeNode? = null
        var distance: Int = 0

        private constructor(shape: Int, edge: Int, start: ShapeNode, end: ShapeNode, startPoint: PointD, endPoint: PointD, factor: Double) {
            this.shape = shape
            this.edge = edge
            x1 = startPoint.x
            y1 = startPoint.y
            x2 = endPoint.x
            y2 = endPoint.y
            this.start = start
            this.end = end
            // distance is taken from the two nodes and factor, not from the stored start and end
            // points.
            distance = Geometry.distance(start, end, factor)
        }

        @Strictfp
        override fun toString(): String {
            // The capacity is only an initial size; longer text still grows the builder.
            return StringBuilder(28 + 6)
                    .append("shape ")
                    .append(shape)
                    .append(" edge ")
                    .append(edge)
                    .toString()
        }

        // The byte only selects this public constructor.
        constructor(shape: Int, edge: Int, start: ShapeNode, end: ShapeNode, startPoint: PointD, endPoint: PointD, factor: Double, ignored: Byte)
                : this(shape, edge, start, end, startPoint, endPoint, factor)

        /**
         * Leaves numbers at zero and nodes null.
         */
        constructor()

    }

    open class Symbol {
        override fun toString(): String {
            // With the no-argument constructor this yields "null", because Kotlin's toString on a
            // null reference returns that text.
            return symbol.toString()
        }

        private var symbol: String? = null
        constructor(symbol: String) {
            this.symbol = symbol
        }

        constructor()

    }

    class DispatchedResume : Runnable {
        override fun run() {
            // resumeUndispatched resumes the continuation in the calling thread instead of going
            // through the dispatcher's dispatch. Run needs both fields set, so only instances
            // built with the two-argument constructor can run without a null-pointer failure.
            with(continuation!!) { dispatcher!!.resumeUndispatched(Unit) }
        }

        private var dispatcher: Dispatcher? = null
        private var continuation: PendingContinuation<kotlin.Unit>? = null

        constructor(dispatcher: Dispatcher, continuation: PendingContinuation<in kotlin.Unit>) {
            this.dispatcher = dispatcher
            // The cast only narrows the in-projection; resuming with Unit fits either type.
            @Suppress("UNCHECKED_CAST")
            this.continuation = continuation as PendingContinuation<kotlin.Unit>
        }

        /**
         * Leaves both fields null.
         */
        constructor()

    }

    class ItemList {
        var items: ArrayList<Any>? = null

        constructor()

        // The byte only selects the constructor that creates the list.
        constructor(ignored: Byte) {
            // The no-argument constructor leaves items null.
            items = ArrayList(2)
        }
    }

    class FailureNotifier(private val target: FailureTarget, private val error: Exception) : Runnable {
        override fun run() {
            // Reporting happens on whatever thread executes this Runnable.
            FailureReporter.report(target, error)
        }
    }

    class FailureResult : ResultSource {
        private var message: String? = null

        constructor(cause: ResponseException) {
            message = cause.message
        }

        constructor()

        override fun getResult(): Response? {
            // Always throws, carrying only the cause's message, not the cause itself.
            throw ResponseException(message)
        }
    }

}
