/*
 * Renders each flow record as a data-bound row, with the remark as the title, the creation time as
 * a formatted date, and a signed, colored amount followed by a unit. The binding is attached when
 * the view holder is created and fetched again in convert.
 */
package com.cyrovo.hotbull.ui.user.balance

import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.common.base.BaseAdapter
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.api.response.BalanceFlowsResponse
import com.cyrovo.hotbull.databinding.ItemBalanceBinding

import java.text.SimpleDateFormat

class BalanceAdapter :
    BaseAdapter<BalanceFlowsResponse.Data.Bean>(R.layout.item_balance, mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaching the binding here is what lets convert retrieve it later with getBinding.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: BalanceFlowsResponse.Data.Bean) {
        val binding: ItemBalanceBinding? = helper.getBinding<ItemBalanceBinding>()
        binding?.tvTitle?.text = item.remark
        binding?.tvTime?.text = TimeUtils.millis2String(
            item.createdAt.toLong(),
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        )
        // Negative amounts already carry their minus sign, so they are shown as they are in
        // text_tip color, while all other amounts get a leading + in color_36B05B. The unit is the
        // diamond string when type is 0 and yuan otherwise; for example, amount 5 with type 0
        // gives +5 followed by the diamond text.
        if (item.amount.contains("-")) {
            binding?.tvEarning?.setTextColor(ColorUtils.getColor(R.color.text_tip))
            binding?.tvEarning?.text = "${item.amount}${
                (if (item.type != 0) StringUtils.getString(R.string.yuan) else StringUtils.getString(
                    R.string.diamond
                ))
            }"
        } else {
            binding?.tvEarning?.setTextColor(ColorUtils.getColor(R.color.color_36B05B))
            binding?.tvEarning?.text = "+${item.amount}${
                (if (item.type != 0) StringUtils.getString(R.string.yuan) else StringUtils.getString(
                    R.string.diamond
                ))
            }"
        }
    }
}
