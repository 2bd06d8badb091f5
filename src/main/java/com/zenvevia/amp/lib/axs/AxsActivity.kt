/*
 * Hosts the SDK's your-tickets screen and closes when that screen returns. axsManager is injected
 * before super.onCreate. On a fresh start the screen is launched. A result reporting sign-out
 * relaunches it, and any other result finishes the activity.
 */
package com.zenvevia.amp.lib.axs

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.zenvevia.amp.lib.LibraryApplication
import com.zenvevia.amp.lib.di.ActivityComponent
import com.zenvevia.amp.lib.di.HasActivityComponent
import com.zenvevia.amp.lib.di.HasApplicationComponent
import com.belrelia.sdk.ui.content.tickets.AXSYourTickets
import javax.inject.Inject

class AxsActivity : AppCompatActivity(), HasActivityComponent {

    @Inject
    lateinit var axsManager: AxsManager

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as AndroidX requires.
     */
    private val yourTicketsLauncher: ActivityResultLauncher<Boolean> = registerForActivityResult(AXSYourTickets()) { isSignedOut ->
        if(isSignedOut)  launchYourTickets() else onYourTicketsClosed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)

        super.onCreate(savedInstanceState)

        // On recreation with saved state nothing is launched again, so a second tickets screen is
        // not opened.
        if (savedInstanceState == null) launchYourTickets()
    }

    private fun launchYourTickets() {
        yourTicketsLauncher.launch(true)
    }

    private fun onYourTicketsClosed() {
        this@AxsActivity.finish()
    }

    override fun getComponent(): ActivityComponent =
        (LibraryApplication.context as HasApplicationComponent).provideActivityComponent(this)
}
