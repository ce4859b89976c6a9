/*
 * Hosts the rider's screens. It opens with the orders list under the ORDERS tag and swaps in other
 * fragments through addFragment, which puts them on the back stack. It shows a back icon that the
 * back-stack listener hides again once the stack is empty. It asks for fine location, subscribes
 * to GPS fixes and forwards each fix to the tagged orders fragment only while UserService reports
 * delivering. Logout clears the stored login and replaces this screen with LoginActivity.
 */
package com.elvotia.app_apper_riders_android.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.elvotia.app_apper_riders_android.R
import com.elvotia.app_apper_riders_android.data.UserService
import com.elvotia.app_apper_riders_android.databinding.ActivityMainBinding
import com.elvotia.app_apper_riders_android.presentation.login.LoginActivity
import com.elvotia.app_apper_riders_android.presentation.orders.OrdersFragment

class MainActivity : BaseActivity(), LocationListener {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only on a first creation: after a recreation the fragment manager restores the list
        // itself, and replacing it again would discard the restored fragment.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, OrdersFragment(), ORDERS)
                .commit()

        // Pops one entry; the listener below hides the button once no entries remain.
        binding.ivBack.setOnClickListener { supportFragmentManager.popBackStack() }
        // Back at the list, by the bar's button or the system's, the back button hides again.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) binding.ivBack.visibility = View.GONE
        }

        binding.ivLogout.setOnClickListener {
            UserService().logout(this)
            startActivity(Intent(this, LoginActivity::class.java))
            // Finishing keeps system back on the login screen from returning here.
            finish()
        }

        listenLocation()
    }

    private fun listenLocation() {
        // Without the permission it only asks and returns; onRequestPermissionsResult calls it
        // again on a grant. Fixes come from GPS alone, at most one per 10 000 ms and 10 m of
        // movement, delivered to this activity as listener.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION)
            return
        }
        (getSystemService(LOCATION_SERVICE) as LocationManager)
            .requestLocationUpdates(LocationManager.GPS_PROVIDER, 10_000L, 10f, this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull covers the empty result arrays of a cancelled request; a denial leaves
        // location off until the next onCreate.
        if (requestCode == LOCATION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) listenLocation()
    }

    /**
     * The position goes to the server only while the rider is delivering an order.
     */
    override fun onLocationChanged(location: Location) {
        // If no fragment carries the ORDERS tag, the safe call drops the fix.
        if (UserService().isDelivering(this))
            (supportFragmentManager.findFragmentByTag(ORDERS) as OrdersFragment?)
                ?.sendLocation(location.latitude, location.longitude)
    }

    /**
     * Unregisters before teardown so the manager stops calling back into this finished activity.
     */
    override fun onDestroy() {
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        super.onDestroy()
    }

    /**
     * Shows the fragment in place of the current one; back returns to it.
     */
    fun addFragment(fragment: Fragment) {
        // No tag is given here, so findFragmentByTag(ORDERS) finds only the list added in
        // onCreate.
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun showBackButton() {
        binding.ivBack.visibility = View.VISIBLE
    }

    companion object {
        const val ORDERS = "orders"
        private const val LOCATION = 1
    }
}
