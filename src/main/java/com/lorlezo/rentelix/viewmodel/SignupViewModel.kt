/*
 * Tracks whether each sign-up field is valid as boolean state flows and folds them into flows that
 * say whether the submit button may be enabled. Password and confirmation checks become integer
 * signals sent through replaying shared flows, and a signal is emitted only when it differs from
 * the last call. Social logins, the default region and sign-up are passed to the repository and
 * turned into state flows in the view-model scope that start as Loading. signUp builds the request
 * map from the form values plus the campaign and media source stored in Preference.
 */
package com.lorlezo.rentelix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorlezo.shared.data.SignInResult
import com.lorlezo.shared.data.Token
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.util.hasDigital
import com.lorlezo.shared.util.hasLowercase
import com.lorlezo.shared.util.hasUppercase
import com.lorlezo.shared.util.invalidUsername
import com.lorlezo.shared.util.isStandardLength
import com.lorlezo.shared.util.limitConsecutiveCharacter
import com.lorlezo.rentelix.data.ShortRegionName
import com.lorlezo.rentelix.repository.SignupRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SignupViewModel(private val repository: SignupRepository) : ViewModel() {

    /**
     * Each flag is set by its matching verify method. All of them except referralCodeState start
     * false, so the button flows stay false until every flag is set true.
     */
    private val languageState = MutableStateFlow(false)
    private val inputUsernameState = MutableStateFlow(false)
    private val genderState = MutableStateFlow(false)
    private val birthdayState = MutableStateFlow(false)
    private val checkTermsOfUseState = MutableStateFlow(false)
    private val checkOverAgeState = MutableStateFlow(false)
    /**
     * Starts true, so the referral field does not block the button unless
     * verifyReferralCode(false) is called.
     */
    private val referralCodeState = MutableStateFlow(true)

    /**
     * -1 lies outside the 0..31 range that verifyPassword computes, so the first call always
     * emits.
     */
    private var oldInputPasswordSignal : Int = -1
    /**
     * replay = 1 keeps the latest bitmask for collectors that subscribe late. Nothing is replayed
     * before the first emit.
     */
    private val _inputPasswordEvent = MutableSharedFlow<Int>(replay = 1)
    val inputPasswordEvent: MutableSharedFlow<Int> = _inputPasswordEvent

    /**
     * -1 differs from each confirm signal 0, 1 and 2, so the first check always emits.
     */
    private var oldInputConfirmPasswordSignal : Int = -1
    private val _inputConfirmPasswordEvent = MutableSharedFlow<Int>(replay = 1)
    val inputConfirmPasswordEvent: MutableSharedFlow<Int> = _inputConfirmPasswordEvent



    /**
     * Computes a bitmask of the rules that pass and a confirm signal (0 for empty, 1 for a match,
     * 2 for a mismatch). Each one is emitted only when it differs from the previous call.
     */
    fun verifyPassword (password : String, confirmPassword: String) {
        var integer = 0
        //0. 1 : 至少需要8個字元
        //1. 2 : 包含阿拉伯數字 0 ~ 9
        //2. 4 : 至少有一個小寫英文字母
        //3. 8 : 至少有一個大寫英文字母
        //4. 16 : 限制連續字母

        val isStandardLength = password.isStandardLength(8)
        val hasDigital = password.hasDigital()
        val hasLowercase = password.hasLowercase()
        val hasUppercase = password.hasUppercase()
        val limitConsecutive = password.limitConsecutiveCharacter()

        // The array order sets the bit weights: index i adds 2^i, so all five passing gives 31.
        // Example: eight characters with a digit and a lowercase letter, no uppercase letter and
        // the consecutive limit met gives 1+2+4+16 = 23.
        val bools = arrayOf(isStandardLength, hasDigital, hasLowercase, hasUppercase, limitConsecutive)
        bools.forEachIndexed { index, bool ->
            if (bool) {
                integer += pow(2, index)
            }
        }


        // The comparison uses the stored value, which is updated synchronously below. The emit
        // itself runs later, in a launched coroutine.
        if (integer != oldInputPasswordSignal) {
            viewModelScope.launch {
                _inputPasswordEvent.emit(integer)
            }
        }

        var confirmPasswordSignal = 0

        if (confirmPassword.isNotEmpty()) {
            confirmPasswordSignal = if (password == confirmPassword) 1 else 2
        }

        if (oldInputConfirmPasswordSignal != confirmPasswordSignal) {
            viewModelScope.launch {
                _inputConfirmPasswordEvent.emit(confirmPasswordSignal)
            }
        }

        // These are stored after both checks, so the next call compares against this call's
        // results.
        oldInputPasswordSignal = integer
        oldInputConfirmPasswordSignal = confirmPasswordSignal
    }

    /**
     * Produces the same confirm signal as verifyPassword but skips the bitmask. Both methods share
     * oldInputConfirmPasswordSignal, so neither re-emits a value the other has just sent.
     */
    fun verifyConfirmPassword (password : String, confirmPassword: String) {
        var signal = if (confirmPassword.isEmpty()) {
            0
        } else {
            if (password == confirmPassword) 1 else 2
        }

        if (oldInputConfirmPasswordSignal != signal) {
            viewModelScope.launch {
                _inputConfirmPasswordEvent.emit(signal)
            }
        }

        oldInputConfirmPasswordSignal = signal
    }

    // 產生 x 的 i 次方
    private fun pow (x : Int, i : Int) : Int {
        return if (i == 0) {
            1
        } else {
            x * pow(x, i - 1)
        }
    }

    /**
     * Each call builds a new flow that starts collecting eagerly in viewModelScope and reports
     * Loading until the repository emits.
     */
    fun facebookLogin(access_token: String) : StateFlow<ResponseResult<SignInResult>> =
        repository.facebookLogin(access_token).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )

    /**
     * Each read builds a fresh combined flow. It is true only when all seven flags are true; the
     * password signals play no part.
     */
    val buttonState : Flow<Boolean> get() =
        inputUsernameState
            .combine(checkTermsOfUseState) { isUsernameValidation, isCheckedTerms -> isUsernameValidation && isCheckedTerms }
            .combine(checkOverAgeState) { a, b -> a && b }
            .combine(languageState) { a, b -> a && b }
            .combine(referralCodeState) { a, b -> a && b }
            .combine(genderState) { a, b -> a && b }
            .combine(birthdayState) { a, b -> a && b }

    /**
     * combine waits until every source has emitted once. The password flows have nothing to replay
     * until one of the verify methods emits, so this flow stays silent until then. It is true only
     * with bitmask 31, confirm signal 1 and every flag true.
     */
    val buttonStateWithPwd : Flow<Boolean> get() =
        inputUsernameState
            .combine(inputPasswordEvent) { isInputUsernameValidation, isInputPasswordValidation -> isInputUsernameValidation && isInputPasswordValidation == 31 }
            .combine(inputConfirmPasswordEvent) { a, b -> a && b == 1 }
            .combine(checkTermsOfUseState) { a, b -> a && b }
            .combine(checkOverAgeState) { a, b -> a && b }
            .combine(languageState) { a, b -> a && b }
            .combine(referralCodeState) { a, b -> a && b }
            .combine(genderState) { a, b -> a && b }
            .combine(birthdayState) { a, b -> a && b }

    fun getDefaultRegion() : StateFlow<ResponseResult<ShortRegionName>>
        = repository.getDefaultRegion().stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ResponseResult.Loading
    )

    /**
     * True only when both the terms box and the age box are checked.
     */
    val masterCheckBoxState : Flow<Boolean> get() =
        checkTermsOfUseState
            .combine(checkOverAgeState) { a, b -> a && b }

    fun googleLogin(id_token: String?) : StateFlow<ResponseResult<SignInResult>> =
        repository.googleLogin(id_token).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )


    fun signUp(
        region: String,
        language: String,
        user_name: String,
        plaintext_password: String,
        gender: String,
        birthday: String,
        referral: String,
        mobile_bind_token: String,
        sns_bind_token: String?,
        user_policy_agreed_version: String
    ) : StateFlow<ResponseResult<Token>> {

        // The map starts with the required fields. Optional fields are added below only when they
        // are non-empty.
        val parameters = mutableMapOf<String, Any>("region" to region,
            "language" to language,
            "user_name" to user_name)

        // An empty password leaves the key out of the request.
        if (plaintext_password.isNotEmpty()) {
            parameters["plaintext_password"] = plaintext_password
        }
        parameters["gender"] = gender
        parameters["birthday"] = birthday
        parameters["mobile_bind_token"] = mobile_bind_token
        parameters["platform"] = 2
        parameters["user_policy_agreed_version"] = user_policy_agreed_version

        if (sns_bind_token != null) {
            if (sns_bind_token.isNotEmpty()) {
                parameters["sns_bind_token"] = sns_bind_token
            }
        }


        // Values read from Preference are added only when they are non-null and non-empty.
        val af_campaign = Preference.getString("campaign")
        val af_mediasource = Preference.getString("media_source")
        if (af_campaign != null) {
            if (af_campaign.isNotEmpty()) {
                parameters["campaign"] = af_campaign
            }
        }
        if (af_mediasource != null) {
            if (af_mediasource.isNotEmpty()) {
                parameters["source"] = af_mediasource
            }
        }

        // A non-empty referral overwrites any campaign read from Preference with "f_invitation".
        if (referral.isNotEmpty()) {
            parameters["referral"] = referral
            parameters["campaign"] = "f_invitation"
        }


        // As with the login calls, the result flow starts eagerly and holds Loading until the
        // repository emits.
        return repository.signUp(parameters).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ResponseResult.Loading
        )
    }

    fun verifyBirthday(verified: Boolean) {
        birthdayState.value = verified
    }

    fun verifyGender(verified: Boolean) {
        genderState.value = verified
    }

    fun verifyLanguage(verified: Boolean) {
        languageState.value = verified
    }

    fun verifyQualifications(checked: Boolean) {
        checkOverAgeState.value = checked
    }

    fun verifyReferralCode(verified: Boolean) {
        referralCodeState.value = verified
    }

    fun verifyTermsofUseState(checked: Boolean) {
        checkTermsOfUseState.value = checked
    }

    /**
     * Stores the inverse of invalidUsername, so the flag is true when the name passes.
     */
    fun verifyUserName(username: String) {
        inputUsernameState.value = !username.invalidUsername()
    }
}
