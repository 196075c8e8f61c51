package app.calreto.earning.payout.NinjaNetwork

import com.valmenex.ApiServiceFactory
import com.valmenex.HttpClientFactory

class NinjaClient {
    val httpClient = lazy(HttpClientFactory())
    /**
     * Built once on first access; mode 0 of ApiServiceFactory builds Retrofit, mode 1 the service.
     */
    val retrofit = lazy(ApiServiceFactory(this, 0))
    val service = lazy(ApiServiceFactory(this, 1))

    fun getNinjaNetwork() = service.value as NinjaNetwork
}
