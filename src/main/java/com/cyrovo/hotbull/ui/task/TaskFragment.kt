/*
 * Shows the task screen: lists of one-off, timed and daily tasks, one built-in exchange row, a
 * treasure-chest button with its own countdown, and a detail panel under each row that can be
 * opened and closed. Each taskData emission first cancels and clears every running countdown, then
 * copies the sign-in state into fields, then resets the adapters, whose convert reads those
 * fields. Row buttons and the chest call dealTask with a task name, and the view model answers
 * through showDialog and newSign, which open a reward or sign dialog. Countdowns are kept in
 * countDownTimers under "box" and "limit" and are cancelled when the fragment is left. Measured
 * panel heights and expanded rows are stored by task name, so they outlast rebinding.
 */
package com.cyrovo.hotbull.ui.task

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovo.hotbull.common.Constant
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cyrovo.common.base.BaseAdapter
import com.cyrovo.common.base.BaseFragment
import com.cyrovo.common.extension.gone
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.extension.visible
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.api.response.TaskListResponse
import com.cyrovo.hotbull.databinding.ActivityTaskBinding
import com.cyrovo.hotbull.databinding.ItemTaskBinding
import com.cyrovo.hotbull.ui.user.sign.SignDialog
import com.cyrovo.hotbull.utils.CommonUtils
import com.cyrovo.hotbull.utils.DrawableUtils

class TaskFragment: BaseFragment<TaskModel, ActivityTaskBinding>() {

    companion object {
        fun newInstance() = TaskFragment()
    }

    /**
     * Created on first use and then reused; the isAdded check below stops one instance from being
     * shown twice.
     */
    var dialog: SignDialog? = null
    var gbDialog: GiftBoxDialog? = null
    var newerAdapter: TaskAdapter? = null
    var timerTaskAdapter: TaskAdapter? = null
    var normalTaskAdapter: TaskAdapter? = null
    var exchangeAdapter: TaskAdapter? = null

    /**
     * convert treats 1 as already signed (disabled "signed" button); any other value leaves the
     * sign button enabled.
     */
    var mIsSignedToday = 0
    /**
     * Compared with the 1-based day index in dealNewerSignData: equal marks today, greater marks a
     * past day.
     */
    var mRegisteredDays : Int = 0
    var mConfigUserSign: List<TaskListResponse.Data.ConfigUserNewSign> = mutableListOf()
    /**
     * Only two keys are used: "box" for the chest timer and "limit" for timed rows.
     */
    var countDownTimers = hashMapOf<String, CountDownTimer>()

    /**
     * Heights of 5 px or less are treated as not yet measured in convert.
     */
    var contentHeights = hashMapOf<String, Int>()
    var expandedTasks = hashSetOf<String>()

    override fun getLayoutId() = R.layout.activity_task

    override fun getReplaceView(): View = mBinding.nesTask

    /**
     * The adapters are created before the observers are registered, so the first taskData emission
     * always finds them in place.
     */
    override fun init(savedInstanceState: Bundle?) {
        mSmartRefreshLayout = mBinding.consTask
        mBinding.info = mViewModel
        initData()
        initObserver()
    }


    /**
     * All four lists use the same TaskAdapter; what a row shows and does is chosen by its taskName
     * in convert, not by the list it sits in.
     */
    private fun initData() {

        newerAdapter = TaskAdapter()
        mBinding.consNews.layoutManager = LinearLayoutManager(this.currentActivity)
        mBinding.consNews.adapter = newerAdapter

        timerTaskAdapter = TaskAdapter()
        mBinding.consTime.layoutManager = LinearLayoutManager(this.currentActivity)
        mBinding.consTime.adapter = timerTaskAdapter

        normalTaskAdapter = TaskAdapter()
        mBinding.consNormal.layoutManager = LinearLayoutManager(this.currentActivity)
        mBinding.consNormal.adapter = normalTaskAdapter

        exchangeAdapter = TaskAdapter()
        mBinding.consExchange.layoutManager = LinearLayoutManager(this.currentActivity)
        mBinding.consExchange.adapter = exchangeAdapter
    }

    /**
     * Calls requireActivity on every access, so it throws IllegalStateException if read while the
     * fragment is not attached.
     */
    val currentActivity: FragmentActivity
        get() = requireActivity()


    private fun initObserver() {

        // The event's payload is ignored; any "refresh_task" post reloads all task data.
        LiveEventBus.get("refresh_task", String::class.java).observe(this, {
            mViewModel.getTaskData()
        })

        setOnClickListener(mBinding.rlGift) {
            mViewModel.dealTask("open_treasure_chest")
        }

        // The reward value is written into the dialog's arguments under "data" just before show;
        // while the dialog is still added, a new value is dropped.
        mViewModel.showDialog.observe(this, { rewardValue ->
            if(gbDialog == null){
                gbDialog = GiftBoxDialog.newInstance()
            }

            gbDialog?.let {
                if(it.isAdded){

                }else{
                    it.apply {
                        arguments = Bundle().apply {
                            putSerializable("data", rewardValue)
                        }
                    }
                    it.show(currentActivity.supportFragmentManager, "javaClass")
                }
            }
        })

        // Inside the let block the dialog is named dial, so it still refers to the newSign value,
        // which is stored under "data".
        mViewModel.newSign.observe(this, {
            if(dialog == null){
                dialog = SignDialog.newInstance()
            }

            dialog?.let { dial->
                if(dial.isAdded){

                }else{
                    dial.apply {
                        arguments = Bundle().apply {
                            putSerializable("data", it)
                        }
                    }
                    dial.show(currentActivity.supportFragmentManager, "javaClass")
                }
            }
        })

        mViewModel.taskData.observe(this, {
            // Old timers are stopped before the adapters rebind, because each bind may start new
            // ones and old timers would keep writing into reused views.
            for (ii in countDownTimers){
                ii.value.cancel()
            }
            countDownTimers.clear()

            // These fields must be set before setNewData, since binding the sign rows reads them.
            mIsSignedToday = it.isSignedToday
            mRegisteredDays = it.registeredDays
            mConfigUserSign = it.configUserSign

            // A null or empty list hides both the list and its header.
            if(it.oneceTaskList.isNullOrEmpty()){
                gone(mBinding.consNews)
                gone(mBinding.tvNews)
            }else{
                visible(mBinding.consNews)
                visible(mBinding.tvNews)
                newerAdapter?.setNewData(it.oneceTaskList)
            }

            if(it.dayTaskList.isNullOrEmpty()){
                gone(mBinding.consNormal)
                gone(mBinding.tvNormal)
            }else{
                visible(mBinding.consNormal)
                visible(mBinding.tvNormal)
                normalTaskAdapter?.setNewData(it.dayTaskList)
            }

            if(it.timeTaskList.isNullOrEmpty()){
                gone(mBinding.consTime)
                gone(mBinding.tvTime)
            }else{
                visible(mBinding.consTime)
                visible(mBinding.tvTime)
                timerTaskAdapter?.setNewData(it.timeTaskList)
            }

            visible(mBinding.consExchange)
            // This row is built locally, not received; its taskName "exchange" selects the
            // matching branch in convert.
            val exchangeTask = TaskListResponse.Data.Task().apply {
                title = StringUtils.getString(R.string.cash_red_envelope)
                description = StringUtils.getString(R.string.task_cash_tip)
                rewardValue = ""
                taskName = "exchange"
            }
            exchangeAdapter?.setNewData(arrayListOf(exchangeTask))


            // Passed to CountDownTimer as milliseconds; a value of zero or less enables the chest
            // at once instead of counting down.
            val nextRewardTime = it.openTreasureChest.nextRewardTime
            if(nextRewardTime>0){
                startCountDownBox(nextRewardTime, mBinding.tvBox, mBinding.rlGift)
            }else{
                mBinding.rlGift.isEnabled = true
                mBinding.tvBox.text = StringUtils.getString(R.string.open_gift)
            }
        })
    }


    /**
     * Inflates one day cell and appends it to container; i is 1-based. With registeredDays 3, days
     * 1 and 2 are gray, day 3 reads as today, and day 4 onward is red unless its status is "1".
     */
    private fun dealNewerSignData(bean: TaskListResponse.Data.ConfigUserNewSign, i: Int, registeredDays:Int, container: LinearLayout?) {

        val view =
            LayoutInflater.from(requireActivity())
                .inflate(R.layout.item_sign_task, container, false)

        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val ivBg = view.findViewById<ImageView>(R.id.iv_bg)
        val tvValue = view.findViewById<TextView>(R.id.tv_value)
        val ivInvalid = view.findViewById<ImageView>(R.id.iv_invalid)

        tvValue.text = bean.coinsBase

        tvContent.text = StringUtils.getString(R.string.day_index, i)
        // Gray marks a day that is already signed or already past.
        if (bean.status == "1" || i< registeredDays) {
            ivBg.setImageResource(R.mipmap.icon_sign_gray)
        } else {
            ivBg.setImageResource(R.mipmap.icon_sign_red)
        }

        // Only today's cell gets the signed icon, and only when its status is "1".
        if (registeredDays==i) {
            tvContent.text = StringUtils.getString(R.string.today)
            if( bean.status == "1"){//已签到
                var drawable = requireActivity().getDrawable(R.mipmap.icon_signed)!!
                DrawableUtils.setDrawableLeft(tvContent, drawable);
            } else {

            }
        } else if(registeredDays>i){
            if( bean.status == "0"){//0漏签，1已签
                visible(ivInvalid)
                tvContent.text = StringUtils.getString(R.string.sign_lost)
            } else {
                gone(ivInvalid)
            }
        }

        // With a null container the cell is inflated but never shown.
        container?.addView(view)

    }


    /**
     * Ticks once per Constant.SECOND; each tick keeps the chest disabled and shows the remaining
     * time, and onFinish enables it and removes its own "box" entry.
     */
    private fun startCountDownBox(time: Long, tv: TextView, rlGift: RelativeLayout) {
        val mCountDownTimer = object : CountDownTimer(time, Constant.SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                rlGift.isEnabled = false
                tv.text = CommonUtils.getCountTimeByLong(millisUntilFinished)
            }
            override fun onFinish() {
                rlGift.isEnabled = true
                tv.text = StringUtils.getString(R.string.open_gift)
                countDownTimers.remove("box")
            }
        }
        mCountDownTimer.start()
        // Storing the timer here lets the observer and outThis cancel it.
        countDownTimers.put("box", mCountDownTimer)
    }


    /**
     * Same pattern for a timed row's button; with a null tvDo the timer still runs but changes
     * nothing on screen.
     */
    private fun startCountDown(time: Long, tvDo: TextView?) {
        val mCountDownTimer = object : CountDownTimer(time, Constant.SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                tvDo?.isEnabled = false
                tvDo?.text = CommonUtils.getCountTimeByLong(millisUntilFinished)
            }
            override fun onFinish() {
                tvDo?.isEnabled = true
                tvDo?.text = StringUtils.getString(R.string.toget)
                countDownTimers.remove("limit")
            }
        }
        mCountDownTimer.start()
        // A row bound again stops the countdown it started before
        countDownTimers.put("limit", mCountDownTimer)?.cancel()
    }

    override fun refreshData() {
        mViewModel.getTaskData()
    }

    /**
     * Reloads only while userVisibleHint is true, so being entered while not visible does not
     * refresh.
     */
    override fun inThis() {
        super.inThis()
        LogUtils.d(lifecycle.currentState)
        if (userVisibleHint){
            refreshData()
        }
    }

    /**
     * Stops every countdown so none tick while the screen is left; any exception from cancelling
     * is ignored.
     */
    override fun outThis() {
        super.outThis()
        try {
            for (ii in countDownTimers){
                ii.value.cancel()
            }
            countDownTimers.clear()
        } catch (e: Exception) {
        }
    }

    /**
     * An inner class, so convert can reach the fragment's fields, view model and countdown
     * helpers.
     */
    inner class TaskAdapter :
        BaseAdapter<TaskListResponse.Data.Task>(R.layout.item_task, arrayListOf()) {

        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            // Attaching data binding when the holder is created lets convert get an
            // ItemTaskBinding back from getBinding.
            DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }

        /**
         * Fills the title, description and tag, picks the button's text, state and click action by
         * taskName, builds the progress segments from extConfigJson, then restores or measures the
         * detail panel.
         */
        override fun convert(helper: BaseViewHolder, bean: TaskListResponse.Data.Task) {

            val taskName = bean.taskName
            val binding = helper.getBinding<ItemTaskBinding>()

            binding?.tvTitle?.text = bean.title

            // TextUtils.isEmpty counts null as empty, so a missing description hides the view as
            // well.
            if (TextUtils.isEmpty(bean.description)) {
                binding?.tvText?.let { gone(it) }
            } else {
                binding?.tvText?.let { visible(it) }
                binding?.tvText?.text = bean.description
            }

            if (TextUtils.isEmpty(bean.missionTag)) {
                binding?.tvValue?.let { gone(it) }
            } else {
                binding?.tvValue?.let { visible(it) }
                binding?.tvValue?.text = bean.missionTag
            }

            // A positive nextRewardTime shows a countdown on the button; otherwise it can be
            // pressed at once.
            if (taskName == "time_paragraph") {
                val nextRewardTime = bean.nextRewardTime
                if (nextRewardTime>0){
                    startCountDown(nextRewardTime, binding?.tvDo)
                }else{
                    binding?.tvDo?.isEnabled = true
                    binding?.tvDo?.text = StringUtils.getString(R.string.toget)
                }
                setOnClickListener(binding?.tvDo) {
                    mViewModel.dealTask(taskName)
                }

            } else if (taskName == "watch_video_time") {
                binding?.tvDo?.isEnabled = true
                binding?.tvDo?.text = StringUtils.getString(R.string.watch_video)
                setOnClickListener(binding?.tvDo) {
                }

            } else if (taskName == "invite_new_user" || taskName == "invite_new_user_2"
                || taskName == "invite_no_scene_user" || taskName == "share_friends") {
                binding?.tvDo?.isEnabled = true
                binding?.tvDo?.text = StringUtils.getString(R.string.to_invite)
                setOnClickListener(binding?.tvDo) {
                }

            } else if (taskName == "user_new_sign") {
                // The button reflects mIsSignedToday, which the taskData observer set before this
                // row was bound.
                if (mIsSignedToday != 1) {
                    binding?.tvDo?.text = StringUtils.getString(R.string.sign)
                    binding?.tvDo?.isEnabled = true
                } else {
                    binding?.tvDo?.text = StringUtils.getString(R.string.signed)
                    binding?.tvDo?.isEnabled = false
                }
                binding?.llSign?.let { visible(it) }

                // Cleared first so that rebinding does not stack a second set of day cells.
                binding?.llSign?.removeAllViews()
                // i is incremented before each call, so the first day is passed as 1.
                var i = 0
                for (bean in mConfigUserSign) {
                    i++
                    dealNewerSignData(bean, i, mRegisteredDays, binding?.llSign)
                }

                setOnClickListener(binding?.tvDo) {
                    mViewModel.dealTask("user_new_sign")
                }

            } else if (taskName == "continuous_sign_in") {
                if (mIsSignedToday != 1) {
                    binding?.tvDo?.text = StringUtils.getString(R.string.sign)
                    binding?.tvDo?.isEnabled = true
                } else {
                    binding?.tvDo?.text = StringUtils.getString(R.string.signed)
                    binding?.tvDo?.isEnabled = false
                }

                setOnClickListener(binding?.tvDo) {
                    mViewModel.dealTask("continuous_sign_in")
                }

            } else if (taskName == "write_invite_code") {
                // Status 3 disables the button and shows the finished label; any other status
                // enables input.
                if (bean.status == 3) {//3完成
                    binding?.tvDo?.isEnabled = false
                    binding?.tvDo?.text = StringUtils.getString(R.string.finished)
                } else {
                    binding?.tvDo?.isEnabled = true
                    binding?.tvDo?.text = StringUtils.getString(R.string.to_input)
                }
                setOnClickListener(binding?.tvDo) {
                    mViewModel.dealTask("write_invite_code")
                }
            } else if (taskName == "exchange") {
                // The exchange row's button is always enabled.
                binding?.tvDo?.isEnabled = true
                binding?.tvDo?.text = StringUtils.getString(R.string.check)

                setOnClickListener(binding?.tvDo) {
                    mViewModel.dealTask("exchange")
                }
            }

            val ext = bean.extConfigJson
            if (ext != null) {
                val ll_progressBar = binding?.llProgress
                val tvTip = binding?.tvTip
                if(!ext.rewardRule.isNullOrEmpty()){
                    visible(ll_progressBar)
                    visible(tvTip)
                    ll_progressBar?.removeAllViews()
                    var index = 0
                    // Each rule is [threshold, reward], and segment i runs from the previous
                    // threshold to its own. With rules [[10,a],[30,b]] and schedule 20, segment 0
                    // has max 10 and progress 20 (ProgressBar clamps it to full), segment 1 has
                    // max 20 and progress 10 (half full).
                    ext.rewardRule.forEachIndexed { i, arr ->
                        val fv = LayoutInflater.from(requireActivity())
                            .inflate(R.layout.item_task_progress, ll_progressBar, false)
                        val progressBar = fv.findViewById<ProgressBar>(R.id.progress)
                        // index ends on the last rule whose threshold the schedule has reached; if
                        // none has been reached it stays 0, so the tip uses the first reward.
                        if (arr[0] <= ext.schedule){
                            index = i
                        }
                        progressBar.max = ext.rewardRule[i][0] - if (i==0) 0 else ext.rewardRule[i-1][0]
                        progressBar.progress = ext.schedule - if (i==0) 0 else ext.rewardRule[i-1][0]
                        // The first value is shown with a minutes suffix and the second with a
                        // reward-unit suffix.
                        fv.findViewById<TextView>(R.id.tv_content).text = "${arr[0]}分钟"
                        fv.findViewById<TextView>(R.id.tv_diamond).text = "${arr[1]}火钻"
                        ll_progressBar?.addView(fv)
                    }

                    // With the example above the tip shows schedule 20 and reward a.
                    tvTip?.text = StringUtils.getString(R.string.watch_video_tip,
                        ext.schedule,
                        ext.rewardRule[index][1])
                }else{
                    gone(ll_progressBar)
                    gone(tvTip)
                }
            }


            val rlTaskContent = binding?.rlTaskContent
            // The click listener below captures this variable, not its value, so a click after
            // the first layout pass sees the height the layout listener wrote, even though convert
            // has already returned.
            var height = 0

            // contentHeights is keyed by task name and survives rebinding, and expandedTasks holds
            // the names of expanded rows, so a recycled row gets back its measured height and
            // expanded state instead of being re-measured.
            if ((contentHeights.get(bean.taskName)?:0) <= 5) {
                // Height not measured yet: measure once laid out, remember it and collapse
                rlTaskContent?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing itself first means it runs only on the first layout pass after
                        // this bind.
                        rlTaskContent?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                        height = rlTaskContent?.height ?: 0
                        contentHeights[bean.taskName] = height
                        gone(rlTaskContent)
                        binding?.ivArrow?.rotation = 0f
                    }
                })

            } else{
                // Expanded rows get an explicit height so the panel opens at its measured size
                // without animating.
                height = contentHeights.get(bean.taskName)?:0
                if (expandedTasks.contains(bean.taskName)){
                    binding?.ivArrow?.rotation = 180f
                    visible(rlTaskContent)
                    rlTaskContent?.layoutParams?.height = height
                    rlTaskContent?.requestLayout()

                }else{
                    gone(rlTaskContent)
                    binding?.ivArrow?.rotation = 0f
                }
            }

            // The handler reads height when clicked, so it uses the measured value even if
            // measuring finished after convert returned.
            setOnClickListener(binding?.rlContent) {
                showOrHide(rlTaskContent, binding?.ivArrow, height, bean.taskName)
            }

        }
    }

    /**
     * Closes a visible panel by animating its height from height to 0 over 300 ms and then hiding
     * it; otherwise shows it and animates from 0 to height. With height 240 the panel shrinks from
     * 240 px to 0. If height is still 0, the panel opens with no visible size.
     */
    fun showOrHide(linearLayout: LinearLayout?, arrow: ImageView?, height: Int, taskName: String) {
        LogUtils.d(height)
        if (linearLayout?.visibility == View.VISIBLE) {
            arrow?.rotation = (0f)
            val anim = ValueAnimator.ofInt(height, 0)
            anim.duration = 300
            anim.start()
            anim.addUpdateListener {
                linearLayout.layoutParams.height = it.animatedValue as Int
                linearLayout.requestLayout()
            }
            anim.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // After the panel is hidden its full height is written back, so the next
                        // open or bind starts from the measured size, and the row is no longer
                        // marked expanded.
                        linearLayout.visibility = View.GONE
                        linearLayout.layoutParams.height = height
                        linearLayout.requestLayout()
                        expandedTasks.remove(taskName)
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                }
            )

        } else {
            // Made visible before animating so the height changes can be seen.
            linearLayout?.visibility = View.VISIBLE
            arrow?.rotation = (180f)
            val anim: ValueAnimator = ValueAnimator.ofInt(0, height)
            anim.duration = 300
            anim.start()
            anim.addUpdateListener(
                object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(it: ValueAnimator) {
                        linearLayout?.layoutParams?.height =
                            (it.animatedValue as Int)
                        linearLayout?.requestLayout()

                        // expandedTasks is a set, so adding on every frame leaves one entry; it
                        // marks the row as expanded for the next bind.
                        expandedTasks.add(taskName)
                    }
                }
            )
        }
    }
}
