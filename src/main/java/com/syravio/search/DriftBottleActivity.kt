/*
 * Shows up to four floating bottle GIFs at random, non-overlapping spots and opens a post detail
 * screen when one is tapped. onCreate resets the shared DriftBottleQueue, starts the GIF loads and
 * sends a count request. Once the imageSecond GIF is ready, its size sets the placement ranges and
 * triggers the first layout. refresh places the bottles in order, checks each against the earlier
 * visible ones through isOver, and keeps at least one shown. Tapping a bottle takes the next queue
 * item, hides that bottle and lays out a new set once none are visible.
 */
package com.syravio.search

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import app.api.ApiClient
import app.api.JobApiService
import app.common.DriftBottleQueue
import app.punch.UserSession

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivityDriftBottleBinding
import com.syravio.module.common.MessageTo
import com.syravio.module.job.DriftBottleItemTo
import com.syravio.widget.dialog.DriftBottleHistoryDialog
import com.lxj.xpopup.core.BasePopupView

import com.bumptech.glide.request.transition.Transition

import com.lxj.xpopup.XPopup

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Deprecated("废弃ID: 975")
class DriftBottleActivity : BaseActivity() {
    /**
     * Set in onCreate before initView runs, since every other method reads the views through it.
     */
    private lateinit var mBinding: ActivityDriftBottleBinding
    private val api: JobApiService by lazy { ApiClient.createService(JobApiService::class.java) }

    /**
     * Built on first use by the history button, then reused by mShowHistoryDialog on each later
     * tap.
     */
    private val mHistoryDialog: DriftBottleHistoryDialog by lazy { DriftBottleHistoryDialog(this) }
    private val mShowHistoryDialog: BasePopupView by lazy { XPopup.Builder(this).asCustom(mHistoryDialog) }

    /**
     * widthRange and heightRange are the largest translation offsets a bottle may get. They keep
     * these defaults of 10 until initData measures the GIF, so a manual refresh before then stays
     * near the top-left corner.
     */
    private var widthRange: Int = 10
    private var heightRange: Int = 10
    /**
     * Bottle size serves as the overlap box in isOver and is replaced by the GIF's intrinsic size
     * in initData.
     */
    private var bottleWidth: Int = 340
    private var bottleHeight: Int = 240
    /**
     * Cap on position draws per bottle in randomView; a bottle that reaches it is hidden.
     */
    private val MAX_RANDOM: Int = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityDriftBottleBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Resets the queue on every launch, before any bottle can be tapped and polled.
        DriftBottleQueue.getInstance().reset()
        initView()
        requestStatistics()
    }

    /**
     * Runs once, from the imageSecond load only; the other bottles load the same resource, so its
     * size stands for all of them.
     */
    private fun initData(resource: GifDrawable) {
        // 只刷新一次，其它图片参考该图片的尺寸
        val width: Int = ScreenUtils.getAppScreenWidth()
        // Example: width 1080 gives (1080 * 2.165333 * 0.365).toInt() = 853, so a 340x240 GIF
        // leaves widthRange 740 and heightRange 613.
        val height: Int = (width * 2.165333 * 0.365).toInt()

        bottleWidth = resource.intrinsicWidth
        bottleHeight = resource.intrinsicHeight

        widthRange = width - bottleWidth
        heightRange = height - bottleHeight

        // Clamped so Math.random() * range in randomView never yields a negative offset when the
        // GIF is larger than the area.
        if (widthRange < 0) {
            widthRange = 0
        }
        if (heightRange < 0) {
            heightRange = 0
        }

        // Lays out bottles only if none are visible yet.
        doAutoRefresh()
    }

    private fun initView() {
        val mBottleRes: Int = R.mipmap.ic_drift_bottle
        // imageSeventh only plays its GIF; it takes no clicks and does not feed the sizing.
        Glide.with(mBinding.imageSeventh)
            .asGif()
            .load(R.mipmap.ic_drift_bottle_gif)
            .into(object: CustomTarget<GifDrawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    mBinding.imageSeventh.setImageDrawable(resource)
                    resource.start()
                }
            })

        Glide.with(mBinding.imageSecond)
            .asGif()
            .load(mBottleRes)
            .into(object: CustomTarget<GifDrawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    mBinding.imageSecond.setImageDrawable(resource)
                    resource.start()
                    initData(resource)
                }
            })

        Glide.with(mBinding.imageThird)
            .asGif()
            .load(mBottleRes)
            .into(object: CustomTarget<GifDrawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    mBinding.imageThird.setImageDrawable(resource)
                    resource.start()
                }
            })

        Glide.with(mBinding.imageFourth)
            .asGif()
            .load(mBottleRes)
            .into(object: CustomTarget<GifDrawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    mBinding.imageFourth.setImageDrawable(resource)
                    resource.start()
                }
            })

        Glide.with(mBinding.imageFifth)
            .asGif()
            .load(mBottleRes)
            .into(object: CustomTarget<GifDrawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    mBinding.imageFifth.setImageDrawable(resource)
                    resource.start()
                }
            })

        // The history button appears only for a logged-in session, and its click listener is set
        // below either way.
        mBinding.buttonFirst.setVisibility(if (UserSession.getInstance().isLoggedIn()) View.VISIBLE else View.GONE)
        mBinding.imageSixth.setOnClickListener(View.OnClickListener { finish() })
        // Reshuffles all four bottles even while some are still visible.
        mBinding.buttonSecond.setOnClickListener(View.OnClickListener { refresh() })
        mBinding.imageSecond.setOnClickListener(View.OnClickListener { view: View -> doOpenBottle(view) })
        mBinding.imageThird.setOnClickListener(View.OnClickListener { view: View -> doOpenBottle(view) })
        mBinding.imageFourth.setOnClickListener(View.OnClickListener { view: View -> doOpenBottle(view) })
        mBinding.imageFifth.setOnClickListener(View.OnClickListener { view: View -> doOpenBottle(view) })
        mBinding.buttonFirst.setOnClickListener(View.OnClickListener { mShowHistoryDialog.show() })
    }

    /**
     * Tests a candidate point against the bottles placed before bottle number index, using only
     * visible ones. Index 0 checks nothing, so the first bottle never retries.
     */
    private fun isOver(index: Int, x: Float, y: Float): Boolean {
        if (index >= 1 && mBinding.imageSecond.getVisibility() == View.VISIBLE) {
            val bottle1Tx: Float = mBinding.imageSecond.getTranslationX()
            val bottle1Ty: Float = mBinding.imageSecond.getTranslationY()
            // Example: a placed bottle at (100, 50) and a candidate at (300, 200) with size
            // 340x240 give 200 < 340 and 150 < 240, so it counts as overlap.
            if ((Math.abs(x - bottle1Tx) < bottleWidth) && (Math.abs(y - bottle1Ty) < bottleHeight)) {
                return true
            }
        }
        if (index >= 2 && mBinding.imageThird.getVisibility() == View.VISIBLE) {
            val bottle2Tx: Float = mBinding.imageThird.getTranslationX()
            val bottle2Ty: Float = mBinding.imageThird.getTranslationY()
            if ((Math.abs(x - bottle2Tx) < bottleWidth) && (Math.abs(y - bottle2Ty) < bottleHeight)) {
                return true
            }
        }
        if (index >= 3 && mBinding.imageFourth.getVisibility() == View.VISIBLE) {
            val bottle3Tx: Float = mBinding.imageFourth.getTranslationX()
            val bottle3Ty: Float = mBinding.imageFourth.getTranslationY()
            if ((Math.abs(x - bottle3Tx) < bottleWidth) && (Math.abs(y - bottle3Ty) < bottleHeight)) {
                return true
            }
        }
        if (index >= 4 && mBinding.imageFifth.getVisibility() == View.VISIBLE) {
            val bottle4Tx: Float = mBinding.imageFifth.getTranslationX()
            val bottle4Ty: Float = mBinding.imageFifth.getTranslationY()
            if ((Math.abs(x - bottle4Tx) < bottleWidth) && (Math.abs(y - bottle4Ty) < bottleHeight)) {
                return true
            }
        }
        return false
    }

    /**
     * Draws positions until one clears the earlier bottles or the cap is hit. It then moves the
     * view and returns whether it was shown.
     */
    private fun randomView(from: Int, view: View): Boolean {
        var x: Float = 0.0f // 初始化变量
        var y: Float = 0.0f // 初始化变量
        var ret: Boolean = true
        var count: Int = 0

        // 随机找一个可用的位置
        do {
            // Each draw lies in [0, widthRange) by [0, heightRange), as Math.random() is below 1.
            x = (Math.random() * widthRange).toFloat()
            y = (Math.random() * heightRange).toFloat()

            // 计数+1
            count++

            // 超过指定的循环次数，停止循环
            if (count >= MAX_RANDOM) {
                // The break comes before isOver tests this draw, so the 60th position is never
                // checked and the bottle ends up hidden.
                break
            }
        } while (isOver(from, x, y))

        // 超过指定的循环次数则隐藏，否则随机决定是否显示
        if (Math.random() > 0.5 && count < MAX_RANDOM) {
            ret = true
        } else {
            ret = false
        }

        // 通过设置 translation 改变瓶子的位置
        view.setTranslationX(x)
        view.setTranslationY(y)
        view.setVisibility(if (ret) View.VISIBLE else View.GONE)

        return ret
    }

    /**
     * Counts visible bottles and re-lays them all out only when the count is zero, so partly
     * opened sets stay in place.
     */
    private fun doAutoRefresh() {
        var i: Int = 0
        if (mBinding.imageSecond.getVisibility() == View.VISIBLE) i++
        if (mBinding.imageThird.getVisibility() == View.VISIBLE) i++
        if (mBinding.imageFourth.getVisibility() == View.VISIBLE) i++
        if (mBinding.imageFifth.getVisibility() == View.VISIBLE) i++
        if (i == 0) {
            refresh()
        }
    }

    /**
     * Bottles are placed in order, each passing its own index so isOver compares it only with the
     * ones placed earlier.
     */
    private fun refresh() {
        var i: Int = 0
        //随机位置
        if (randomView(0, mBinding.imageSecond)) i++
        if (randomView(1, mBinding.imageThird)) i++
        if (randomView(2, mBinding.imageFourth)) i++
        if (randomView(3, mBinding.imageFifth)) i++

        //保证至少有一个可见
        if (i > 0) return

        // Gives 0 to 3, since Math.random() is below 1. The chosen bottle is shown without an
        // overlap check, because the other three are hidden at this point.
        val index: Int = (4 * Math.random()).toInt()
        when (index) {
            0 -> {
                mBinding.imageSecond.setVisibility(View.VISIBLE)
            }

            1 -> {
                mBinding.imageThird.setVisibility(View.VISIBLE)
            }

            2 -> {
                mBinding.imageFourth.setVisibility(View.VISIBLE)
            }

            3 -> {
                mBinding.imageFifth.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Shared click handler for the four bottles; any bottle view opens the next queued item, not
     * one tied to that view.
     */
    private fun doOpenBottle(view: View) {
        //选择一个有效的瓶子
        val bottle: DriftBottleItemTo? = DriftBottleQueue.getInstance().pollNext()
        // On an empty queue the bottle stays visible and the user can tap again.
        if (bottle == null) {
            showToast("打开失败，请重试")
            return
        }

        // 隐藏被点击的瓶子
        view.setVisibility(View.GONE)

        // Passes the item's fields under string keys plus is_bottle = true for PostDetailActivity
        // to read.
        val intent: Intent = Intent(this, PostDetailActivity::class.java).apply {
            putExtra("title", bottle.apply_post)
            putExtra("jobs_id", bottle.jobs_id)
            putExtra("job7733_id", bottle.job7733_id)
            putExtra("is_bottle", true)
        }
        startActivity(intent)

        // 检查刷新
        doAutoRefresh()
    }

    private fun requestStatistics() {
        // Fire-and-forget count call; success and failure are both ignored, so it never affects
        // the screen.
        api.countDriftBottle().enqueue(object : Callback<MessageTo<Any>> {
            override fun onResponse(call: Call<MessageTo<Any>>, response: Response<MessageTo<Any>>) {
                // 忽略响应
            }

            override fun onFailure(call: Call<MessageTo<Any>>, t: Throwable) {
                // 直接吞掉
            }
        })
    }

    override fun statusBarDarkFont(): Boolean {
        return false
    }

    override fun translucentFull(): Boolean {
        return true
    }
}
