package com.valmenex

/**
 * Type 0 ignores the argument and calls data. Type 1 checks membership in an Array, and any other
 * type in a List.
 */
class FunctionWrapper(val data: Any?, val type: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> {
                val function = data as Function0<*>
                function.invoke()
            }
            // Whether the value is one of the array's elements
            1 -> value in (data as Array<*>)
            else -> (data as List<*>).contains(value)
        }
    }
}
