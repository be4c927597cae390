/*
 * Holds a coroutine context as a left-leaning chain: each node keeps one element, and left holds
 * everything added before it, so the newest element is outermost. get searches from the outside in
 * and returns the first match. fold visits elements from the innermost outward. minusKey rebuilds
 * only the part of the chain above the removed key. Two chains count as equal when they have the
 * same size and the same elements, in any order.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: CoroutineContext.Element
) : CoroutineContext, Serializable {
    // Number of elements in this chain; the innermost left is a single element
    private fun size(): Int {
        // The count starts at 2 for this node's element and its left, and each further
        // CombinedContext adds one, so ((A + B) + C) gives 3.
        var size = 2
        var cur = this
        while (true) {
            val next = cur.left
            if(next !is CombinedContext) break
            cur = next
            ++size
        }
        return size
    }
    override fun equals(other: Any?): Boolean {
        // Equal size plus every element of this found in other makes the two equal regardless of
        // the order in which the elements were added.
        return this === other || other is CombinedContext &&
                other.size() == size() &&
                other.containsAll(this)
    }
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) {
                return false
            }
            val next = cur.left
            if (next !is CombinedContext) break
            cur = next
        }
        // The cast relies on the innermost left of a chain being an element, never an empty
        // context.
        return contains((cur.left as CoroutineContext.Element))
    }
    private fun contains(element: CoroutineContext.Element): Boolean {
        return get(element.key) == element
    }
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            // Outer elements are checked first, so the most recently added element wins for a
            // given key.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next !is CombinedContext) return next[key]
            cur = next
        }
    }
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node's element has the key, dropping it leaves just left; otherwise the removal
        // moves down the chain.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // The node comes back unchanged when the key was absent, and it collapses to the bare
            // element when left becomes empty, which keeps the innermost-element rule that
            // containsAll's cast needs.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }
    /**
     * Addition ignores order, so chains that equals treats as equal hash alike: ((A + B) + C) and
     * ((C + A) + B) both give hA + hB + hC.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()
    override fun plus(context: CoroutineContext): CoroutineContext {
        // Adding the empty context returns this without going through the default plus.
        return if (context === EmptyCoroutineContext) this else super.plus(context)
    }
    /**
     * fold visits the innermost element first, so elements print in the order they were added, for
     * example [A, B, C].
     */
    override fun toString(): String
    = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
