/*
 * Contract for paged list screens: shows each page of data and switches load-more on or off.
 */
package com.cyrovo.common.mvvm

/**
 * 列表页面：分页数据的展示和是否可以加载更多
 */
interface IListView<T> : IView {
    fun getMLoadMoreEnable(): Boolean

    fun setMLoadMoreEnable(enable: Boolean)

    /**
     * @param pageNum 当前数据的页码，1 为刷新
     */
    fun showListData(datas: List<T>?, pageNum: Int)
}
