/*
 * Shows a seven-column grid of daily sign-in rewards and drives the sign-in dialog. initData asks
 * the view model to check the sign state. The signSuccess observer stores the streak and today's
 * flag in companion fields, then fills the grid. The grid's convert reads those fields to grey out
 * claimed days, highlight today's slot, compute giftCoin and open the dialog with type 1. A tap on
 * today's slot calls normalSign, and normalSignSuccess reopens the same dialog instance with the
 * result.
 */
package com.cyrovo.hotbull.ui.user.sign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.cyrovo.common.base.BaseActivity
import com.cyrovo.common.base.BaseAdapter
import com.cyrovo.common.extension.gone
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.extension.visible
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.api.response.NewSignResponse
import com.cyrovo.hotbull.databinding.ActivitySignBinding
import com.cyrovo.hotbull.databinding.ItemSignNormalBinding

class SignActivity : BaseActivity<SignViewModel, ActivitySignBinding>() {

    private val mAdapter by lazy { SignAdapter() }

    /**
     * One instance is reused, and both show paths skip showing it while it is already added.
     */
    var dialog: NormalSignDialog? = null

    /**
     * Holds the coins for today's slot as text and stays "0" until convert reaches the slot at
     * index signDays.
     */
    var giftCoin = "0"

    override fun getLayoutId() = R.layout.activity_sign
    override fun getReplaceView() = mBinding.consSign

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            autoStatusBarDarkModeEnable(true)
            init()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initData()
        initEvent()
    }

    private fun initData() {
        mBinding.recyclerView.run {
            layoutManager = GridLayoutManager(mActivity,7).apply { orientation = LinearLayoutManager.VERTICAL }
            adapter = mAdapter
        }
        mViewModel.checkNormalSign()
    }

    private fun initEvent() {
        setOnClickListener(mBinding.ivBack, mBinding.tvDesc) {
            when (it.id) {
                R.id.iv_back -> {
                    finish()
                }
            }
        }
        mViewModel.signSuccess.observe(this, Observer {
            val configSign = it.configSign
            mBinding.tvTip.text = configSign.rule
            // signDays and todaySign must be set before setNewData below, because convert reads
            // them to choose each item's state. A missing userSign or days gives a streak of 0.
            todaySign = it.isSignedToday =="1"
            signDays = it.userSign?.days?.toInt()?: 0
            mBinding.tvSignDay.text = StringUtils.getString(R.string.continue_day, signDays)
            val configUserSign = it.configUserSign
            mAdapter.setNewData(configUserSign)
        })
        // Passes the result as "data" with no "type", so the dialog opens in its success layout.
        // If the dialog is still added, nothing is shown.
        mViewModel.normalSignSuccess.observe(this, Observer {
            if (dialog == null) {
                dialog = NormalSignDialog.newInstance()
            }
            dialog?.let { signDialog ->
                if (!signDialog.isAdded) {
                    val bundle = Bundle()
                    bundle.putSerializable("data",it)
                    signDialog.arguments = bundle
                    signDialog.show(supportFragmentManager, "javaClass")
                }
            }

        })
    }

    /**
     * Called from convert each time today's slot is bound. The isAdded check keeps a second copy
     * from showing, and type 1 opens the pre-sign state with giftCoin as the amount.
     */
    private fun showDialog() {
        if (dialog == null) {
            dialog = NormalSignDialog.newInstance()
        }
        dialog?.let {
            if (!it.isAdded) {
                val bundle = Bundle()
                bundle.putSerializable("data",giftCoin)
                bundle.putInt("type",1)
                it.arguments = bundle
                it.show(supportFragmentManager, "javaClass")
            }
        }

    }


    inner class SignAdapter : BaseAdapter<NewSignResponse.Data.ConfigUserNewSign>(R.layout.item_sign_normal, ArrayList()) {
        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            DataBindingUtil.bind<ItemSignNormalBinding>(viewHolder.itemView)
        }

        override fun convert(helper: BaseViewHolder, item: NewSignResponse.Data.ConfigUserNewSign) {
            val binding = helper.getBinding<ItemSignNormalBinding>()
            when {
                // Indices below the streak count are claimed days. For example, signDays 2 greys
                // positions 0 and 1 and makes position 2, labelled "3天", today's slot.
                helper.adapterPosition < signDays ->{
                    binding?.ivPic?.setImageResource(R.mipmap.icon_gift_gray)
                }
                else ->{
                    binding?.ivPic?.setImageResource(R.mipmap.icon_gift_yellow)
                }
            }
            // Today's unsigned slot is highlighted and prompts the sign dialog
            if (!todaySign && helper.adapterPosition == signDays) {
                binding?.llInfo?.isEnabled = true
                giftCoin = item.coinsBase
                binding?.tvValue?.setTextColor(ColorUtils.getColor(R.color.white))
                binding?.tvDay?.setTextColor(ColorUtils.getColor(R.color.white))
            } else {
                binding?.llInfo?.isEnabled = false
                binding?.tvValue?.setTextColor(ColorUtils.getColor(R.color.text_second))
                binding?.tvDay?.setTextColor(ColorUtils.getColor(R.color.text_second))
            }
            binding?.tvValue?.text = item.coinsBase
            if (TextUtils.isEmpty(item.coinsExtra) || item.coinsExtra.toDouble() == 0.0) {
                binding?.tvExtra?.gone()
            } else {
                binding?.tvExtra?.visible()
                binding?.tvExtra?.text = "+${item.coinsExtra}"
                if (!todaySign && helper.adapterPosition == signDays) {
                    // Replaces the base-only value. Base "10" with extra "5.5" gives 15.5, which
                    // is truncated to "15".
                    giftCoin = (item.coinsBase.toDouble()+item.coinsExtra.toDouble()).toInt().toString()
                }
            }
            // Shown once giftCoin holds the base coins plus any extra
            if (!todaySign && helper.adapterPosition == signDays) showDialog()
            binding?.tvDay?.text = "${helper.adapterPosition + 1}天"
            // Every item gets this listener, but only today's slot is enabled above, and a
            // disabled view does not fire clicks.
            binding?.llInfo?.setOnClickListener {  mViewModel.normalSign()  }
        }

    }

    companion object {
        /**
         * These live in the companion, so all instances share them and they outlive the activity.
         * The adapter reads them instead of per-item data.
         */
        var signDays = 0
        var todaySign = false

        fun launch(activity: Activity) {
            Intent().run {
                setClass(activity, SignActivity::class.java)
                activity.startActivity(this)
            }
        }
    }
}
