// Stand-in for the ticketing SDK's tickets screen. The tickets and sign-in services are not
// rebuilt: the screen closes at once, without signing the user out.
package com.belrelia.sdk.ui.content.tickets

import android.app.Activity
import android.os.Bundle

class AXSYourTicketsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
