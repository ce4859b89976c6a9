/*
 * Status lookup helpers for orders. getStats lists the statuses a rider can choose from;
 * getStatusId turns a chosen title back into its id, and getColor maps an id to a display color.
 * None of the methods read the instance's own id or name, so a default OrderStats() works as the
 * caller.
 */
package com.elvotia.app_apper_riders_android.domain

import android.graphics.Color

import java.util.ArrayList

data class OrderStats(val id: Int = 0, val name: String = "") {
    /**
     * A new list is built on every call, holding only ids 4 and 5.
     */
    fun getStats():List<OrderStats>{
        val stats: MutableList<OrderStats> = ArrayList()
        stats.add(OrderStats(4,"En reparto"))
        stats.add(OrderStats(5,"Entregado"))
        return stats
    }

    /**
     * Matches the exact, case-sensitive name and returns the first hit. An unknown title returns
     * 0.
     */
    fun getStatusId(title:String):Int{
        var status = 0
        for(item in getStats()){
            if(item.name.equals(title)){
                status = item.id
                break
            }
        }
        return status;
    }

    fun getColor(status:Int):Int{
        when (status) {
            1 -> {
                return Color.parseColor("#40A6C2");
            }
            2 -> {
               return Color.parseColor("#EDC800");
            }
            3 -> {
                return Color.parseColor("#AC0605");
            }
            4 -> {
                return Color.parseColor("#686868");
            }
            5 -> {
                //Entregado
               return Color.parseColor("#33C759");
            }
            else -> {
                // Any other id, including the 0 that getStatusId returns for an unknown title,
                // gets the same color as 5.
                return Color.parseColor("#33C759");
            }
        }
    }

}
