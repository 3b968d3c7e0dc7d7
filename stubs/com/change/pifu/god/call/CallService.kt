// Replacement for the call library (not served): the in-call service the system binds while this app is the phone app.
package com.change.pifu.god.call

import android.telecom.Call
import android.telecom.InCallService

class CallService : InCallService() {
    override fun onCallAdded(call: Call) {
        CallManager.getInstance().addCall(this, call)
    }

    override fun onCallRemoved(call: Call) {
        CallManager.getInstance().removeCall(call)
    }
}
