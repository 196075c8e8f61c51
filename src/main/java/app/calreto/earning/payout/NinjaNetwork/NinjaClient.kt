package app.calreto.earning.payout.NinjaNetwork

import com.valmenex.d9
import com.valmenex.e9

class NinjaClient {
    val lazyDefault = lazy(d9())
    /**
     * Built once on first access; differs from secondaryHandler only by the 0 argument.
     */
    val primaryHandler = lazy(e9(this, 0))
    val secondaryHandler = lazy(e9(this, 1))
}
