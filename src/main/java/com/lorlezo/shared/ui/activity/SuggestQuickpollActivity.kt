/*
 * Shows a form for suggesting a quickpoll, with a title, a description, a category loaded from the
 * server, answer type, gender and age tags, an editable answer list and an optional image. Each
 * tag group's selection writes a plain field (type, gender, age_min/age_max, categoryId), and the
 * image chosen through PictureSelector arrives in onResult, is re-encoded and uploaded, leaving
 * its returned name in fileName. The submit button runs verify, which calls createQuickpoll with
 * all those fields and the adapter's answers only when every check passes. Every server call is a
 * view model flow collected in lifecycleScope, where Loading, Success and Error map to the loading
 * indicator, a UI update and handleApiError. Subclasses can override language and
 * requestPermissions.
 */
package com.lorlezo.shared.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.lorlezo.shared.R
import com.lorlezo.shared.base.BaseActivity
import com.lorlezo.shared.data.Answer
import com.lorlezo.shared.data.QuickpollCategory
import com.lorlezo.shared.databinding.ActivitySuggestQuickpollBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.ui.adapter.AnswerAdapter
import com.lorlezo.shared.util.GlideEngine
import com.lorlezo.shared.util.Preference
import com.lorlezo.shared.viewmodel.SuggestQuickpollViewModel
import com.lorlezo.shared.widget.MaterialEditText
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import dagger.hilt.android.AndroidEntryPoint

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.launch

@AndroidEntryPoint
open class SuggestQuickpollActivity: Hilt_SuggestQuickpollActivity<ActivitySuggestQuickpollBinding>(), OnResultCallbackListener<LocalMedia> {
    private val viewmodel: SuggestQuickpollViewModel by viewModels()

    /**
     * Returns true only if every permission in the array is granted. The loop does not stop at the
     * first denial, but the result is the same. Below API 23 (M), permissions are granted at
     * install time, so the check is skipped.
     */
    private fun checkoutPermission(permissionArray: Array<String>): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        var allGranted = true
        for (permission in permissionArray) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                allGranted = false
            }
        }
        return allGranted
    }

    private fun createQuickpoll(title: String, description: String) {
        // Sends the current field values as they stand at submit time, together with mAdapter.data
        // as the answer list.
        val flow = viewmodel.createQuickpoll(title, categoryId, type, gender, age_min, age_max, description, fileName, mAdapter.data)
        lifecycleScope.launch {
            // Collection restarts if the lifecycle drops below CREATED and returns, and stops when
            // the activity is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Success -> {
                            hideLoading()
                            // Result code 200 tells the caller that the quickpoll was created. The
                            // activity then closes.
                            setResult(200)
                            finish()
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(it.exception)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun getQuickpollCategories() {
        val flow = viewmodel.getQuickpollCategories(locale)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Success -> {
                            hideLoading()
                            // A success with null data leaves the category tag group empty, so
                            // categoryId stays "" and verify keeps reporting a missing category.
                            it.data?.let { categories -> initCategoryTagView(this@SuggestQuickpollActivity, bind.tagCategory, categories) }
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(it.exception)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Scales the bitmap to exactly dst_w by dst_h, one axis at a time, so aspect ratio is not
     * kept. For example, a 1000x500 source with a 500x500 target gives factors 0.5 and 1.0.
     */
    private fun imageScale(bitmap: Bitmap, dst_w: Float, dst_h: Float): Bitmap {
        val src_w = bitmap.width
        val src_h = bitmap.height
        val matrix = Matrix()
        matrix.postScale(dst_w.div(src_w), dst_h.div(src_h))
        return Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true)
    }

    /**
     * Age bounds sent with the quickpoll. They stay 0 until an age tag's onSelected runs.
     */
    var age_min = 0
    var age_max = 0
    private fun initAge(context: Context) {
        // Captured by the click listener below, so it persists across taps and remembers the last
        // tapped position.
        var prePosition = 0
        val datas = listOf(getString(R.string.label_all),
            getString(R.string.suggest_quickpoll_age_10s),
            getString(R.string.suggest_quickpoll_age_20s),
            getString(R.string.suggest_quickpoll_age_30s),
            getString(R.string.suggest_quickpoll_age_40s),
            getString(R.string.suggest_quickpoll_age_50s),
            getString(R.string.suggest_quickpoll_age_60s),
            getString(R.string.suggest_quickpoll_age_70s))
        bind.tagAgeGroup.adapter = object : TagAdapter<String>(datas) {
            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
                // The position indexes into datas above. For example, tapping the fourth tag
                // (position 3) gives 30 to 39, and "all" (position 0) gives 14 to 99.
                when(position) {
                    0 -> {
                        age_min = 14
                        age_max = 99
                    }
                    1 -> {
                        age_min = 14
                        age_max = 19
                    }
                    2 -> {
                        age_min = 20
                        age_max = 29
                    }
                    3 -> {
                        age_min = 30
                        age_max = 39
                    }
                    4 -> {
                        age_min = 40
                        age_max = 49
                    }
                    5 -> {
                        age_min = 50
                        age_max = 59
                    }
                    6 -> {
                        age_min = 60
                        age_max = 69
                    }
                    7 -> {
                        age_min = 70
                        age_max = 99
                    }
                    else -> {
                        age_min = 0
                        age_max = 0
                    }
                }
            }

            override fun getView(parent: FlowLayout?, position: Int, t: String?): View? {
                val tv: TextView =
                    LayoutInflater.from(context).inflate(R.layout.item_tag, bind.tagAgeGroup, false)
                    as TextView
                tv.text = t
                return tv
            }
        }

        // The first tag, "all", starts selected.
        bind.tagAgeGroup.adapter.setSelectedList(0)
        // Tapping the selected tag again keeps it selected
        bind.tagAgeGroup.setOnTagClickListener { view, position, parent ->
            if (prePosition == position) {
                bind.tagAgeGroup.adapter.setSelectedList(position)
                false
            } else {
                prePosition = position
                true
            }
        }
    }

    /**
     * Lazy, so it is built on its first use in initView, after datas below has been initialized.
     * datas is handed to the adapter and then changed in place before each notify call, while
     * verify and createQuickpoll read mAdapter.data.
     */
    private val mAdapter by lazy { AnswerAdapter(R.layout.item_answer, datas) }
    private var datas = mutableListOf<Answer>()
    /**
     * Answer type code sent to the server. verify uses it to pick which answer checks run.
     */
    var type = ""
    private fun initAnswerType(context: Context) {
        var prePosition = 0
        val labels = listOf(getString(R.string.suggest_quickpoll_answer_type_single),
            getString(R.string.suggest_quickpoll_answer_type_multiple),
            getString(R.string.suggest_quickpoll_answer_type_star),
            getString(R.string.suggest_quickpoll_answer_type_quiz))
        bind.tagAnswerType.adapter = object : TagAdapter<String>(labels) {
            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
                when(position) {
                    // Each position maps to the server code for the label at the same index in
                    // labels.
                    0 -> type = "SINGLE_ANSWER"
                    1 -> type = "MULTIPLE_ANSWER"
                    2 -> type = "STAR_RATING"
                    3 -> type = "QUIZ"
                }

                // Restores the add-answer button's active colors, which are greyed out once 14
                // answers exist.
                bind.btnAddAnswer.setTextColor(resources.getColor(R.color.colorTheme))
                bind.btnAddAnswer.delegate.setStrokeColor(resources.getColor(R.color.colorTheme))
            }

            override fun getView(parent: FlowLayout?, position: Int, t: String?): View? {
                val tv: TextView =
                    LayoutInflater.from(context).inflate(R.layout.item_tag, bind.tagAnswerType, false)
                            as TextView
                tv.text = t
                return tv
            }
        }

        // Single answer (position 0) starts selected, matching the two blank answers added in
        // initView.
        bind.tagAnswerType.adapter.setSelectedList(0)
        bind.tagAnswerType.setOnTagClickListener { view, position, parent ->
            if (prePosition == position) {
                bind.tagAnswerType.adapter.setSelectedList(position)
                false
            } else {
                prePosition = position
                // Switching type throws away all typed answers and rebuilds the list from scratch.
                // Tapping the current type again leaves them untouched.
                datas.clear()
                when(position) {
                    0 -> {
                        mAdapter.hasDescription(false)
                        datas.add(Answer("", ""))
                        datas.add(Answer("", ""))
                        bind.tvAddAnswer.visibility = View.VISIBLE
                        bind.btnAddAnswer.visibility = View.VISIBLE
                        bind.tvQuizGuide.visibility = View.GONE
                    }
                    1 -> {
                        mAdapter.hasDescription(false)
                        datas.add(Answer("", ""))
                        datas.add(Answer("", ""))
                        bind.tvAddAnswer.visibility = View.VISIBLE
                        bind.btnAddAnswer.visibility = View.VISIBLE
                        bind.tvQuizGuide.visibility = View.GONE
                    }
                    // Star rating has no answer rows, so the list stays empty and the add controls
                    // are hidden.
                    2 -> {
                        mAdapter.hasDescription(false)
                        bind.tvAddAnswer.visibility = View.GONE
                        bind.btnAddAnswer.visibility = View.GONE
                        bind.tvQuizGuide.visibility = View.GONE
                    }
                    3 -> {
                        // Quiz rows also carry a description, and verify requires it to be at
                        // least 5 characters.
                        mAdapter.hasDescription(true)
                        datas.add(Answer("", ""))
                        datas.add(Answer("", ""))
                        bind.tvAddAnswer.visibility = View.VISIBLE
                        bind.btnAddAnswer.visibility = View.VISIBLE
                        bind.tvQuizGuide.visibility = View.VISIBLE
                    }
                }
                mAdapter.notifyDataSetChanged()
                true
            }
        }
    }

    /**
     * Set only by the tagCategory select listener in initEvent. It is "" when nothing is selected.
     */
    private var categoryId = ""
    /**
     * Builds the category tags from the server list, showing each category's name. No tag is
     * preselected, and the selected id is read in initEvent rather than in onSelected.
     */
    fun initCategoryTagView(context: Context, tagLayout: TagFlowLayout, data: List<QuickpollCategory>) {
        tagLayout.adapter = object : TagAdapter<QuickpollCategory>(data) {
            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
            }

            override fun getView(parent: FlowLayout?, position: Int, t: QuickpollCategory): View? {
                val tv: TextView =
                    LayoutInflater.from(context).inflate(R.layout.item_tag, tagLayout, false)
                            as TextView
                tv.text = t.name
                return tv
            }
        }
    }

    /**
     * Gender code sent with the quickpoll: "ALL", "MALE" or "FEMALE", by tag position.
     */
    var gender = ""
    private fun initGender(context: Context) {
        var prePosition = 0
        val datas = listOf(getString(R.string.label_all), getString(R.string.label_gender_male), getString(R.string.label_gender_female))
        bind.tagGender.adapter = object : TagAdapter<String>(datas) {
            override fun onSelected(position: Int, view: View?) {
                super.onSelected(position, view)
                when(position) {
                    0 -> gender = "ALL"
                    1 -> gender = "MALE"
                    2 -> gender = "FEMALE"
                }
            }

            override fun getView(parent: FlowLayout?, position: Int, t: String?): View? {
                val tv: TextView =
                    LayoutInflater.from(context).inflate(R.layout.item_tag, bind.tagGender, false)
                            as TextView
                tv.text = t
                return tv
            }
        }

        bind.tagGender.adapter.setSelectedList(0)
        bind.tagGender.setOnTagClickListener { view, position, parent ->
            if (prePosition == position) {
                bind.tagGender.adapter.setSelectedList(position)
                false
            } else {
                prePosition = position
                true
            }
        }
    }

    /**
     * Server-side name of the uploaded image. It is "" when no image is attached, and the delete
     * button resets it to "".
     */
    private var fileName = ""
    private fun uploadFile(source: String, file: String, bitmap: Bitmap) {
        // file is the full data URI string built in onResult, and source labels the upload's
        // purpose.
        val flow = viewmodel.uploadFile(source, file)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                flow.collect {
                    when (it) {
                        is ResponseResult.Loading -> showLoading()
                        is ResponseResult.Success -> {
                            hideLoading()
                            // The preview shows the local bitmap, not an image fetched back from
                            // the server.
                            Glide.with(this@SuggestQuickpollActivity).load(bitmap).into(bind.ivImage)
                            bind.btnUploadImage.visibility = View.GONE
                            bind.cover.visibility = View.VISIBLE
                            // Only this line makes the upload count. A success without data shows
                            // the preview but leaves fileName unchanged.
                            it.data?.let { photo -> fileName = photo.file_name }
                        }
                        is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(it.exception)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Runs every check before deciding, so all failing fields show their error together, and it
     * only submits when none failed. Values are trimmed first, so a title of "Hey  " counts as 3
     * characters and fails the 5-character minimum.
     */
    private fun verify() {
        var valid = true
        val title = bind.etTitle.text.toString().trim()
        val description = bind.etDescription.text.toString().trim()
        // Clearing focus lets focus-bound inputs, such as the answer rows, finish their edits
        // before the values are read.
        currentFocus?.clearFocus()

        if (title.length < 5) {
            bind.etTitle.setError(getString(R.string.error_field_suggest_title))
            valid = false
        }
        if (description.length > 1000) {
            bind.tvErrorDescription.visibility = View.VISIBLE
            bind.etDescription.delegate.setStrokeColor(resources.getColor(R.color.colorRed))
            valid = false
        }

        /** Answer **/
        val answers = mAdapter.data
        // Single and multiple answer types need each answer name to have at least 2 characters.
        // Star rating has no answers and skips this block.
        if (type == "SINGLE_ANSWER" || type == "MULTIPLE_ANSWER") {
            for (it in answers) {
                if (it.name.length < 2) {
                    valid = false
                    break
                }
            }
            // Payload 1 asks every row to rebind partially, even when the loop stopped at the
            // first bad row.
            mAdapter.notifyItemRangeChanged(0, answers.size, 1)
        } else if (type == "QUIZ") {
            for (it in answers) {
                if (it.name.length < 2 || it.description.length < 5) {
                    valid = false
                    break
                }
            }
            mAdapter.notifyItemRangeChanged(0, answers.size, 1)
        }

        /** Category **/
        if (categoryId.isEmpty()) {
            bind.tvMissCategory.visibility = View.VISIBLE
            valid = false
        }

        if (valid) {
            createQuickpoll(title, description)
        }
    }

    override fun getBinding(): ActivitySuggestQuickpollBinding =
        ActivitySuggestQuickpollBinding.inflate(layoutInflater)

    override fun getPageName(): String =
        "suggest_quickpoll"

    /**
     * Passed to PictureSelector.setLanguage. Subclasses override it to change the picker language.
     */
    open val language: Int
        get() = 2

    override fun initView() {
        bind.recyclerView.layoutManager = LinearLayoutManager(this)

        // Two blank answers to match the default single-answer type.
        datas.add(Answer("", ""))
        datas.add(Answer("", ""))
        bind.recyclerView.adapter = mAdapter
        bind.btnAddAnswer.setOnClickListener {
            trackEvent("suggest_quickpoll_add_answer")
            // The cap is 14 answers. For example, going from 13 to 14 adds the row and greys out
            // the button, and later taps do nothing until a type change resets the list.
            if (datas.size < 14) {
                val data = Answer("", "")
                datas.add(data)
                // Only the new last row is inserted, so existing rows keep their typed text.
                mAdapter.notifyItemInserted(datas.size - 1)

                if (datas.size == 14) {
                    bind.btnAddAnswer.setTextColor(resources.getColor(R.color.colorInactiveText))
                    bind.btnAddAnswer.delegate.setStrokeColor(resources.getColor(R.color.colorInactiveButton))
                }
            }
        }

        bind.btnUploadImage.setOnClickListener {
            trackEvent("quickpoll_upload_image_button")
            val isRequested = Preference.getBoolean("requested_media_permission")
            // From API 33 (TIRAMISU), image access needs READ_MEDIA_IMAGES. Older versions ask for
            // WRITE_EXTERNAL_STORAGE. The camera is needed in both cases.
            if (checkoutPermission(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA)
                    else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                )
            ) selectImage()
            else {
                // Once the preference records an earlier request, the user is sent to this app's
                // system settings page instead of being asked again.
                if (isRequested) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
                else requestPermissions()
            }
        }

        // Only hides the preview and clears fileName, and no server call is made, so the next
        // submit sends no image.
        bind.ivDelete.setOnClickListener {
            fileName = ""
            bind.btnUploadImage.visibility = View.VISIBLE
            bind.cover.visibility = View.GONE
        }
    }

    override fun initEvent() {
        bind.toolbar.setOnChildClickListener(this)
        // The toolbar status flips when the listener's third value crosses 50.
        bind.nestedScrollView.setOnXScrollChangeListener { _, _, pixel, _, _ ->
            bind.toolbar.switchStatus(pixel < 50)
        }

        // The categories load asynchronously, and the other tag groups are built right away
        // without waiting for them.
        getQuickpollCategories()
        initAnswerType(this)
        initGender(this)
        initAge(this)

        bind.tagCategory.setOnSelectListener {
            if (it.isNotEmpty()) {
                bind.tvMissCategory.visibility = View.GONE
                // The select listener gives a set of selected positions. Its first element is
                // taken as the position, and the category at that position supplies the id.
                categoryId = (bind.tagCategory.adapter.getItem(it.elementAt(0) as Int) as QuickpollCategory).id
            } else categoryId = ""
        }

        bind.etDescription.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The error styling is cleared at 1000 characters or fewer, while verify rejects
                // only lengths above 1000.
                if (s.toString().length <= 1000) {
                    bind.etDescription.delegate.setStrokeColor(resources.getColor(R.color.colorLightGrey))
                    bind.tvErrorDescription.visibility = View.GONE
                }
            }
        })

        bind.btnSubmit.setOnClickListener {
            trackEvent("label_submit")
            verify()
        }

        // Any focus change, gained or lost, puts the title back into the normal style.
        bind.etTitle.setOnFocusChangeListener { _, _ ->
            bind.etTitle.setFlag(MaterialEditText.Style.NORMAL, false)
        }
    }

    /**
     * Cancelling the picker leaves the form unchanged.
     */
    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (!result.isNullOrEmpty()) {
            // Only the first picked item is used, since selectImage asks for single selection.
            result[0].apply {
                val imagePath = this.availablePath
                // Content and http paths are already URIs, and any other path is treated as a
                // local file.
                val imageUri = if (PictureMimeType.isContent(imagePath) || PictureMimeType.isHasHttp(
                        imagePath
                    )) Uri.parse(imagePath)
                else Uri.fromFile(File(imagePath))

                val bitmap =
                    MediaStore.Images.Media.getBitmap(this@SuggestQuickpollActivity.contentResolver, imageUri)

                val baos = ByteArrayOutputStream()
                // Re-encodes the image as JPEG at quality 100. The size limit below applies to
                // these bytes, not to the picked file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val image_b = baos.toByteArray()
                // The limit is 5*1024*1024 = 5,242,880 bytes. A larger image shows a dialog and is
                // not uploaded.
                if (image_b.size > 5*1024*1024) {
                    showDialog(R.string.error_form_upload_photo, R.string.label_close, onClickPositiveButton = {
                    })
                } else {
                    val prefix = "data:image/jpeg;base64,"
                    // Base64.DEFAULT wraps its output with line breaks, and the result is prefixed
                    // to form a JPEG data URI.
                    val base64ImageString = prefix + Base64.encodeToString(image_b, Base64.DEFAULT).toString()
                    uploadFile("CLIENT_QUICKPOLL", base64ImageString, bitmap)
                }
            }
        }
    }

    /**
     * Empty here, so nothing is requested unless a subclass overrides it.
     */
    open fun requestPermissions() {
    }

    fun selectImage() {
        // Opens an image-only gallery in single-selection mode, and the picked result comes back
        // to this activity's onResult or onCancel.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setLanguage(language)
            .setSelectionMode(1)
            .setImageEngine(GlideEngine)
            .forResult(this@SuggestQuickpollActivity)
    }
}
