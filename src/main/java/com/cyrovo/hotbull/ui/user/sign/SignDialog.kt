/*
 * Shows the new-user sign-in days from a NewSignResponse.Data passed in the "data" argument, as
 * two rows of four cards. init draws that data first. The sign button then either asks
 * SignViewModel to sign or, once today is signed, switches the main tab and closes. Each
 * successful sign redraws the rows from the returned data and posts "refresh_task" so other
 * listeners are notified.
 */
package com.cyrovo.hotbull.ui.user.sign

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyrovo.common.base.BaseDialogFragment
import com.cyrovo.common.extension.gone
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.extension.visible
import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.common.view.BottomBar
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.api.response.NewSignResponse
import com.cyrovo.hotbull.databinding.DialogSignBinding
import com.cyrovo.hotbull.utils.DrawableUtils

class SignDialog :
    BaseDialogFragment<SignViewModel, DialogSignBinding>() {
    companion object {
        fun newInstance(): SignDialog {
            return SignDialog()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_sign
    }

    /**
     * Mirrors isSignedToday from the last setData call and decides what the sign button does; it
     * stays false until data is drawn.
     */
    var signToday = false
    override fun init(savedInstanceState: Bundle?) {
        LogUtils.d("initdialog")
        mIsCancelable = true
        mHeight = 1F
        mWidth = 1F

        // The cast is non-null, so the dialog must be given a serializable NewSignResponse.Data
        // under "data"; newInstance alone does not supply it.
        val data = arguments?.getSerializable("data") as NewSignResponse.Data
        setData(data)
        // The server's reply to sign() replaces the whole view, so the counter, card states and
        // button text follow the new day.
        mViewModel.signSuccess.observe(this) {
            showToast(R.string.sign_success)
            setData(it)
            LiveEventBus.get<String>("refresh_task").post("")
        }

        setOnClickListener(mBinding.ivClose, mBinding.tvSign) {
            when (it.id) {
                R.id.iv_close -> dismiss()
                R.id.tv_sign -> {
                    if (!signToday) {
                        mViewModel.sign()
                    } else {
                        LiveEventBus.get<Int>("switch_fragment").post(BottomBar.MENU1)
                        dismiss()
                    }
                }
            }
        }
        // Once the dialog exists this overrides the earlier mIsCancelable = true and stops outside
        // touches from closing it, leaving the close icon as the way out.
        dialog?.let {
            it.setCanceledOnTouchOutside(false)
            mIsCancelable = false
        }
    }

    private fun setData(data: NewSignResponse.Data) {
        // setData runs again after each successful sign, so both rows are cleared first; otherwise
        // the cards would be appended a second time.
        mBinding.llSignView1.removeAllViews()
        mBinding.llSignView2.removeAllViews()
        var redSign = 0
        // extra empty entry fills the eighth slot of the second row
        data.configUserNewSign.add(NewSignResponse.Data.ConfigUserNewSign())
        data.configUserNewSign.forEach {
            if (it.status == "1") {
                redSign++
            }
        }
        // Seven signed entries mark the user as no longer new.
        if (redSign == 7) {
            UserInfoUtils.isNewer = false
        }

        mBinding.tvSignDay.text = StringUtils.getString(R.string.signed_day, redSign)
        // List positions 0..3 become days 1..4 in the first row and positions 4..7 become days
        // 5..8 in the second, so the list needs at least eight entries. With seven from the
        // server, the appended blank entry is day 8.
        for (index in 0..3) {
            addSignView(data.configUserNewSign[index], index + 1, data.registeredDays, mBinding.llSignView1)
        }
        for (index in 0..3) {
            addSignView(data.configUserNewSign[index + 4], index + 5, data.registeredDays, mBinding.llSignView2)
        }
        signToday = data.isSignedToday == "1"
        if (signToday) {
            mBinding.tvSign.text = StringUtils.getString(R.string.watch_video_more)
        }
    }

    private fun addSignView(
        bean: NewSignResponse.Data.ConfigUserNewSign,
        index: Int,
        registeredDays: String,
        viewParent: LinearLayout
    ) {
        val view = LayoutInflater.from(requireActivity())
            .inflate(R.layout.item_sign_in, viewParent, false)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val ivRedBag = view.findViewById<ImageView>(R.id.iv_bg)
        val value = view.findViewById<TextView>(R.id.tv_value)
        val ivIgnored = view.findViewById<ImageView>(R.id.iv_invalid)
        // registeredDays must parse as an integer; it is the current day number compared with each
        // card's index.
        val today = registeredDays.toInt()
        // Day 8 is the padding slot: its picture, coin value and label are hidden, leaving an
        // empty card in the eighth position.
        if (index == 8) {
            ivRedBag.gone()
            value.gone()
            tvContent.gone()
        } else {
            value.text = bean.coinsBase
            tvContent.text = StringUtils.getString(R.string.day_index, index)

            // Signed days and past days get the gray bag; today and later unsigned days stay red.
            if (bean.status == "1" || index < today) {
                ivRedBag.setImageResource(R.mipmap.icon_sign_gray)
            } else {
                ivRedBag.setImageResource(R.mipmap.icon_sign_red)
            }

            // Example with registeredDays "3": an unsigned day 3 reads as today and stays red, and
            // a signed day 3 shows the signed label and icon. Day 2 with status "0" falls to the
            // next branch and is marked as missed.
            if (today == index) {
                if (bean.status == "1") {
                    tvContent.text = StringUtils.getString(R.string.signed)
                    DrawableUtils.setDrawableLeft(
                        tvContent,
                        requireActivity().getDrawable(R.mipmap.icon_signed)!!
                    )
                } else {
                    tvContent.text = StringUtils.getString(R.string.today)
                }
            } else if (today > index && bean.status == "0") {
                ivIgnored.visible()
                tvContent.text = StringUtils.getString(R.string.sign_lost)
            }
        }


        // The card was inflated with attachToRoot false, so it is added only here, in call order.
        viewParent.addView(view)
    }
}
