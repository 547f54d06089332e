/*
 * Shows a popup of keyword suggestions above an attached view while the user types, matching the
 * text against a keyword list fetched once. The constructor starts the fetch, and parseSearchKey
 * turns the reply into SearchKeyTo entries kept in allKey. It also sets up a PublishSubject
 * pipeline that showPop feeds with each typed key. The pipeline debounces, filters and matches the
 * key, then shows or dismisses the popup and fills the adapter. Picking a suggestion passes it to
 * the listener and closes the popup.
 */
package com.syravio.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.api.ApiClient
import app.api.JobApiService
import app.punch.UserSession
import com.syravio.R
import com.syravio.databinding.DialogAiSearchKeyRecommendBinding
import com.syravio.module.common.MessageTo
import com.syravio.module.post.SearchKeyTo
import com.syravio.widget.adapter.AIKeyWordRecommendAdapter
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.lxj.xpopup.enums.PopupPosition
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AIKeyWordRecommendDialog : PartShadowPopupView {
    private lateinit var mBinding: DialogAiSearchKeyRecommendBinding
    private val mAdapter by lazy {
        AIKeyWordRecommendAdapter().apply {
            // The clicked entry is read from the adapter's current data, so it is a displayed key
            // shown by setResult, not the full original string.
            setOnItemClickListener { _, _, position ->
                listener.onItemClick(data[position])
                dismiss()
            }
        }
    }
    /**
     * Built once in showPop; later calls reuse the same popup and only push new text.
     */
    private var popupView: BasePopupView? = null
    private var parseDisposable: Disposable? = null
    /**
     * Holds the parsed keywords; it is replaced in place on the main thread whenever a parse
     * finishes.
     */
    private var allKey = arrayListOf<SearchKeyTo>()
    private var mSubject: PublishSubject<String>? = null
    private var attachView: View? = null
    private var listener: OnItemClickListener

    constructor(
        context: Context,
        attachView: View,
        listener: OnItemClickListener
    ) : super(context) {
        this.attachView = attachView
        this.listener = listener
        // The fetch starts before the search pipeline exists, but typed text is only matched
        // against whatever allKey holds when the debounce fires.
        requestAllKey()
        initSearch()
    }

    interface OnItemClickListener {
        fun onItemClick(item: String)
    }

    private fun initSearch() {
        mSubject = PublishSubject.create()
        mSubject?.let {
            // Only the last text within 300 ms is matched, and blank text is dropped, so the popup
            // stays as it was for an emptied field.
            it.debounce(300, TimeUnit.MILLISECONDS)
                .filter { text -> !text.isNullOrBlank() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap rxjava@{ key ->
                    // 开始匹配关键词
                    val result = allKey.filter { s -> s.original.contains(key) }
                    // Matching is on the original string, while the emitted list holds the key
                    // part, which becomes the adapter's display text.
                    return@rxjava Observable.just(key to result.map { s -> s.key })
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (attachView == null || context == null) return@subscribe
                    // The matched list is never null, so no match closes an open popup and any
                    // match opens it if needed.
                    if (it.second?.isEmpty() == true) {
                        if (isShow) dismiss()
                    } else {
                        if (!isShow) show()
                        mAdapter.setResult(it.first, it.second)
                    }
                }, { Timber.e(it) })
        }
    }

    @SuppressLint("CheckResult")
    private fun parseSearchKey(list: List<String>?) {
        if (list.isNullOrEmpty()) return
        // Disposing the earlier parse stops an older reply from overwriting allKey after a newer
        // one.
        parseDisposable?.dispose()
        parseDisposable = Observable.just(list)
            .subscribeOn(Schedulers.io())
            .map { mList ->
                return@map mList.map { s ->
                    return@map if (s.contains("?")) {
                        val original = s
                        // For "a?b" the parts are "a" and "b", giving an entry with both parts.
                        // "a?" drops its empty tail and gives one part, and "a?b?c" gives three;
                        // both fall back to the whole string with no second part.
                        val parts = s.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (parts.size == 2) SearchKeyTo(original, parts[0], parts[1]) else SearchKeyTo(
                            original,
                            original,
                            null
                        )
                    } else SearchKeyTo(s, s, null)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                allKey.clear()
                allKey.addAll(it)
            }, {
                Timber.e(it)
            })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ai_search_key_recommend
    }

    /**
     * Company users get the tipsTab list and others get tips. A failed or empty reply leaves
     * allKey as it was, so a first failure means no match can ever show.
     */
    private fun requestAllKey() {
        val data =
            if (UserSession.getInstance().isCompanyType) ApiClient.createService(JobApiService::class.java).tipsTab
            else ApiClient.createService(JobApiService::class.java).tips
        data.enqueue(object : Callback<MessageTo<List<String>>> {
            override fun onResponse(
                call: Call<MessageTo<List<String>>>,
                response: Response<MessageTo<List<String>>>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    parseSearchKey(response.body()?.data)
                }
            }

            override fun onFailure(
                call: Call<MessageTo<List<String>>>,
                t: Throwable
            ) {
            }
        })
    }

    override fun beforeDismiss() {
        super.beforeDismiss()
        // Clearing the list on dismiss keeps stale suggestions from flashing when the popup is
        // shown again.
        mAdapter.setList(emptyList())
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogAiSearchKeyRecommendBinding.bind(popupImplView)
        mBinding.recyclerView.adapter = mAdapter
        // The footer only closes the popup; no item is reported.
        mBinding.footerView.setOnClickListener { dismiss() }
    }

    fun showPop(key: String) {
        // The popup is touch-through, takes no focus and ignores touches on attachView, so the
        // user keeps typing in the field underneath.
        if (popupView == null) {
            popupView = com.lxj.xpopup.XPopup.Builder(context)
                .atView(attachView)
                .notDismissWhenTouchInView(attachView)
                .isViewMode(true)
                .isTouchThrough(true)
                .isRequestFocus(false)
                .moveUpToKeyboard(false)
                .popupPosition(PopupPosition.Top)
                .asCustom(this)
        }
        Timber.e("key1:$key")
        // Sending the key only feeds the pipeline; showing happens in the subscriber once matches
        // exist.
        mSubject?.onNext(key)
    }

}
