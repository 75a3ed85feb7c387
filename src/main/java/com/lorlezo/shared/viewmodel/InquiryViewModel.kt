/*
 * Builds request maps for submitting an inquiry, uploading a file and requesting an email-update
 * code, and forwards a caller-built map for sensitive profile changes. Optional entries are added
 * only when non-empty, and two of them only with a matching category. Each repository flow becomes
 * a StateFlow that is collected eagerly in viewModelScope and starts at Loading.
 */
package com.lorlezo.shared.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorlezo.shared.data.FileName
import com.lorlezo.shared.data.InquiryResp
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.repository.InquiryRepository

import java.util.ArrayList

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class InquiryViewModel(private val repository: InquiryRepository) : ViewModel() {
    fun postInquiry(category: String, 
                    title: String,
                    description: String,
                    email: String,
                    locale: String,
                    survey_number: String,
                    exchange_unique_number: String,
                    attachments:  ArrayList<String>
                    ): StateFlow<ResponseResult<InquiryResp>> {

        // Values are typed Any because attachments is stored as a list, while every other entry is
        // a string.
        val data = mutableMapOf<String, Any>().apply {
            this["category"] = category
            this["title"] = title
            this["description"] = description
            this["email"] = email
            this["locale"] = locale
            // survey_number is sent only with category SURVEY. With category POINTS and
            // survey_number "123", the number is dropped.
            if (survey_number.isNotEmpty() && category == "SURVEY") {   //問卷填答
                this["survey_number"] = survey_number
            }
            // Likewise exchange_unique_number travels only with POINTS, the category the confirm
            // screen sends for point exchanges.
            if (exchange_unique_number.isNotEmpty() && category == "POINTS") {   //兌點紀錄
                this["exchange_unique_number"] = exchange_unique_number
            }

            // An empty attachment list is left out of the map entirely rather than sent empty.
            if (attachments.isNotEmpty()) {
                this["attachments"] = attachments
            }

        }

        return repository.postInquiry(data).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

    fun uploadFile(source: String, file: String, fileName: String): StateFlow<ResponseResult<FileName>> {

        val data = mutableMapOf<String, String>().apply {
            this["source"] = source
            this["file"] = file
            // file_name is optional, while source and file are always included, even when empty.
            if (fileName.isNotEmpty()) {
                this["file_name"] = fileName
            }

        }

        return repository.uploadFile(data).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    }

    fun getCodeForUpdateEmail(
        email: String, 
        client_identifier: String, 
        re_captcha_token: String = "", 
        rad_str: String = "", 
        ticket: String = "") : StateFlow<ResponseResult<String>> {

        // Unlike the forgot-password email request, no action or locale entry is added. The three
        // optional fields are included only when non-empty.
        val data = mutableMapOf<String, String>().apply {
            this["email"] = email
            this["client_identifier"] = client_identifier
            if (re_captcha_token.isNotEmpty()) {
                this["re_captcha_token"] = re_captcha_token
            }
            if (rad_str.isNotEmpty()) {
                this["rad_str"] = rad_str
            }
            if (ticket.isNotEmpty()) {
                this["ticket"] = ticket
            }
        }

        return repository.getCodeForUpdateEmail(data).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)

    }

    /**
     * params is handed over as given, with no filtering of empty values.
     */
    fun updateUserSensitiveInfo(params: Map<String, String>): StateFlow<ResponseResult<Any>> {
        return repository.updateUserSensitiveInfo(params).stateIn(viewModelScope, SharingStarted.Eagerly, ResponseResult.Loading)
    }

}
