/*
 * Exposes the settings requests as StateFlows that start collecting at once in viewModelScope and
 * begin at Loading. It also decides from a stored timestamp whether re-authentication is due.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.IntageRespondent
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.SettingRepository
import com.lorlezo.shared.util.Generic
import com.lorlezo.shared.util.Preference
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class SettingViewModel (private val repository: SettingRepository) : ViewModel() {

    fun getAdTarget(): StateFlow<ResponseResult<IntageRespondent>> =
        repository.getAdTarget().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )

    // Re-authentication is required once three minutes have passed since the last one
    fun isNeedReauth(): Boolean {
        val date = Preference.getLong("last_reauth_timestamp")
        // Milliseconds elapsed since the stored re-authentication time.
        val diff = System.currentTimeMillis() - date
        // The limit is 3 * 60 * 1000 = 180000 ms; a gap of exactly 180000 ms does not yet count as
        // expired.
        return (diff > 3 * 60 * 1000)
    }

    /**
     * The status is sent as the single entry of a one-key map.
     */
    fun updateAdTarget(status: String): StateFlow<ResponseResult<IntageRespondent>> =
        repository.updateAdTarget(mapOf("status" to status)).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )

    fun updateUserSensitiveInfo(password: String, encrypt: Boolean): StateFlow<ResponseResult<Any>> =
        repository.updateUserSensitiveInfo(
            if (encrypt) mapOf("cipher_password" to Generic.AES_cbc_encrypt(password))
            else mapOf("password" to password)
        ).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
}
