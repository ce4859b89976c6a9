/*
 * Customer contact record that Gson fills from JSON keys named by SerializedName, and that can be
 * Java-serialized as one object.
 */
package com.elvotia.app_apper_riders_android.domain

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Customer (
    @SerializedName("id")
    val id : Int,
    @SerializedName("firstname")
    val firstname : String,
    @SerializedName("lastname")
    val lastname : String,
    @SerializedName("telephone")
    val telephone : String
) : Serializable
