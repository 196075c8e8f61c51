/*
 * Stores each element it receives into the shared array at the shared index, then advances that
 * index by one.
 */
package com.valmenex

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ContextElementCollector(
    private val collected: Array<CoroutineContext>,
    private val index: Ref.IntRef
) : (Unit, CoroutineContext.Element) -> Unit {
    override fun invoke(unit: Unit, element: CoroutineContext.Element) {
        collected[index.element++] = element
    }
}
