// Replacement for the call library (not served): the calls that CallService is handed, by id, over android.telecom.
package com.change.pifu.god.call

import android.annotation.SuppressLint
import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.telecom.Call
import android.telecom.TelecomManager
import android.telecom.VideoProfile

class CallManager private constructor() {
    private val calls = LinkedHashMap<String, Call>()
    private var nextId = 0
    private var activeCallId: String? = null
    private lateinit var context: Context
    private var ringingListener: RingingListener? = null

    fun interface RingingListener {
        fun onRinging(context: Context, callId: String)
    }

    /**
     * listener is told of every call that comes in ringing.
     */
    fun init(context: Context, listener: RingingListener) {
        this.context = context.applicationContext
        ringingListener = listener
    }

    internal fun addCall(context: Context, call: Call) {
        val id = (++nextId).toString()
        calls[id] = call
        if (call.state == Call.STATE_RINGING) {
            ringingListener?.onRinging(context, id)
        }
    }

    internal fun removeCall(call: Call) {
        calls.values.remove(call)
    }

    fun getCall(id: String?): Call? = calls[id]

    fun accept(id: String) {
        calls[id]?.answer(VideoProfile.STATE_AUDIO_ONLY)
    }

    fun reject(id: String) {
        calls[id]?.reject(false, null)
    }

    fun setHold(id: String, hold: Boolean) {
        val call = calls[id] ?: return
        if (hold) call.hold() else call.unhold()
    }

    fun registerCallback(id: String, callback: CallStateCallback) {
        calls[id]?.registerCallback(object : Call.Callback() {
            override fun onStateChanged(call: Call, state: Int) = callback.onCallStateChanged(call, state)
        })
    }

    fun getPhoneNumber(id: String): String = calls[id]?.details?.handle?.schemeSpecificPart ?: ""

    /**
     * The other call beside mainId, or null when there is none.
     */
    fun getSubCallId(mainId: String?): String? = calls.keys.firstOrNull { it != mainId }

    fun setActiveCall(id: String?) {
        activeCallId = id
    }

    /**
     * The device can take calls and lets an app show them.
     */
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

    /**
     * This app is the default phone app, so the system hands it the calls.
     */
    fun isEnabled(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        context.getSystemService(RoleManager::class.java).isRoleHeld(RoleManager.ROLE_DIALER)
    } else {
        context.getSystemService(TelecomManager::class.java).defaultDialerPackage == context.packageName
    }

    @SuppressLint("NewApi")
    fun requestEnable(activity: Activity) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.getSystemService(RoleManager::class.java).createRequestRoleIntent(RoleManager.ROLE_DIALER)
        } else {
            Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.packageName)
        }
        activity.startActivityForResult(intent, REQUEST_ENABLE)
    }

    companion object {
        const val REQUEST_ENABLE = 0x5a1
        private val instance = CallManager()

        fun getInstance(): CallManager = instance
    }
}
