/*
 * Shows the dialing areas that ChooseAreaModel loads from a bundled JSON asset. Tapping a row
 * returns that area's dialcode to the caller as the "code" extra with RESULT_OK. launch starts the
 * screen for a result with request code 10000, and PhoneLoginActivity reads the reply in
 * onActivityResult.
 */
package com.cyrovo.hotbull.ui.login.area

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrovo.common.base.BaseListActivity
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.data.entry.AreaBean
import com.cyrovo.hotbull.databinding.ActivityChooseAreaBinding

class ChooseAreaActivity : BaseListActivity<ChooseAreaModel, ActivityChooseAreaBinding, ChooseAreaAdapter, AreaBean>() {

    override fun getLayoutId() = R.layout.activity_choose_area

    override fun getReplaceView(): View?  = mBinding.recyclerView

    /**
     * Fills the inherited mRecyclerView and mAdapter fields that BaseListActivity works with.
     */
    override fun initRecyclerView() {
        super.initRecyclerView()
        mRecyclerView = mBinding.recyclerView
        mRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(mActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }

        mAdapter = ChooseAreaAdapter()
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // position indexes straight into the adapter's current data list.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]

            val intent = Intent().apply {
                putExtra("code", item.dialcode)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Loads every entry at once from the asset.
        mViewModel.getAll(this)

    }

    /**
     * Left empty because getAll delivers the full list in one go, so there is nothing to page.
     */
    override fun loadPageListData(pageNo: Int) {

    }

    companion object {
        fun launch(activity: Activity) {
            activity.startActivityForResult(
                Intent().apply {
                    setClass(activity, ChooseAreaActivity::class.java)
                },
                10000
            )
        }
    }
}
