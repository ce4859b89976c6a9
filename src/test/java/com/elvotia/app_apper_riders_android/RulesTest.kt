/*
 * Checks domain rules without a server: how an Order joins its optional address parts, when it
 * counts as located, and how OrderStats maps status names to ids and status ids to colours.
 */
package com.elvotia.app_apper_riders_android

import android.graphics.Color
import com.elvotia.app_apper_riders_android.domain.Order
import com.elvotia.app_apper_riders_android.domain.OrderStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesTest {

    /**
     * Leaves every leading Order field null, so only the address parts under test are set.
     */
    private fun order(city: String? = null, address: String? = null, number: String? = null, floor: String? = null,
                      postalCode: String? = null, latitude: String? = null, longitude: String? = null) =
        Order(null, null, null, null, null, null, null, null, null, null,
            address, number, floor, city, postalCode, latitude, longitude)

    @Test
    fun addressNameJoinsThePartsThatArePresent() {
        assertEquals("Sevilla, Calle Sol, 3 2ºB  - 41001", order("Sevilla", "Calle Sol", "3", "2ºB", "41001").addressName)
        // Without city and postal code, neither their separators nor their text appear; a missing
        // floor still leaves the space after the number.
        assertEquals("Calle Sol, 3 ", order(address = "Calle Sol", number = "3").addressName)
        assertEquals("", order().addressName)
    }

    @Test
    fun hasAddressLocationNeedsBothCoordinates() {
        assertTrue(order(latitude = "37.38", longitude = "-5.98").hasAddressLocation())
        assertFalse(order(longitude = "-5.98").hasAddressLocation())
        // An empty longitude counts as missing, just as an absent one does.
        assertFalse(order(latitude = "37.38", longitude = "").hasAddressLocation())
    }

    @Test
    fun statusIdsAndColours() {
        val stats = OrderStats()
        assertEquals(4, stats.getStatusId("En reparto"))
        assertEquals(5, stats.getStatusId("Entregado"))
        // Only the two later statuses are named: "Aceptado" and the lower-case "entregado" both
        // give 0.
        assertEquals(0, stats.getStatusId("Aceptado"))
        assertEquals(0, stats.getStatusId("entregado"))
        assertEquals(Color.parseColor("#EDC800"), stats.getColor(2))
        assertEquals(Color.parseColor("#686868"), stats.getColor(4))
        assertEquals(Color.parseColor("#33C759"), stats.getColor(5))
        // Id 9 gets the same colour as 5.
        assertEquals(Color.parseColor("#33C759"), stats.getColor(9))
    }
}
