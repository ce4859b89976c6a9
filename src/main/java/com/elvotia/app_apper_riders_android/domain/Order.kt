/*
 * Delivery order as Gson reads it from JSON, with every field nullable so missing keys stay null.
 * Orders arrive in lists through OrdersResponse and carry their Cart, Customer and Product items.
 * Two helpers work on the raw address fields: one joins them into a display line, the other tells
 * whether usable coordinates exist.
 */
package com.elvotia.app_apper_riders_android.domain

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Order(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("total_price")
    val total_price: Double?,
    @SerializedName("total_discounts")
    val total_discounts: Double?,
    @SerializedName("created_at")
    val created_at: String?,
    @SerializedName("cart")
    val cart: Cart?,
    @SerializedName("customer")
    val customer: Customer?,
    @SerializedName("items")
    val items: List<Product>?,
    @SerializedName("order_status_id")
    val order_status_id: Int?,
    @SerializedName("order_status_name")
    val order_status_name: String?,
    @SerializedName("customer_message")
    val customer_message: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("address_number")
    val address_number: String?,
    @SerializedName("address_floor")
    val address_floor: String?,
    @SerializedName("address_city")
    val address_city: String?,
    @SerializedName("address_postal_code")
    val address_postal_code: String?,
    @SerializedName("latitude")
    val latitude: String?,
    @SerializedName("longitude")
    val longitude: String?,


    ):Serializable{


    /**
     * Recomputed on each read by appending only the non-null parts, so an order with no address
     * fields gives "". Example: city "C", address "Main St", number "5", floor null, postal "1000"
     * gives "C, Main St, 5  - 1000", with two spaces before the dash.
     */
    val addressName: String get() {
        var name = ""
        if(address_city!=null){
           name = address_city+", "
        }
        if(address!=null){
            name += address+", "
        }
        if(address_number!=null){
            name += address_number+" "
        }
        if(address_floor!=null){
            name += address_floor+" "
        }
        if(address_postal_code!=null){
            // Starts with a space, and the number or floor already ends in one, so a double space
            // can appear.
            name += " - "+address_postal_code
        }
        return name
    }

    fun hasAddressLocation(): Boolean{
        var has = false
        // Both coordinates must be non-null and non-empty. Whitespace-only or non-numeric text
        // still counts as present.
        if((latitude!=null && longitude!=null) && (!latitude.equals("") && !longitude.equals(""))){
            has = true
        }
        return has
    }
}
