/*
 * Drives LoginActivity's form against RiderApiStub through three outcomes: accepted credentials, a
 * rejected password and an unreachable server. logIn fills the fields, taps the button and runs
 * the main looper until the progress view leaves VISIBLE, which marks a handled reply.
 */
package com.elvotia.app_apper_riders_android

import android.view.View
import com.elvotia.app_apper_riders_android.data.UserService
import com.elvotia.app_apper_riders_android.databinding.ActivityLoginBinding
import com.elvotia.app_apper_riders_android.presentation.MainActivity
import com.elvotia.app_apper_riders_android.presentation.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest : WithStub() {

    private fun logIn(email: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = ActivityLoginBinding.bind(activity.findViewById(R.id.container))
        form.username.setText(email)
        form.password.setText(password)
        form.login.performClick()
        // The reply arrives from another thread, so this waits on the spinner instead of a fixed
        // delay.
        waitFor { form.loading.visibility != View.VISIBLE }
        return activity
    }

    @Test
    fun rightCredentialsStoreTheLoginAndOpenHome() {
        val activity = logIn("ana@riders.test", "ana123")
        val login = UserService().getLogin(activity)!!
        assertEquals(1, login.rider.id)
        assertEquals("site-ana-7f3k", login.site_key)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndStoresNothing() {
        val activity = logIn("ana@riders.test", "wrong")
        // The alert text is the error field of the server's body, not a message of the app's own.
        assertEquals("Email o contraseña incorrectos", alertMessage())
        assertNull(UserService().getLogin(activity))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aFailedCallSaysSoAndStoresNothing() {
        // With the server stopped, the request fails to connect, and the app reports this with its
        // own generic text.
        stub.stop()
        val activity = logIn("ana@riders.test", "ana123")
        assertEquals("No se ha podido completar la petición", alertMessage())
        assertNull(UserService().getLogin(activity))
    }
}
