package com.elvotia.app_apper_riders_android

import androidx.recyclerview.widget.RecyclerView
import com.elvotia.app_apper_riders_android.data.UserService
import com.elvotia.app_apper_riders_android.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : WithStub() {

    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView

    @Before
    fun openOrders() {
        UserService().saveLogin(RuntimeEnvironment.getApplication(), """{"rider":{"id":1},"site_key":"site-ana-7f3k"}""")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        list = activity.findViewById(R.id.rv_values)
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
    }

    private fun rows() = (0 until list.childCount).map { visibleTexts(list.getChildAt(it)) }

    @Test
    fun showsTheRidersAcceptedOrdersAndStoresTheList() {
        assertEquals(listOf(
            listOf("2026-12-12 13:05", "Aceptado", "Sevilla, Calle Sol, 3 2ºB  - 41001", "101 - Marta - 23.5 €", "Ver en el mapa"),
            listOf("2026-12-12 13:20", "Aceptado", "Sevilla, Avenida Luna, 10 ", "102 - Jorge - 15.0 €")
        ), rows())
        assertEquals(listOf(101, 102, 103, 104), UserService().getOrders(activity)!!.map { it.id })
    }
}
