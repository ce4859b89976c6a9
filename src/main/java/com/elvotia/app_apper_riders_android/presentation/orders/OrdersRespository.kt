/*
 * Passes calls from the view model layer straight to OrdersApi. Each method forwards its arguments
 * unchanged and returns the api's Single, so no threading, caching or error handling happens here.
 */
package com.elvotia.app_apper_riders_android.presentation.orders

import com.elvotia.app_apper_riders_android.domain.OrdersResponse

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.http.HeaderMap
import retrofit2.http.Part
import retrofit2.http.Path

class OrdersRespository @Inject constructor(private val api: OrdersApi) {

    fun getOrders(
        @HeaderMap headers: Map<String, String>,
        @Path("id") id:Int
    ): Single<OrdersResponse> {
        return api.getOrders(headers,id )
    }

    /**
     * The order, status and rider ids keep the same positions in the api call, so callers must not
     * swap them.
     */
    fun updateOrderStatus(@HeaderMap headers: Map<String, String>, @Part("order") order:Int, @Part("status") status:Int, @Part("rider_id") rider:Int): Single<List<String>> {
        return api.updateOrderStatus(headers, order,status, rider)
    }

    fun sendLocation(@HeaderMap headers: Map<String, String>, @Part("latitude") latitude:Double, @Part("longitude") longitude:Double, @Part("rider") rider:Int): Single<List<String>> {
        return api.sendLocation(headers, latitude,longitude,rider)
    }
}
