/*
 * Marks this Application as Hilt's injection root through its generated base class.
 */
package com.elvotia.app_apper_riders_android.data

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class ApperStreetRidersApp : Hilt_ApperStreetRidersApp() {}
