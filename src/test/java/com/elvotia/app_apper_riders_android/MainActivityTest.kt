/*
 * Exercises MainActivity and its orders list against RiderApiStub, with rider 1 logged in and
 * location granted. Setup stores the login, builds the activity and waits until the latest dialog
 * closes, so each test starts from a loaded list. Rows are read as visible texts and ids as the
 * first word of each row's order text. Stored statuses come from UserService's order cache, which
 * one test also edits to steer the location check.
 */
package com.elvotia.app_apper_riders_android

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvotia.app_apper_riders_android.data.UserService
import com.elvotia.app_apper_riders_android.presentation.MainActivity
import com.elvotia.app_apper_riders_android.presentation.login.LoginActivity
import com.elvotia.app_apper_riders_android.presentation.orderDetail.OrderDetailFragment
import com.elvotia.app_apper_riders_android.presentation.orders.OrdersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : WithStub() {

    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView

    @Before
    fun openOrders() {
        // Granted before setup, so listenLocation subscribes at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserService().saveLogin(RuntimeEnvironment.getApplication(), """{"rider":{"id":1},"site_key":"site-ana-7f3k"}""")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        list = activity.findViewById(R.id.rv_values)
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
    }

    private fun rows() = (0 until list.childCount).map { visibleTexts(list.getChildAt(it)) }

    /**
     * The text before the first space of tv_order is the order id.
     */
    private fun ids() = (0 until list.childCount).map { row(it).findViewById<TextView>(R.id.tv_order).text.split(" ")[0] }

    private fun row(index: Int) = list.getChildAt(index)

    private fun storedStatus(id: Int) = UserService().getOrders(activity)!!.first { it.id == id }.order_status_id

    @Test
    fun showsTheRidersAcceptedOrdersAndStoresTheList() {
        assertEquals(listOf(
            listOf("2026-12-12 13:05", "Aceptado", "Sevilla, Calle Sol, 3 2ºB  - 41001", "101 - Marta - 23.5 €", "Ver en el mapa"),
            listOf("2026-12-12 13:20", "Aceptado", "Sevilla, Avenida Luna, 10 ", "102 - Jorge - 15.0 €")
        ), rows())
        // All four of the rider's orders are cached, though only the two accepted ones are listed.
        assertEquals(listOf(101, 102, 103, 104), UserService().getOrders(activity)!!.map { it.id })
    }

    @Test
    fun tabsShowTheStoredOrdersOfTheirStatus() {
        // Each tab shows only the orders of its status, so the visible ids change per click.
        activity.findViewById<View>(R.id.segment_reparto).performClick()
        waitFor { ids() == listOf("103") }
        activity.findViewById<View>(R.id.segment_entregado).performClick()
        waitFor { ids() == listOf("104") }
        activity.findViewById<View>(R.id.segment_aceptado).performClick()
        waitFor { ids() == listOf("101", "102") }
    }

    private fun pullToRefresh() {
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Setting isRefreshing in code does not notify the listener, so the private mListener is
        // read by reflection and called as a user's pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        swipe.isRefreshing = true
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The app must clear isRefreshing once the reply or the failure is handled.
        waitFor { !swipe.isRefreshing }
    }

    @Test
    fun pullToRefreshLoadsTheListAgain() {
        // Changing order 102 on the server only: after the refresh it leaves the accepted tab, and
        // the cache holds status 5.
        stub.orders.first { it["id"].asInt == 102 }.addProperty("order_status_id", 5)
        pullToRefresh()
        waitFor { ids() == listOf("101") }
        assertEquals(5, storedStatus(102))
    }

    @Test
    fun aFailedRefreshStopsTheSpinnerAndSaysSo() {
        stub.stop()
        pullToRefresh()
        assertEquals("No se ha podido completar la petición", alertMessage())
        // A failed refresh keeps the rows loaded before.
        assertEquals(listOf("101", "102"), ids())
    }

    @Test
    fun theBadgeChangesTheOrdersStatusOnTheServer() {
        // The badge opens a chooser with the two later statuses. Picking the first sends status 4
        // for order 101, and the server's reply text becomes the alert.
        row(0).findViewById<View>(R.id.tv_status).performClick()
        val options = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("En reparto", "Entregado"), (0 until options.listView.count).map { options.listView.getItemAtPosition(it) })
        options.listView.performItemClick(null, 0, 0)
        waitFor { storedStatus(101) == 4 }
        assertEquals("En reparto", stub.orders.first { it["id"].asInt == 101 }["order_status_name"].asString)
        assertEquals("Pedido 101: En reparto", alertMessage())
        // With 101 moved to status 4, the accepted tab keeps only 102.
        waitFor { ids() == listOf("102") }
    }

    @Test
    fun aRowOpensTheOrdersDetailAndBackReturnsToTheList() {
        row(0).performClick()
        // Fragment commits run asynchronously, hence the wait.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is OrderDetailFragment }
        // The detail lists the order's fields, then each product with its price and its features
        // indented below it.
        assertEquals("2026-12-12 13:05\n\nSevilla, Calle Sol, 3 2ºB  - 41001\n\nCliente: Marta\n\nTlf: 600111222\n\n" +
            "Precio: 23.5€ \n\nid: 101\n\nEstado: Aceptado\n\n\n" +
            "Pizza margarita 12.0€ \n   - Queso extra, x 2 uds 3.0 €) \nRefresco 2.5€ \n",
            activity.findViewById<TextView>(R.id.tv_order).text.toString())
        val back = activity.findViewById<View>(R.id.iv_back)
        assertEquals(View.VISIBLE, back.visibility)
        back.performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is OrdersFragment }
        // Popping the only entry leaves zero, which MainActivity's listener turns into GONE.
        assertEquals(View.GONE, back.visibility)
    }

    @Test
    fun theMapLinkOpensNavigationToTheOrdersCoordinates() {
        // The map link builds a navigation intent from the order's latitude and longitude, bound
        // to the maps app's package.
        row(0).findViewById<View>(R.id.tv_map).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("google.navigation:q=37.3891,-5.9845", intent.dataString)
        assertEquals("com.google.android.apps.maps", intent.`package`)
    }

    private fun fix(latitude: Double, longitude: Double) {
        // past the 10 s that MainActivity asks between fixes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            // Stamped with the current elapsed time, so the fix counts as arriving after the
            // advanced interval.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun positionsAreSentOnlyWhileDelivering() {
        // The cache starts with an order in status 4, so isDelivering holds and this fix reaches
        // the server.
        fix(37.39, -5.98)
        waitFor { stub.positions[1] == Pair(37.39, -5.98) }

        stub.positions.clear()
        // Dropping every status-4 order makes isDelivering false. The sleep gives any wrongly sent
        // request time to arrive before the check.
        UserService().setOrders(activity, UserService().getOrders(activity)!!.filter { it.order_status_id != 4 })
        fix(37.40, -5.99)
        Thread.sleep(500)
        assertTrue(stub.positions.isEmpty())
    }

    @Test
    fun logoutForgetsTheLoginAndReturnsToTheLoginScreen() {
        // The click handler runs synchronously: the login is cleared, LoginActivity started and
        // this one finishing before it returns.
        activity.findViewById<View>(R.id.iv_logout).performClick()
        assertNull(UserService().getLogin(activity))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
