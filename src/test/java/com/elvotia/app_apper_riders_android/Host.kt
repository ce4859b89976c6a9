package com.elvotia.app_apper_riders_android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elvotia.app_apper_riders_android.data.NetworkModule
import com.elvotia.app_apper_riders_android.stubs.RiderApiStub
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the app against the stand-in rider API on this machine. */
abstract class WithStub {
    lateinit var stub: RiderApiStub
    /**
     * Captured at construction, before startStub replaces it, so stopStub can restore the default.
     */
    private val baseUrl = NetworkModule.BASE_URL

    @Before
    fun startStub() {
        stub = RiderApiStub()
        NetworkModule.BASE_URL = stub.start()
    }

    @After
    fun stopStub() {
        NetworkModule.BASE_URL = baseUrl
        stub.stop()
    }
}

/** Runs the main looper until the condition holds: replies arrive from other threads. */
fun waitFor(condition: () -> Boolean) {
    // Ten-second deadline; on expiry check throws IllegalStateException("timed out").
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // idle runs main-looper tasks posted by replies; the sleep gives network threads time to
        // deliver them.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The message of the alert shown last. */
fun alertMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

/** The texts a person sees under a view, in layout order (a field's hint while it is empty). */
fun visibleTexts(view: View): List<String> = when {
    // isShown is false if the view or any ancestor is hidden, so hidden subtrees contribute
    // nothing.
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    // Empty text falls back to the hint; if both are empty the view gives no entry.
    view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotEmpty() }
    else -> emptyList()
}
