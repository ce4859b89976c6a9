/*
 * Gson-mapped feature line of a product, with name, quantity and price, serializable so it travels
 * with its product.
 */
package com.elvotia.app_apper_riders_android.domain

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductFeature (
    @SerializedName("feature_item_name")
    val feature_item_name : String?,
    @SerializedName("quantity")
    val quantity : Int?,
    @SerializedName("total_price")
    val total_price : Double?
) : Serializable
