/*
 * Gson maps the login reply into the rider plus a nullable token, site key and error message.
 */
package com.elvotia.app_apper_riders_android.domain

import com.google.gson.annotations.SerializedName

data class LoginResponse (
    @SerializedName("rider")
    val rider: Rider,
    @SerializedName("token")
    val token: String?,
    @SerializedName("site_key")
    val site_key: String?,
    @SerializedName("error")
    val error: String?,
)
