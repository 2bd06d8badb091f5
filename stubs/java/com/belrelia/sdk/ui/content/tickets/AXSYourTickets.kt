// Stand-in for the ticketing SDK's "your tickets" screen contract; called members only. The
// tickets screen and its sign-in service are not rebuilt: AXSYourTicketsActivity closes at once.
package com.belrelia.sdk.ui.content.tickets

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the user's tickets; the input asks for sign-in when needed, the result tells whether the
 * user signed out there.
 */
class AXSYourTickets : ActivityResultContract<Boolean, Boolean>() {

    override fun createIntent(context: Context, input: Boolean): Intent =
        Intent(context, AXSYourTicketsActivity::class.java).putExtra(EXTRA_SIGN_IN, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK && intent?.getBooleanExtra(EXTRA_SIGNED_OUT, false) == true

    companion object {
        const val EXTRA_SIGN_IN = "com.belrelia.sdk.ui.content.tickets.SIGN_IN"
        const val EXTRA_SIGNED_OUT = "com.belrelia.sdk.ui.content.tickets.SIGNED_OUT"
    }
}
