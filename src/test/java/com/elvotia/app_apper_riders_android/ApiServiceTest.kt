package com.elvotia.app_apper_riders_android

import com.elvotia.app_apper_riders_android.data.ApiService
import com.elvotia.app_apper_riders_android.data.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException

class ApiServiceTest : WithStub() {

    @Test
    fun eachCallIsSentWithItsValues() {
        // BASE_URL is read here, after WithStub has pointed it at the local server.
        val api = ApiService.create(NetworkModule.BASE_URL)
        assertEquals("site-ana-7f3k", api.login("ana@riders.test", "ana123").blockingGet().site_key)
        // The arguments are latitude, longitude, then rider id, so the position lands under rider
        // 1.
        api.sendLocation(37.39, -5.98, 1).blockingAwait()
        assertEquals(Pair(37.39, -5.98), stub.positions[1])
        // The stand-in serves the app's other routes, so it answers these two with an error code:
        // a reply that only a request that was built and sent can get.
        assertEquals(404, (runCatching { api.getOrders("1").blockingGet() }.exceptionOrNull() as HttpException).code())
        assertEquals(422, (runCatching { api.updateOrderStatus(101, 4).blockingAwait() }.exceptionOrNull() as HttpException).code())
    }
}
