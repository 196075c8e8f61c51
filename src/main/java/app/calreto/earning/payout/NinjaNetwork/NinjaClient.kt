package app.calreto.earning.payout.NinjaNetwork

import com.valmenex.ApiServiceFactory
import com.valmenex.HttpClientFactory

class NinjaClient {
    val lazyDefault = lazy(HttpClientFactory())
    /**
     * Built once on first access; differs from secondaryHandler only by the 0 argument.
     */
    val primaryHandler = lazy(ApiServiceFactory(this, 0))
    val secondaryHandler = lazy(ApiServiceFactory(this, 1))

    fun getNinjaNetwork() = secondaryHandler.value as NinjaNetwork
}
