/*
 * Works as a one-argument function: operation 0 joins label and argument as strings, and any other
 * operation always throws.
 */
package com.valmenex

class PrefixLineFunction(
    val label: Any?,
    val operation: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (operation) {
            0 -> (label as String) + (p1 as String)
            else -> {
                p1 as Int
                label!!
                throw NullPointerException()
            }
        }
}
