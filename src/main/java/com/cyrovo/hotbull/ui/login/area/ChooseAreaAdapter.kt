/*
 * Draws each AreaBean row through data binding. onItemViewHolderCreated attaches the binding, and
 * convert reads it back to show the name with the dial code in brackets. For example, name "X"
 * with dialcode "86" shows as "X(86)".
 */
package com.cyrovo.hotbull.ui.login.area

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.common.base.BaseAdapter
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.data.entry.AreaBean
import com.cyrovo.hotbull.databinding.ItemAreaBinding

class ChooseAreaAdapter : BaseAdapter<AreaBean>(layoutResId = R.layout.item_area, data = mutableListOf()) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding here lets convert read helper.getBinding(). Without it the binding is null and the
        // row stays blank.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, areaBean: AreaBean) {
        val binding = helper.getBinding<ItemAreaBinding>()
        val code = areaBean.dialcode
        // When no binding is attached, the row is left unfilled.
        binding?.let {
            it.tvContent?.text = "${areaBean.name}($code)"
        }
    }


}
