/*
 * Stores the logged-in rider and the cached orders as JSON strings in one private
 * SharedPreferences file and reads them back with Gson. saveLogin expects an already serialized
 * LoginResponse, and getLogin and getHeaders depend on it having been called. isDelivering reads
 * the order list written by setOrders. Every write uses commit, which blocks until the value is
 * written to disk.
 */
package com.elvotia.app_apper_riders_android.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvotia.app_apper_riders_android.domain.LoginResponse
import com.elvotia.app_apper_riders_android.domain.Order
import java.lang.reflect.Type

class UserService {

    fun saveLogin(context: Context, user: String) {
        val pref: SharedPreferences =
            context.getSharedPreferences(Constants.SHARED_PREFERENCES, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putString(Constants.KEY_LOGIN, user).commit()
    }

    fun logout(context: Context) {
        val pref: SharedPreferences =
            context.getSharedPreferences(Constants.SHARED_PREFERENCES, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = pref.edit()
        // Putting null removes the key. A later getLogin then reads the empty default, which Gson
        // turns into null.
        editor.putString(Constants.KEY_LOGIN, null).commit()
    }

    fun getLogin(context: Context): LoginResponse? {
        val pref: SharedPreferences =
            context.getSharedPreferences(Constants.SHARED_PREFERENCES, Context.MODE_PRIVATE)
        // If nothing is stored, the "" default makes Gson return null rather than throw.
        val login = pref.getString(Constants.KEY_LOGIN, "")
        val typeToken: Type = object : TypeToken<LoginResponse>() {}.getType()
        val response =
            Gson().fromJson<LoginResponse>(login, typeToken)
        return  response
    }


    fun getHeaders(context: Context) : Map<String,String>{
        // This throws NullPointerException when no login is stored, for example after logout.
        val login = getLogin(context)!!
        // The anonymous HashMap subclass fills itself in its init block, so the result holds
        // exactly one header, site-key.
        return object : HashMap<String, String>() {
            init {
                put("site-key", login.site_key.toString())
            }
        }
    }

    fun setOrders(context: Context, orders : List<Order>) {
        val pref: SharedPreferences =
            context.getSharedPreferences(Constants.SHARED_PREFERENCES, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = pref.edit()
        // The whole list is replaced on each call, and an empty list is stored as "[]".
        editor.putString(Constants.KEY_ORDERS, Gson().toJson(orders)).commit()
    }


    fun getOrders(context: Context) : ArrayList<Order>?{
        val pref: SharedPreferences =
            context.getSharedPreferences(Constants.SHARED_PREFERENCES, Context.MODE_PRIVATE)
        // With no cached orders, the empty default makes the method return null.
        val login = pref.getString(Constants.KEY_ORDERS, "")
        val typeToken: Type = object : TypeToken<ArrayList<Order>>() {}.getType()
        val response =
            Gson().fromJson<ArrayList<Order>>(login, typeToken)
        return  response

    }


    /**
     * Returns true as soon as any cached order has status id 4. Orders with a null status are
     * skipped, and a missing cache gives false.
     */
    fun isDelivering(context: Context) : Boolean{
        getOrders(context)?.let {
            for (order in it){
                order.order_status_id?.let{
                    if(order.order_status_id == 4){
                        return true
                    }
                }
            }
        }
        return false
    }

}
