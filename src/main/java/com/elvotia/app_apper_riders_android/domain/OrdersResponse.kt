/*
 * Gson wrapper for a reply whose "orders" key holds the order list.
 */
package com.elvotia.app_apper_riders_android.domain

import com.google.gson.annotations.SerializedName

data class OrdersResponse (
    @SerializedName("orders")
    val orders: List<Order>
)
