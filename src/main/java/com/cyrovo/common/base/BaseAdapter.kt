package com.cyrovo.common.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 单一布局的列表适配器，子类在 convert 中绑定每一项
 */
abstract class BaseAdapter<T>(@LayoutRes layoutResId: Int, data: MutableList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data)
