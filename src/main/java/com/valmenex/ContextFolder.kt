// CombinedContext is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valmenex

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A two-argument fold step chosen by `type`, taking the accumulator first and a context element
 * second, in the shape `CoroutineContext.fold` expects.
 */
class ContextFolder(val type: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (type) {
            0 -> {
                // Joins the elements' text forms with ", "
                val acc = first as String
                val element = second as CoroutineContext.Element
                // Folding elements A then B from "" gives "A, B".
                return if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            else -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element

                // Removing the element's key first means a duplicate key is replaced, not kept
                // twice; if nothing else remains, the element alone is the result.
                val removed = acc.minusKey(element.key)
                return if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // Make sure interceptor is always last in the context.
                    val interceptor = removed[ContinuationInterceptor] ?: return CombinedContext(
                        left = removed,
                        element = element
                    )

                    // Accumulator (`Job`, interceptor) plus a name element gives ((`Job`, name),
                    // interceptor); if only the interceptor remained, the result is (name,
                    // interceptor).
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) {
                        CombinedContext(
                            left = element,
                            element = interceptor
                        )
                    } else {
                        CombinedContext(
                            left = CombinedContext(
                                left = left,
                                element = element
                            ),
                            element = interceptor
                        )
                    }
                }
            }
        }
    }
}
