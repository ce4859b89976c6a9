/*
 * Retrofit declarations with RxJava Single results: one fetches orders by employee id, one posts
 * an order's new status, and one posts the rider's coordinates. Every call takes a header map
 * supplied by the caller.
 */
package com.elvotia.app_apper_riders_android.presentation.orders

import com.elvotia.app_apper_riders_android.domain.OrdersResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface OrdersApi {

    @GET("orders/{id}")
    fun getOrders(@HeaderMap headers: Map<String,String>,
                  @Path("id") employeeId: Int): Single<OrdersResponse>

    @Multipart
    @POST("update-order-status")
    fun updateOrderStatus(@HeaderMap headers: Map<String,String>,
                          @Part("order") orderId: Int,
                          @Part("status") statusId: Int,
                          @Part("rider_id") employeeId: Int): Single<List<String>>

    @Multipart
    @POST("send-location")
    fun sendLocation(@HeaderMap headers: Map<String,String>,
                  @Part("latitude") latitude: Double,
                  @Part("longitude") longitude: Double,
                  @Part("rider") employeeId: Int): Single<List<String>>
}
