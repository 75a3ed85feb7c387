/*
 * Shows the detail of one message. The message id from the launching intent goes to the view
 * model, and the flow it returns is collected while the activity is at least created. Loading
 * shows a spinner, errors go to the shared error handler, and success fills the title, date, HTML
 * description and category label. Links tapped inside the description are handed to whatever app
 * can view them.
 */
package com.lorlezo.shared.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lorlezo.shared.R
import com.lorlezo.shared.databinding.ActivityMyMessageContentBinding
import com.lorlezo.shared.http.ResponseResult
import com.lorlezo.shared.util.parseUTC
import com.lorlezo.shared.viewmodel.MyMessageContentViewModel
import com.gyf.immersionbar.ImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyMessageContentActivity :
    Hilt_MyMessageContentActivity<ActivityMyMessageContentBinding>()
{
    /**
     * Created lazily on first access and kept across configuration changes, so a rotation does not
     * lose the view model.
     */
    private val viewmodel by viewModels<MyMessageContentViewModel>()
    override fun getPageName(): String =
        "my_message_detail"


    override fun getBinding(): ActivityMyMessageContentBinding =
        ActivityMyMessageContentBinding.inflate(layoutInflater)

    private fun getMyMessageContent(id:String) {
        // The flow is fetched once, outside the coroutine, and then collected inside it;
        // collection is cancelled only when the activity drops below CREATED, which means when it
        // is destroyed.
        val result = viewmodel.getMyMessageContent(id)

        lifecycleScope?.launch {
            this@MyMessageContentActivity?.repeatOnLifecycle(Lifecycle.State.CREATED) {
                result.collect {
                    when {
                        it is ResponseResult.Loading -> showLoading()
                        it is ResponseResult.Error -> {
                            hideLoading()
                            handleApiError(it.exception)
                        }
                        it is ResponseResult.Success ->  {

                            hideLoading()
                            // A success with null data only hides the spinner and leaves every
                            // view unchanged.
                            it.data?.let{
                                //title
                                if(it.is_urgent){
                                    // Urgent messages get a warning sign in front of the title, so
                                    // "<b>Sale</b>" shows as "⚠️ Sale".
                                    bind.tvMessageTitle.text="⚠️ "+it.title.removeHTML()
                                }else {
                                    bind.tvMessageTitle.text = it.title.removeHTML()
                                }

                                //time
                                bind.tvDate.text=(it.created_at.parseUTC("yyyy.MM.dd"))

                                //description
                                bind.tvDescription.setHtml(it.description)
                                // Link spans react to taps only with this movement method, and
                                // those taps reach the anchor listener set in initEvent.
                                bind.tvDescription.movementMethod = LinkMovementMethod.getInstance()

                                //category
                                when(it.category){
                                    "EVENT" ->bind.tvCategory.setText(R.string.label_event)
                                    "POINTS" ->bind.tvCategory.setText(R.string.label_points)
                                    "SURVEY" ->bind.tvCategory.setText(R.string.label_survey)
                                    "ANNOUNCEMENT" ->bind.tvCategory.setText(R.string.label_announcement)
                                    "OTHERS" ->bind.tvCategory.setText(R.string.label_others)
                                }


                            }


                        }
                    }

                }
            }
        }
    }

    override fun initView() {

    }
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.colorTheme)
            .init()
    }

    internal fun String.removeHTML():String{
        // The non-greedy match drops each tag on its own, so "a<br>b<i>c</i>" becomes "abc";
        // entities such as &amp; stay as written.
        return this.replace("\\<.*?\\>".toRegex(), "")
    }


    override fun initEvent() {
        bind.navigationToolbar.setOnChildClickListener(this)
        // Without this extra nothing is requested, and the screen stays empty.
        val contentIdentifier=intent.getStringExtra("content_identifier")
        contentIdentifier?.let{
            getMyMessageContent(it)
        }

        bind.tvDescription.setOnClickATagListener { widget, spannedText, href ->
            if(href != null){
                val uri = Uri.parse(href)
                try {
                    // If no app can open the URI, the exception is swallowed and the tap still
                    // counts as handled.
                    startActivity(Intent(Intent.ACTION_VIEW , uri))
                } catch (e: ActivityNotFoundException) {
                }
                return@setOnClickATagListener true
            }
            // A null href returns false, so the view's default handling takes over.
            return@setOnClickATagListener false
        }
    }
}
