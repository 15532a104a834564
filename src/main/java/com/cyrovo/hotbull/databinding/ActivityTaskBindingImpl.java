/*
 * Keeps one TextView in the task header in step with the coin string held by the bound TaskModel.
 * setInfo and the field observer only set bits in mDirtyFlags under the lock and ask for a rebind.
 * executeBindings later snapshots and clears those bits, reads info and its field, points observer
 * slot 0 at the current field and writes the text. The constructor maps every view before it calls
 * invalidateAll, so the first pass always writes the text.
 */
package com.cyrovo.hotbull.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.hotbull.BR;
import com.cyrovo.hotbull.R;

/**
 * Binds TaskModel's ObservableField<String> mTotalDiamond to the header's coin text.
 */
public class ActivityTaskBindingImpl extends ActivityTaskBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions take slots 2 to 11. Slot 0 is the root,
        // slot 1 the view with an expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nes_task, 2);
        sViewsWithIds.put(R.id.rl_gift, 3);
        sViewsWithIds.put(R.id.tv_box, 4);
        sViewsWithIds.put(R.id.tv_news, 5);
        sViewsWithIds.put(R.id.cons_news, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.cons_time, 8);
        sViewsWithIds.put(R.id.tv_normal, 9);
        sViewsWithIds.put(R.id.cons_normal, 10);
        sViewsWithIds.put(R.id.cons_exchange, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * This is the public entry point. mapBindings walks root once and fills the array that the
     * private constructor then casts into typed fields.
     */
    public ActivityTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus every view this binding keeps a reference to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots: slot 0 is the one updateRegistration uses for
        // info.mTotalDiamond. The arguments follow the base constructor's order, so bindings[0],
        // the SmartRefreshLayout root, lands in consTask.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Tagged views carried their tags only so mapBindings could find them.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.consTask.setTag(null);
        setRootTag(root);
        // This runs last because the pass it schedules writes to mboundView1, which must already
        // be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4L forces a full pass because every branch mask below contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setInfo, field change or invalidateAll until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.info is accepted. Any other id returns false, so the caller learns this layout
        // has no such variable; a value that is not a TaskModel fails the cast.
        if (BR.info == variableId) {
            setInfo((com.cyrovo.hotbull.ui.task.TaskModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.cyrovo.hotbull.ui.task.TaskModel Info) {
        this.mInfo = Info;
        synchronized(this) {
            // 0x2L is in every branch mask, so replacing info refreshes every text.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding hear that info changed, and requestRebind schedules the pass
        // that reads the new model.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot ever registered, so any other id falls through to false.
                return onChangeInfoMTotalDiamond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoMTotalDiamond(androidx.databinding.ObservableField<java.lang.String> InfoMTotalDiamond, int fieldId) {
        // ObservableField.set reports with BR._all. A new coin string therefore sets 0x1, which
        // lies inside the 0x7 masks and rewrites the text. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. A change that arrives during
            // the pass sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoMTotalDiamondGet = null;
        androidx.databinding.ObservableField<java.lang.String> infoMTotalDiamond = null;
        // mInfo is read once, so the whole pass works on a single model.
        com.cyrovo.hotbull.ui.task.TaskModel info = mInfo;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (info != null) {
                        // read info.mTotalDiamond
                        infoMTotalDiamond = info.getMTotalDiamond();
                    }
                    // This moves the slot-0 observer onto the field just read. With a null info or
                    // field the slot is left empty, so changes to the old field stop triggering
                    // passes.
                    updateRegistration(0, infoMTotalDiamond);


                    if (infoMTotalDiamond != null) {
                        // read info.mTotalDiamond.get()
                        infoMTotalDiamondGet = infoMTotalDiamond.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null info or a null field value reaches the adapter as a null string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoMTotalDiamondGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info.mTotalDiamond
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/
}
