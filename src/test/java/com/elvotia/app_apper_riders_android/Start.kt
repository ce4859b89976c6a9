/*
 * After the login attempt it prints every dialog still showing. If the form started an activity,
 * it builds that activity from the same intent, waits until no dialog shows and prints its screen.
 * A refused login starts nothing, so the run ends after the login output.
 */
package com.elvotia.app_apper_riders_android

import android.app.Activity
import android.view.View
import com.elvotia.app_apper_riders_android.databinding.ActivityLoginBinding
import com.elvotia.app_apper_riders_android.presentation.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start (README): Robolectric hosts the app against the stand-in rider API, types -Demail and
 * -Dpassword into the login form, taps the button and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class Start : WithStub() {

    private fun print(title: String, view: View) = println("== $title\n" + visibleTexts(view).joinToString("\n"))

    private fun printDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .forEach { print("Alerta", it.window!!.decorView) }

    @Test
    fun run() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = ActivityLoginBinding.bind(login.findViewById(R.id.container))
        print("LoginActivity", form.root)
        // Without the -D properties the fields stay empty.
        form.username.setText(System.getProperty("email", ""))
        form.password.setText(System.getProperty("password", ""))
        form.login.performClick()
        waitFor { form.loading.visibility != View.VISIBLE }
        printDialogs()

        val started = shadowOf(login).nextStartedActivity ?: return
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(started.component!!.className) as Class<out Activity>
        val next = Robolectric.buildActivity(screen, started).setup().get()
        // Waits for every dialog to close, so the print shows the screen after it has loaded.
        waitFor { ShadowDialog.getShownDialogs().none { it.isShowing } }
        print(screen.simpleName, next.window.decorView)
    }
}
