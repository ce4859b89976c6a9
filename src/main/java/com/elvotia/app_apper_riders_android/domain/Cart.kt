/*
 * Gson data holder for a cart's id and its discount total, kept as a String.
 */
package com.elvotia.app_apper_riders_android.domain

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Cart (

    @SerializedName("id")
    val id : Int,
    @SerializedName("total_discounts")
    val total_discounts : String


): Serializable
