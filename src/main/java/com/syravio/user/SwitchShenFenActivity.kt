/*
 * Shows the user's current identity, company or job seeker, and offers to switch to the other
 * identity or to apply for it. onCreate inflates the binding and sets up the white toolbar, then
 * initView does the rest. initView loads the avatar from the "face" extra and picks the label
 * texts from UserSession flags. Its click listener reads the same flags again, then shows
 * SwitchCompanyDialog, opens a registration screen, or switches the type in place and posts
 * CHANGE_SHEN_FEN. Every path except the dialog closes this screen at once.
 */
package com.syravio.user

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import app.punch.UserSession

import org.greenrobot.eventbus.EventBus

import com.bumptech.glide.Glide
import com.syravio.R
import com.syravio.base.BaseActivity
import com.syravio.databinding.ActivitySwitchShenFenBinding
import com.syravio.job.CompanyRegActivity
import com.syravio.job.ResumeRegActivity
import com.syravio.module.event.Event
import com.syravio.module.event.EventCode
import com.syravio.widget.dialog.SwitchCompanyDialog

import com.lxj.xpopup.XPopup

class SwitchShenFenActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySwitchShenFenBinding

    override fun navigationBarColor(): Int = R.color.white

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySwitchShenFenBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initToolBar(mBinding.toolbar.toolbar)
        mBinding.toolbar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        mBinding.toolbar.title.text = "切换身份"
        initView()
    }

    /**
     * Must run after onCreate assigns mBinding. isCompanyType picks the current-identity wording,
     * and isPersonal or isCompany picks "切换" (switch) or "申请" (apply) for the action label.
     */
    fun initView() {
        val faceUrl = intent.getStringExtra("face")
        val isCompanyType = UserSession.getInstance().isCompanyType

        if (isCompanyType) {
            // A missing "face" extra gives a null URL, so the row shows the occupation icon, which
            // is set as both placeholder and error image.
            Glide.with(this).load(faceUrl).placeholder(R.mipmap.occupation_icon_).error(R.mipmap.occupation_icon_).into(mBinding.avatar)
            mBinding.tvName.text = "您当前的身份是“企业”"
            if (UserSession.getInstance().isPersonal) {
                mBinding.tvInFacturiou.text = "切换为“求职者”身份"
            } else {
                mBinding.tvInFacturiou.text = "申请为“求职者”身份"
            }
        } else {
            Glide.with(this).load(faceUrl).placeholder(R.mipmap.default_user).error(R.mipmap.default_user).into(mBinding.avatar)
            mBinding.tvName.text = "您当前身份是“求职者”"
            if (UserSession.getInstance().isCompany) {
                mBinding.tvInFacturiou.text = "切换为“企业”身份"
            } else {
                mBinding.tvInFacturiou.text = "申请为“企业”身份"
            }
        }

        mBinding.tvInFacturiou.setOnClickListener {
            // The flags are read again at click time, so the action follows the session as it
            // stands when tapped, not when the labels were set.
            if (UserSession.getInstance().isCompanyType) {
                if (UserSession.getInstance().isPersonal) {
                    // finish is not called here but in the lambda handed to SwitchCompanyDialog,
                    // so this screen stays open until the dialog invokes it.
                    XPopup.Builder(this).asCustom(SwitchCompanyDialog(this) {
                        finish()
                    }).show()
                } else {
                    startActivity(Intent(this, ResumeRegActivity::class.java))
                    finish()
                }
            } else {
                if (UserSession.getInstance().isCompany) {
                    // switch to the existing company identity and notify listeners
                    UserSession.getInstance().setUserType(2)
                    // The type is set before posting, so subscribers that read UserSession on this
                    // event already see type 2.
                    EventBus.getDefault().post(Event(EventCode.CHANGE_SHEN_FEN, true))
                    finish()
                } else {
                    startActivity(Intent(this, CompanyRegActivity::class.java))
                    finish()
                }
            }
        }
        // Closes the screen without changing the identity.
        mBinding.sub.setOnClickListener { finish() }
    }
}
