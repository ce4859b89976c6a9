package com.elvotia.app_apper_riders_android.presentation

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point shared by the app's activities, so their view models come from Hilt's factory.
 */
@AndroidEntryPoint(AppCompatActivity::class)
abstract class BaseActivity : Hilt_BaseActivity() {

    /**
     * Shows a plain message with one OK button, which only dismisses the dialog.
     */
    fun showAlert(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
