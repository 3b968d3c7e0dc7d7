// Replacement for the call library (not served): where a number is from and its operator, from libphonenumber, in Chinese.
package com.change.pifu.god.call

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder
import java.util.Locale

object PhoneAddressHelper {
    private fun parse(number: String): Phonenumber.PhoneNumber? = try {
        PhoneNumberUtil.getInstance().parse(number, "CN")
    } catch (e: NumberParseException) {
        null
    }

    fun getLocation(number: String): String {
        val parsed = parse(number) ?: return ""
        return PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(parsed, Locale.CHINESE)
    }

    fun getOperator(number: String): String {
        val parsed = parse(number) ?: return ""
        return PhoneNumberToCarrierMapper.getInstance().getNameForNumber(parsed, Locale.CHINESE)
    }
}
