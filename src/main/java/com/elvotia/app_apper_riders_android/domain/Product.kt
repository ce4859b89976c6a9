package com.elvotia.app_apper_riders_android.domain

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable so the items can travel inside an Order passed between screens.
 */
data class Product (
    @SerializedName("product_name")
    val product_name : String?,
    @SerializedName("total_price")
    val total_price : Double?,
    @SerializedName("features")
    val features : List<ProductFeature>?
) : Serializable
