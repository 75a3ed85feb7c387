/*
 * Shows a quick poll's vote or result page: a VoteFragment holds the poll itself, a CommentAdapter
 * tree of root comments, replies and footers lists the comments below it, and a popup offers
 * sharing. initView reads the poll id, status and direction from the launching intent, builds the
 * share link and wires the adapter's item clicks. initEvent subscribes to profile and vote events
 * on ChannelScope, sets up the Facebook share callback and requests the first comment page and the
 * comment permission. Each VoteEvent updates the shared flags answered, isFinish and actual, which
 * decide which buttons appear and whether likes and replies are allowed. Network calls return
 * CommentViewModel flows that observer functions collect in lifecycleScope, and onDestroy
 * unregisters the event subscriptions.
 */
package com.lorlezo.rentelix.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lorlezo.shared.data.SNS
import com.lorlezo.shared.data.SyncProfileEvent
import com.lorlezo.shared.data.VoteEvent
import com.lorlezo.shared.eventbus.ChannelScope
import com.lorlezo.shared.ui.dialog.SharePopup
import com.lorlezo.shared.ui.fragment.VoteFragment
import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.data.node.ChildNode
import com.lorlezo.rentelix.data.node.RootFooterNode
import com.lorlezo.rentelix.data.node.RootNode
import com.lorlezo.rentelix.databinding.ActivityVoteResultBinding
import com.lorlezo.rentelix.ui.adapter.CommentAdapter
import com.lorlezo.rentelix.ui.dialog.CommentDialog
import com.lorlezo.rentelix.viewmodel.CommentViewModel
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.core.UriRequest
import dagger.hilt.android.AndroidEntryPoint
import com.lxj.xpopup.XPopup
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

/**
 * votes Activity
 */
@AndroidEntryPoint
class VoteResultActivity :
    Hilt_VoteResultActivity<ActivityVoteResultBinding>(),
    View.OnClickListener,
    SharePopup.OnItemClickListener,
    FacebookCallback<Sharer.Result>, CommentDialog.OnTextSendListener {

    override fun getPageName(): String = "quickpoll_vote"

    /**
     * The text button inside the comment popup, found once when showPopup first builds it and then
     * relabelled on each call as delete or report.
     */
    private var button: TextView? = null

    /**
     * Created in initView; the tv_vote click calls postVote on it, so it must be set before that
     * button can be tapped.
     */
    private lateinit var fragment: VoteFragment

    /**
     * Built once by createSharePopupView and kept for reuse, because the popup is not destroyed on
     * dismiss.
     */
    private var sharePopupView: SharePopup? = null

    /**
     * Created on the first showPopup call and reused for every later comment menu.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Copied from the latest VoteEvent; while true, taps on like buttons are ignored.
     */
    private var isFinish = false

    /**
     * Copied from the latest VoteEvent; the reply dialog opens only when true, and it picks the
     * hint of the new-comment dialog.
     */
    private var answered = false

    /**
     * Target of the next reply: a RootNode (for a tapped reply, its parent root), or null for a
     * new top-level comment; postComment reads it.
     */
    private var commentObj: BaseNode? = null

    /**
     * User id of the comment being replied to, or null for a new top-level comment.
     */
    private var replyObjId: String? = null

    /**
     * Created in initEvent and fed every activity result, so the share dialog's callback (this
     * activity) gets the outcome; it must exist before onActivityResult runs.
     */
    lateinit var callbackManager: CallbackManager

    private lateinit var shareDialog: ShareDialog

    val mAdapter: CommentAdapter by lazy { CommentAdapter() }

    /**
     * Taken from the deep link's quickpollid query parameter, else from the content_identifier
     * extra; empty when neither is present.
     */
    var qid = ""
    /**
     * Read from the deep link's status query parameter and passed to VoteFragment.
     */
    private var status = ""

    /**
     * CREATED_AT for the latest tab, LIKE_COUNT for the popular tab; sent as the sort field of
     * top-level comment pages.
     */
    var sortKey: String = "CREATED_AT"

    /**
     * UTC timestamp taken in initView and taken again on each tab switch; sent as end_time with
     * every comment request, reply pages included.
     */
    var endTime = ""

    private val viewmodel: CommentViewModel by viewModels()

    /**
     * title, description, imageUrl and actual come from the latest VoteEvent; title goes into the
     * Line share text and actual picks the vote or result share wording.
     */
    private var title = ""
    private var description = ""
    private var imageUrl = ""
    /**
     * Built in initView from qid; onItemClick may append /result to it.
     */
    private var link = ""
    private var actual = ""

    /**
     * Order matters: onItemClick treats position 0 as Line, 1 as Facebook and 2 as copying the
     * URL.
     */
    private val sns: List<SNS> by lazy {
        listOf(
            SNS(R.drawable.ic_line, getString(R.string.label_line)),
            SNS(R.drawable.ic_fb, getString(R.string.label_facebook)),
            SNS(R.drawable.ic_copy, getString(R.string.label_copy_url))
        )
    }

    /**
     * Input dialog for both new comments and replies; initEvent registers this activity as its
     * send listener, so the text comes back through onTextSend.
     */
    val commentSection: CommentDialog by lazy { CommentDialog(this, R.style.Theme_Dialog) }

    /**
     * Inflated without a parent and later cast to TextView, so the view_empty layout's root must
     * be a TextView.
     */
    private val emptyView by lazy { layoutInflater.inflate(R.layout.view_empty, null) }

    /**
     * Page of top-level comments; reset to 1 on each tab switch, with 10 comments per page.
     */
    var mPage = 1
    val mPageSize = 10

    /**
     * Gives the base activity this page's view binding, inflated from the layout inflater.
     */
    override fun getBinding(): ActivityVoteResultBinding {
        return ActivityVoteResultBinding.inflate(layoutInflater)
    }

    /**
     * Set to "result" by the extra sent from the result button; it puts the page and VoteFragment
     * into result mode.
     */
    private var direction = ""

    /**
     * Applies the default immersion bar settings; the scroll listener in initView changes them
     * later.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .init()
    }

    override fun initEvent() {
        // Sticky registration, so a SyncProfileEvent posted before this page opened is still
        // delivered; a null avatar is replaced by an empty string, and getDefaultProfilePhoto
        // supplies the placeholder from the user name.
        ChannelScope.registerSticky(this@VoteResultActivity::class.java.simpleName, null, SyncProfileEvent::class.java) { event ->
            Glide.with(this).load(event.avatar ?: "").placeholder(getDefaultProfilePhoto(event.user_name)).into(bind.ivAvatar)
        }
        // The handler only ever sets views to VISIBLE and never hides them, so a later VoteEvent
        // can add controls but cannot remove them.
        ChannelScope.register(this@VoteResultActivity::class.java.simpleName, null, VoteEvent::class.java) { event ->
            title = event.title
            description = event.description
            imageUrl = event.imageUrl
            answered = event.is_answered
            actual = event.actual
            isFinish = event.is_finished

            // Result mode shows the comments and the result button whatever the vote state is.
            if (direction == "result") {
                bind.llComment.visibility = View.VISIBLE
                bind.tvResult.visibility = View.VISIBLE
            } else {
                // Example: can_vote true, not answered, not finished and actual "vote" shows the
                // button bar, with tvVote hidden for a QUIZ; with any other actual the comments
                // and revote button show instead.
                if (event.can_vote && !event.is_answered && !event.is_finished) {
                    if (actual == "vote") {
                        bind.llButton.visibility = View.VISIBLE
                        if (event.type != "QUIZ") {
                            bind.tvVote.visibility = View.VISIBLE
                        }
                    } else {
                        bind.llComment.visibility = View.VISIBLE
                        bind.tvRevote.visibility = View.VISIBLE
                    }
                } else if (event.can_vote && event.is_answered && event.enable_comment && !event.is_finished) {
                    bind.llInput.visibility = View.VISIBLE
                }
            }

            // Header, divider and list show only when the poll allows comments.
            if (event.enable_comment) {
                bind.headerLayout.visibility = View.VISIBLE
                bind.line.visibility = View.VISIBLE
                bind.recyclerView.visibility = View.VISIBLE
            }

            // The empty-list message differs for a finished poll and an open one.
            if (event.is_finished) {
                (emptyView as TextView).setText(R.string.comment_empty_end)
            } else {
                (emptyView as TextView).setText(R.string.comment_empty_start)
            }

            // On an open poll the adapter is set active and every row is notified with payload 3,
            // so bound rows refresh through the adapter's payload path.
            if (!event.is_finished) {
                mAdapter.active(true)
                mAdapter.notifyItemRangeChanged(0, mAdapter.data.size, 3)
            }
        }

        commentSection.setmOnTextSendListener(this)

        bind.tvLatest.setOnClickListener(this)
        bind.tvPopular.setOnClickListener(this)

        bind.tvResult.setOnClickListener(this)
        bind.tvVote.setOnClickListener(this)
        // The comment input (tvComment) is enabled by the comment ban check (getUserCommentEnable).
        bind.tvRevote.setOnClickListener(this)

        // The callback manager has to exist before the dialog can register with it.
        callbackManager = CallbackManager.Factory.create()
        shareDialog = ShareDialog(this)
        shareDialog.registerCallback(callbackManager, this)

        // First page of top-level comments: an empty parent id and null nodes mark a top-level
        // request; it relies on qid and endTime already set by initView.
        getQuickpollComment(qid, mPage, mPageSize, endTime, "", sortKey, null, null)

        getUserCommentEnable()
    }

    override fun initView() {
        // The deep link parameter wins; the intent extra is only the fallback.
        qid = intent.data?.getQueryParameter("quickpollid") ?: ""

        if (qid.isEmpty()) {
            qid = intent.getStringExtra("content_identifier") ?: ""
        }

        status = intent.data?.getQueryParameter("status") ?: ""
        direction = intent.getStringExtra("direction") ?: ""

        link = "https://www.rentelix.com/quickpoll/" + qid

        // Moves the toolbar down by the status bar height because the page draws under a
        // transparent status bar; the cast needs a RelativeLayout parent.
        val params = bind.toolbar.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = ImmersionBar.getStatusBarHeight(this)
        bind.toolbar.layoutParams = params

        bind.toolbar.setOnChildClickListener(this)

        endTime = getTime()

        // Example: at scrollY 49 the bar is transparent with white icons over the header; from 50
        // on it turns white with dark icons, and switchStatus gets true only in the transparent
        // state.
        bind.nestedScrollView.setOnXScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY < 50) {
                ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .init()

                bind.toolbar.setBackgroundColor(resources.getColor(android.R.color.transparent))

                bind.toolbar.setBackImageResource(R.drawable.ic_back_white)
                bind.toolbar.setMenuImageResource(R.drawable.ic_share_white)
            } else {
                ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init()

                bind.toolbar.setBackgroundColor(resources.getColor(R.color.white))

                bind.toolbar.setBackImageResource(R.drawable.ic_back)
                bind.toolbar.setMenuImageResource(R.drawable.ic_share)
            }

            bind.toolbar.switchStatus(scrollY < 50)
        }

        // The third argument is true only when direction is "result", so the fragment opens in
        // result mode.
        fragment = VoteFragment.newInstance(qid, status, direction == "result")
        supportFragmentManager.beginTransaction().add(R.id.fragment_vote, fragment).commit()

        bind.recyclerView.layoutManager = LinearLayoutManager(this@VoteResultActivity)
        bind.recyclerView.adapter = mAdapter
        mAdapter.setEmptyView(emptyView)

        // Each branch matches two view ids, so either row layout triggers the same action.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_like, R.id.like_button_comment -> {
                    val node = mAdapter.getItem(position)

                    // A like tap is ignored on a finished poll or on the user's own comment;
                    // otherwise is_my_like picks unlike or like, and the node goes along so the
                    // observer can update that row.
                    if (node is RootNode) {
                        // cannot like when finished or my comment
                        if (!isFinish && !node.comment.is_my_comment) {
                            if (node.comment.is_my_like) {
                                cancelLike(qid, node.comment.id, node)
                            } else {
                                likeComment(qid, node.comment.id, node)
                            }
                        }
                    } else if (node is ChildNode) {
                        // cannot like when finished or my comment
                        if (!isFinish && !node.comment.is_my_comment) {
                            if (node.comment.is_my_like) {
                                cancelLike(qid, node.comment.id, node)
                            } else {
                                likeComment(qid, node.comment.id, node)
                            }
                        }
                    }
                }
                // Opens the delete or report menu under the tapped view.
                R.id.more, R.id.comment_set_top_button -> {
                    showPopup(view, mAdapter.getItem(position))
                }
                R.id.layout, R.id.comment_del_root_button -> {
                    val node = mAdapter.getItem(position)

                    // A reply to a root targets that root; a reply to a reply targets the parent
                    // root, so threads stay one level deep while replyObjId names the author of
                    // the tapped comment.
                    if (node is RootNode) {
                        replyObjId = node.comment.user_id
                        commentObj = node

                        // Without a vote the target is still stored, but no dialog opens.
                        if (answered && replyObjId != null) {
                            commentSection.setHint("@ ${node.comment.user_name}")
                            commentSection.show()
                        }
                    } else if (node is ChildNode) {
                        replyObjId = node.comment.user_id

                        commentObj = mAdapter.getItem(mAdapter.findParentNode(node))

                        if (answered && replyObjId != null) {
                            commentSection.setHint("@ ${node.comment.user_name}")
                            commentSection.show()
                        }
                    } else {
                        replyObjId = null
                        commentObj = null
                    }
                }
                // Example: reply_count 5 with 5 replies loaded expands locally and zeroes the
                // footer's remaining count; with 2 loaded it fetches the next page of 10 replies
                // from the root's currentPage.
                R.id.tv_showmore -> {
                    val item = mAdapter.getItem(position)
                    val node = mAdapter.getItem(mAdapter.findRootNode(item)) // Get RootNode object

                    if (item is RootFooterNode && node is RootNode) {
                        val lastSize = node.childNode?.size ?: 0

                        if (node.comment.reply_count == lastSize) {
                            node.isExpanded = true
                            mAdapter.showExistChildComment(node)
                            item.remainCount = 0
                            item.isExpanded = node.isExpanded

                            mAdapter.notifyItemChanged(mAdapter.getItemPosition(item))
                        } else {
                            getQuickpollComment(qid, node.currentPage, 10, endTime, node.comment.id, "", node, item)
                        }
                    }
                }
                // Collapses the thread with parentPayload 1, then resets the footer to collapsed
                // with remainCount equal to the full reply_count; the casts need a RootFooterNode
                // item whose root is a RootNode.
                R.id.lay_showmore -> {
                    val item = mAdapter.getItem(position)
                    val rootPosition = mAdapter.findRootNode(item)

                    mAdapter.apply {
                        mAdapter.expandOrCollapse(rootPosition, parentPayload = 1)
                        (item as RootFooterNode).replyCount = (mAdapter.getItem(rootPosition) as RootNode).comment.reply_count
                        item.isExpanded = false
                        item.remainCount = item.replyCount

                        mAdapter.notifyItemChanged(mAdapter.getItemPosition(item))
                    }
                }
            }
        }
    }

    /**
     * Formats the current instant as yyyy-MM-dd HH:mm:ss in UTC; Locale.US keeps the digits ASCII
     * whatever the device locale.
     */
    private fun getTime(): String {
        val cal = Calendar.getInstance()
        cal.time = Date()

        val date = cal.time
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")

        return format.format(date)
    }

    /**
     * Facebook share outcomes (cancel, success, error) are received but nothing happens.
     */
    override fun onCancel() {
    }

    override fun onSuccess(result: Sharer.Result) {
    }

    override fun onError(error: FacebookException) {
    }

    /**
     * Sends the text with whatever reply target was last stored; the tv_comment click clears it so
     * the comment is top-level.
     */
    override fun onTextSend(msg: String) {
        postComment(qid, msg, commentObj, replyObjId)
    }

    /**
     * When actual is "result", /result is appended to link only once, and it stays there for later
     * shares from this page.
     */
    override fun onItemClick(position: Int) {
        val content = if (actual == "result") {
            // append the result path only once
            if (!link.endsWith("/result")) {
                link = "$link/result"
            }
            getString(R.string.quickpoll_result)
        } else {
            getString(R.string.quickpoll_vote)
        }

        when (position) {
            0 -> {
                // Title, wording and link are joined by newlines and URL-encoded as UTF-8 into
                // Line's share text parameter.
                val encode = URLEncoder.encode("[Rentelix Quickpoll]$title\n$content\n$link", "UTF-8")

                val uri = Uri.parse("https://line.me/R/share?text=$encode")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            1 -> {
                // Shares only when the dialog can show link content; otherwise the tap does
                // nothing; this inner content shadows the outer wording string.
                if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                    val content = ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(link))
                        .setShareHashtag(ShareHashtag.Builder().setHashtag("#rentelix #quickpoll").build())
                        .build()
                    shareDialog.show(content)
                }
            }
            2 -> {
                // Copies the link as plain text with a null label.
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, link)
                clipboard.setPrimaryClip(clip)
            }
            else -> {}
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Switching tab resets the page to 1 and takes a new endTime before reloading the
            // top-level comments.
            R.id.tv_latest -> {
                sortKey = "CREATED_AT"
                bind.tvLatest.setTextColor(resources.getColor(R.color.primaryColor))
                bind.tvPopular.setTextColor(resources.getColor(R.color.secondaryColor))

                mPage = 1
                endTime = getTime()
                getQuickpollComment(qid, mPage, mPageSize, endTime, "", sortKey, null, null)
            }
            R.id.tv_popular -> {
                sortKey = "LIKE_COUNT"
                mPage = 1
                endTime = getTime()
                bind.tvLatest.setTextColor(resources.getColor(R.color.secondaryColor))
                bind.tvPopular.setTextColor(resources.getColor(R.color.primaryColor))

                getQuickpollComment(qid, mPage, mPageSize, endTime, "", sortKey, null, null)
            }
            // Opens the result route with direction "result" passed in the router's intent extra
            // bundle; this page stays open under it.
            R.id.tv_result -> {
                trackEvent("quickpoll_result_button")
                val bundle = Bundle().apply {
                    putString("direction", "result")
                }
                val url = "/quickpoll/result?quickpollid=$qid&status=result"
                UriRequest(this, url)
                    .putField("com.sankuai.waimai.router.activity.intent_extra", bundle)
                    .start()
            }
            R.id.tv_back -> {
                trackEvent("quickpoll_back_to_vote_button")
                finish()
            }
            // Voting is handed to the embedded fragment.
            R.id.tv_vote -> {
                trackEvent("quickpoll_vote_button")
                fragment.postVote()
            }
            // Opens the vote route and closes this page.
            R.id.tv_revote -> {
                val url = "/quickpoll/result?quickpollid=$qid&status=vote"
                UriRequest(this, url).start()
                finish()
            }
            // Clears any reply target so the next sent text becomes a top-level comment.
            R.id.tv_comment -> {
                val hint = if (answered) getString(R.string.add_comment) else getString(R.string.leave_comment_before_vote)

                commentObj = null
                replyObjId = null
                commentSection.setHint(hint)
                commentSection.show()
            }
            else -> {}
        }
    }

    /**
     * Example: user name "Alice" gives code 65, 65 mod 6 = 5, plus 1 = 6, so ic_avatar6; a null or
     * empty name gives 0, so ic_avatar1.
     */
    private fun getDefaultProfilePhoto(userName: String?): Int {
        val randomSeed: Int = (userName?.firstOrNull()?.code ?: 0).mod(6).plus(1)
        return when (randomSeed) {
            1 -> R.drawable.ic_avatar1
            2 -> R.drawable.ic_avatar2
            3 -> R.drawable.ic_avatar3
            4 -> R.drawable.ic_avatar4
            5 -> R.drawable.ic_avatar5
            6 -> R.drawable.ic_avatar6
            else -> R.drawable.ic_avatar1
        }
    }

    /**
     * The toolbar's share menu opens the cached share popup.
     */
    override fun onMenu() {
        val popup = createSharePopupView(sns)
        popup?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded first so Facebook share results reach the share dialog callback.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        // Request code 100 comes from the report screen that showPopup starts; on success the
        // reported comment leaves the list.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val commentId = data?.getStringExtra("commentId") ?: ""
            val item = mAdapter.findNoteByCommentId(commentId)
            val position = mAdapter.getItemPosition(item)

            // If the comment is not in the list, nothing is removed and no toast shows.
            if (position == -1) {
                return
            }

            when (item) {
                is ChildNode -> {
                    mAdapter.data.removeAt(position)
                    mAdapter.notifyItemRemoved(position)
                }
                is RootNode -> {
                    // Example: a root at 4 with replies at 5 and 6 and its footer at 7 removes
                    // rows 4 to 7 together; if no footer follows, removal runs to the end of the
                    // list.
                    val size = mAdapter.data.size

                    val list = mutableListOf<BaseNode>()
                    for (i in position until size) {
                        val entity = mAdapter.getItem(i)
                        list.add(entity)

                        if (entity is RootFooterNode) {
                            break
                        }
                    }

                    mAdapter.data.removeAll(list)
                    mAdapter.notifyItemRangeRemoved(position, list.size)
                }
            }

            showToast(R.string.report_success)
        }
    }

    /**
     * Unregisters by class simple name, the same key both registrations used.
     */
    override fun onDestroy() {
        super.onDestroy()

        ChannelScope.unregister(this@VoteResultActivity::class.java.simpleName)
    }

    /**
     * On the first call the popup is built and registered with XPopup so it is kept after dismiss
     * and does not close on an outside touch; later calls return the same instance.
     */
    private fun createSharePopupView(sns: List<SNS>): SharePopup? {
        if (sharePopupView == null) {
            sharePopupView = SharePopup(this, sns)
            XPopup
                .Builder(this)
                .isDestroyOnDismiss(false)
                .dismissOnTouchOutside(false)
                .asCustom(sharePopupView)
            sharePopupView?.setOnItemClickListener(this)
        }
        return sharePopupView
    }

    /**
     * The view model's flow is collected in lifecycleScope by observeLikeComment, which gets the
     * node it may update.
     */
    private fun likeComment(quickpollId: String, commentId: String, node: BaseNode) {
        val flow = viewmodel.likeComment(quickpollId, commentId)
        lifecycleScope?.launch {
            observeLikeComment(this@VoteResultActivity, flow, this@VoteResultActivity, node)
        }
    }

    /**
     * Same pattern as likeComment, handing the flow to observeCancelLike.
     */
    private fun cancelLike(quickpollId: String, commentId: String, node: BaseNode) {
        val flow = viewmodel.cancelLike(quickpollId, commentId)
        lifecycleScope?.launch {
            observeCancelLike(this@VoteResultActivity, flow, this@VoteResultActivity, node)
        }
    }

    /**
     * The parent id is the root's id only when the target is a RootNode; a null target sends an
     * empty id, which marks a top-level comment.
     */
    private fun postComment(quickpollId: String, content: String, node: BaseNode?, userId: String?) {
        val commentId = if (node is RootNode) node.comment.id else ""
        val flow = viewmodel.postComment(quickpollId, content, commentId, userId)
        lifecycleScope?.launch {
            observeComments(this@VoteResultActivity, flow, node)
        }
    }

    /**
     * Serves both top-level pages (empty parent, null nodes) and reply pages (root id, root and
     * footer nodes); null ids become empty strings, and the page number also goes to the observer.
     */
    internal fun getQuickpollComment(quickpollId: String?, page: Int, page_size: Int, end_time: String, parent_id: String?, sort_field: String, node: RootNode?, footerNode: RootFooterNode?) {
        val flow = viewmodel.getQuickpollComment(quickpollId ?: "", page, page_size, end_time, parent_id ?: "", sort_field, locale)
        lifecycleScope?.launch {
            observeQuickpollComment(
                this@VoteResultActivity,
                flow,
                this@VoteResultActivity,
                parent_id ?: "",
                node,
                page,
                footerNode,
                quickpollId ?: ""
            )
        }
    }

    /**
     * Asks whether this user may comment; observeUserCommentEnable handles the answer.
     */
    private fun getUserCommentEnable() {
        val flow = viewmodel.getUserCommentEnable()
        lifecycleScope?.launch {
            observeUserCommentEnable(this@VoteResultActivity, flow, this@VoteResultActivity)
        }
    }

    /**
     * Internal so code outside this class can start a delete; observeDeleteComment gets the node
     * to act on.
     */
    internal fun deleteComment(quickpollId: String, commentId: String, node: BaseNode) {
        val flow = viewmodel.deleteComment(quickpollId, commentId)
        lifecycleScope?.launch {
            observeDeleteComment(this@VoteResultActivity, flow, this@VoteResultActivity, node)
        }
    }

    /**
     * Each call relabels the shared button and replaces its click handler, so the handler always
     * acts on the node that was tapped last.
     */
    private fun showPopup(v: View, node: BaseNode) {
        if (popupWindow == null) {
            val rootView = LayoutInflater.from(this).inflate(R.layout.layout_popup_btn, null, false)
            button = rootView.findViewById(R.id.pop_window_btn2)

            popupWindow = PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow?.setBackgroundDrawable(getDrawable(android.R.drawable.picture_frame))
        }

        // For node types other than root or reply this stays false, so the menu offers report with
        // an empty comment id.
        var isMyComment = false

        when (node) {
            is RootNode -> {
                isMyComment = node.comment.is_my_comment
            }
            is ChildNode -> {
                isMyComment = node.comment.is_my_comment
            }
        }

        if (isMyComment) {
            button?.text = getString(R.string.delete)
            val drawable = resources.getDrawable(R.drawable.delete)
            // setCompoundDrawables draws nothing without bounds, so bounds are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            button?.setCompoundDrawables(null, null, drawable, null)
        } else {
            button?.text = getString(R.string.report)
            val drawable = resources.getDrawable(R.drawable.ic_report)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            button?.setCompoundDrawables(null, null, drawable, null)
        }

        button?.setOnClickListener {
            if (isMyComment) {
                confirmDialog(node)
            } else {
                var commentId = ""
                when (node) {
                    is RootNode -> {
                        commentId = node.comment.id
                    }
                    is ChildNode -> {
                        commentId = node.comment.id
                    }
                }

                val intent = Intent(this@VoteResultActivity, ReportCommentActivity::class.java)
                intent.putExtra("qid", qid)
                intent.putExtra("commentId", commentId)
                // Request code 100 is matched in onActivityResult to remove the reported comment.
                startActivityForResult(intent, 100)
            }
            popupWindow?.dismiss()
        }
        popupWindow?.showAsDropDown(v)
        return
    }

    /**
     * Asks for confirmation with two message lines joined by a newline; ConfirmDialogAction
     * receives the node and this activity.
     */
    private fun confirmDialog(node: BaseNode) {
        showDialog(
            "${getString(R.string.delete_comment_msg)}\n${getString(R.string.delete_comment_msg_second)}",
            R.string.delete,
            -1,
            R.string.cancel,
            false,
            ConfirmDialogAction(node, this@VoteResultActivity)
        )
    }
}
