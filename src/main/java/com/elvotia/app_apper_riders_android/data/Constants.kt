/*
 * Holds the shared preference file name and the keys UserService stores under it.
 */
package com.elvotia.app_apper_riders_android.data

object Constants {

    const val KEY_LOGIN : String= "login"
    const val KEY_ORDERS : String= "orders"
    const val SHARED_PREFERENCES : String= "PREFERENCE_NAME"

}
