package com.elvotia.app_apper_riders_android.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.elvotia.app_apper_riders_android.R
import com.elvotia.app_apper_riders_android.databinding.ActivityMainBinding
import com.elvotia.app_apper_riders_android.presentation.orders.OrdersFragment

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, OrdersFragment(), ORDERS)
                .commit()

        binding.ivBack.setOnClickListener { supportFragmentManager.popBackStack() }
        // Back at the list, by the bar's button or the system's, the back button hides again.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) binding.ivBack.visibility = View.GONE
        }
    }

    /**
     * Shows the fragment in place of the current one; back returns to it.
     */
    fun addFragment(fragment: Fragment) {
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
    }
}
