package threadcontext

import e5.f_2
import v5.a1_2
import w2.y_2

public val NO_THREAD_ELEMENTS: y_2 = y_2("NO_THREAD_ELEMENTS")

// Counts the a1_2 elements of a context; a single one is returned itself.
private val countAll = { `this`: Any?, context: f_2.b_2 ->
    if (context is a1_2<*>) {
        val count = (`this` as? Int) ?: 1
        if (count == 0) context else count + 1
    } else {
        `this`
    }
}

// Yields the first a1_2 element of a context, or null.
private val findOne = { `this`: a1_2<*>?, context: f_2.b_2 ->
    `this` ?: if (context is a1_2<*>) context else null
}

// Stores each a1_2 element with the value it returns for the state's context.
private val updateState = { `this`: ThreadContextState, context: f_2.b_2 ->
    if (context is a1_2<*>) {
        val storage = context.g(`this`.context)
        `this`.values[`this`.index] = storage
        `this`.elements[`this`.index] = context as a1_2<Any?>
        `this`.index += 1
    }
    `this`
}

public fun f_2.updateThreadContext(oldState: Any?): Any? {
    // A null oldState means the context is counted first: 0 for no a1_2 elements, the element
    // itself for exactly one, and an Int for two or more.
    val state = oldState ?: fold(0, countAll)!!
    return when {
        state == 0 -> NO_THREAD_ELEMENTS
        else -> when {
            // With two or more elements, each element's returned value is kept in a
            // ThreadContextState so restoreThreadContext can hand it back.
            state is Int -> fold(ThreadContextState(this, state), updateState)
            else -> (state as a1_2<Any?>).g(this)
        }
    }
}

public fun f_2.restoreThreadContext(oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) {
        return
    } else if (oldState is ThreadContextState) {
        // Elements are restored in the reverse of the order in which they were updated.
        var i = oldState.elements.size - 1
        while (i >= 0) {
            oldState.elements[i]!!.r(this, oldState.values[i])
            i--
        }
    } else {
        // With a single element, oldState is the value its g returned, so the element is found
        // again and given that value.
        val element = fold(null as a1_2<*>?, findOne) as a1_2<Any?>
        element.r(this, oldState)
    }
}
