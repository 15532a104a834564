/*
 * Binds each team member to a list row showing nickname, rounded avatar and registration date.
 * Each row's data binding is created together with its holder, so convert can read it.
 */
package com.cyrovo.hotbull.ui.team

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.common.base.BaseAdapter
import com.cyrovo.common.extension.dp2px
import com.cyrovo.common.utils.GlideUtils
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.api.response.TeamResponse
import com.cyrovo.hotbull.databinding.ItemTeamBinding
import java.text.SimpleDateFormat

class TeamAdapter : BaseAdapter<TeamResponse.Data.User>(R.layout.item_team, ArrayList()) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaches data binding to the row view, so getBinding returns ItemTeamBinding in convert.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: TeamResponse.Data.User) {
        val binding = helper.getBinding<ItemTeamBinding>()
        binding?.tvName?.text = item.nickname
        // Loads the avatar with an 8dp corner radius, converted to pixels.
        GlideUtils.loadRoundImage(binding?.ivAvatar!!, item.photo, 8f.dp2px())
        binding?.tvTime?.text = StringUtils.getString(
            R.string.register_time,
            TimeUtils.millis2String(item.registerTime, SimpleDateFormat("yyyy-MM-dd"))
        )
    }

}
