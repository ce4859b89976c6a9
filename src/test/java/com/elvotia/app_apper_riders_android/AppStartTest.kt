/*
 * Checks the launcher screen. With nothing stored, LoginActivity shows its form and starts
 * nothing. Once UserService holds a login, a fresh LoginActivity forwards straight to
 * MainActivity.
 */
package com.elvotia.app_apper_riders_android

import android.view.View
import com.elvotia.app_apper_riders_android.data.ApperStreetRidersApp
import com.elvotia.app_apper_riders_android.data.UserService
import com.elvotia.app_apper_riders_android.presentation.MainActivity
import com.elvotia.app_apper_riders_android.presentation.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherShowsTheLoginFormOrOpensHomeWithAStoredLogin() {
        // Fails early if Robolectric did not build the app's own Application class.
        assertTrue(RuntimeEnvironment.getApplication() is ApperStreetRidersApp)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.username).visibility)
        assertEquals("Entrar", login.findViewById<android.widget.Button>(R.id.login).text.toString())
        assertNull(shadowOf(login).nextStartedActivity)

        // The stored JSON has the shape of a login reply: a rider object with an id plus a site
        // key.
        UserService().saveLogin(login, """{"rider":{"id":1},"site_key":"k"}""")
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
