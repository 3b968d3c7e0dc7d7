// Replacement for the call library (not served): told when a call's state changes.
package com.change.pifu.god.call;

import android.telecom.Call;

public interface CallStateCallback {
    void onCallStateChanged(Call call, int state);
}
