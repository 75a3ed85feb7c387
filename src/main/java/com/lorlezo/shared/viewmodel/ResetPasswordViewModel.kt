/*
 * Checks a new password and its confirmation as the user types, and sends the reset request
 * through the repository. The password check packs five rule results into a bitmask, and the
 * confirmation check gives a three-state code. Each value is pushed to a shared flow that replays
 * its latest value. Both checks compare against the last value held in the matching old field and
 * emit only on change. buttonState combines the latest of both flows, so it yields nothing until
 * each flow has emitted at least once.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.ResetPasswordRepository
import com.lorlezo.shared.util.hasDigital
import com.lorlezo.shared.util.hasLowercase
import com.lorlezo.shared.util.hasUppercase
import com.lorlezo.shared.util.isStandardLength
import com.lorlezo.shared.util.limitConsecutiveCharacter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ResetPasswordViewModel(private val repository: ResetPasswordRepository) : ViewModel() {

    private val _inputPasswordEvent = MutableSharedFlow<Int>(replay = 1)

    /**
     * Starts at -1, which no signal can equal (password signals run 0..31, confirmation 0..2), so
     * the first check always emits.
     */
    private var oldInputPasswordSignal = -1
    val inputPasswordEvent = _inputPasswordEvent

    private val _inputConfirmPasswordEvent = MutableSharedFlow<Int>(replay = 1)

    private var oldInputConfirmPasswordSignal = -1
    val inputConfirmPasswordEvent = _inputConfirmPasswordEvent

    /**
     * Recursive integer power that needs a non-negative exponent; pow(2, 3) = 2 * 2 * 2 * 1 = 8.
     */
    private fun pow(number: Int, exp: Int): Int {
        return if (exp == 0) 1 else {
            number * pow(number, exp - 1)
        }
    }

    // Enabled only when all five password rules pass (bits 0..4 set) and the confirmation matches
    val buttonState: Flow<Boolean> get() =
        combine(inputPasswordEvent, inputConfirmPasswordEvent) { p1, p2 ->
            p1 == 31 && p2 == 1
        }

    /**
     * Each call builds a new StateFlow that starts collecting the request at once in
     * viewModelScope and holds Loading until the repository emits.
     */
    fun reset(token: String, password: String): StateFlow<ResponseResult<String>> =
        repository.reset(token, password).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )

    fun verifyConfirmPassword(password: String, confirmPassword: String) {
        // 0 means nothing typed yet, 1 a match, 2 a mismatch; an empty confirmation gives 0 even
        // when the password is empty too.
        val confirmSignal = when {
            confirmPassword.isEmpty() -> 0
            password == confirmPassword -> 1
            else -> 2
        }

        if (oldInputConfirmPasswordSignal != confirmSignal) {
            // The emit runs in a launched coroutine, so it happens after this method returns,
            // while the old field is set straight away.
            viewModelScope.launch {
                _inputConfirmPasswordEvent.emit(confirmSignal)
            }
        }

        oldInputConfirmPasswordSignal = confirmSignal
    }

    fun verifyPassword(password: String, confirmPassword: String) {
        val charactersLengthPass  =  isStandardLength(password, 8)
        val digitalPass = hasDigital(password)
        val lowerLetterPass = hasLowercase(password)
        val upperLetterPass = hasUppercase(password)
        val specialLetterPass = limitConsecutiveCharacter(password)

        val arr = arrayOf(
            charactersLengthPass,
            digitalPass,
            lowerLetterPass,
            upperLetterPass,
            specialLetterPass
        )

        // Each passed rule sets its own bit in the signal
        var passwordSignal = 0
        // Bit i is set for rule i; if length, digit and lowercase pass but uppercase and the
        // consecutive-character rule fail, the signal is 1 + 2 + 4 = 7.
        for (i in arr.indices) {
            if (arr[i]) {
                passwordSignal += pow(2, i)
            }
        }

        // Emits only on change. The shared flow replays the last value, so a collector that
        // starts later, as after recreation, still gets it.
        if (passwordSignal != oldInputPasswordSignal) {
            viewModelScope.launch {
                _inputPasswordEvent.emit(passwordSignal)
            }
        }

        // CONFIRM PASSWORD
        val confirmSignal = when {
            confirmPassword.isEmpty() -> 0
            password == confirmPassword -> 1
            else -> 2
        }

        if (oldInputConfirmPasswordSignal != confirmSignal) {
            viewModelScope.launch {
                _inputConfirmPasswordEvent.emit(confirmSignal)
            }
        }

        // Stored after the launches, so calling again with the same input emits nothing.
        oldInputPasswordSignal = passwordSignal
        oldInputConfirmPasswordSignal = confirmSignal
    }
}
