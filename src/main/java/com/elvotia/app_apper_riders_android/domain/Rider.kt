/*
 * Gson-mapped rider reference that carries only a nullable id.
 */
package com.elvotia.app_apper_riders_android.domain

import com.google.gson.annotations.SerializedName

data class Rider (
    @SerializedName("id")
    val id : Int?
)
