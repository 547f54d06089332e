/*
 * Shows the user's posts in three tabs: all, approved and not approved. Each tab is a
 * MyDynamicManagerTypeFragment built from one of the companion type constants. initViewPager
 * styles the TabLayout, creates the fragments in the same order as titleArray, hands both to
 * CustomPagerAdapter and links the tabs to the ViewPager. onCreate calls it once, after inflating
 * the binding.
 */
package com.syravio.user

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.common.CustomPagerAdapter
import com.syravio.databinding.ActivityDynamicManagerBinding
import com.syravio.user.fragment.MyDynamicManagerTypeFragment

class MyDynamicManagerActivity : BaseActivity() {

    /**
     * These type codes are passed to newInstance, and their order matches the tab titles and pager
     * positions 0, 1 and 2.
     */
    companion object {
        const val typeAll = 0
        const val typePass = 1
        const val typeUnPass = 2
    }

    private lateinit var binding: ActivityDynamicManagerBinding
    private val titleArray = arrayOf("全部", "已审核", "未审核")
    /**
     * Filled only by initViewPager, which must run once so the list stays at three entries.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList(3)


    private fun initViewPager() {
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        binding.tabLayout.setInlineLabel(true)
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.primary))
        binding.tabLayout.setTabTextColors(
            ContextCompat.getColor(this, R.color.text_noSelected),
            ContextCompat.getColor(this, R.color.primary)
        )
        binding.tabLayout.isTabIndicatorFullWidth = false

        fragmentList.add(MyDynamicManagerTypeFragment.newInstance(typeAll))
        fragmentList.add(MyDynamicManagerTypeFragment.newInstance(typePass))
        fragmentList.add(MyDynamicManagerTypeFragment.newInstance(typeUnPass))
        val adapter = CustomPagerAdapter(supportFragmentManager, fragmentList, titleArray)
        binding.viewPager.adapter = adapter
        // With a limit of 3, all three pages stay alive once created, so switching tabs does not
        // rebuild them.
        binding.viewPager.offscreenPageLimit = fragmentList.size
        binding.viewPager.setCurrentItem(0, false)
        // With false, the tabs are built once from the adapter's titles and are not rebuilt if the
        // adapter's data changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager, false)
    }

    override fun navigationBarColor(): Int {
        return R.color.background
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDynamicManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title.text = "我的动态"
        initToolBar(binding.toolbar.toolbar)
        binding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.toolBarBackground))
        initViewPager()
    }
}
