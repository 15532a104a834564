/*
 * Keeps two TextViews of the balance screen in step with a BalanceViewModel. The view model's two
 * ObservableField<String> values are watched through listener slots 0 and 1. Replacing the model,
 * invalidating, or a change in either field sets a bit in mDirtyFlags. The library then calls
 * executeBindings, which rewrites only the texts whose masks hit. Each flag update takes the
 * binding's lock, so changes coming from other threads are not lost.
 */
package com.cyrovo.hotbull.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrovo.hotbull.BR;
import com.cyrovo.hotbull.R;

public class ActivityBalanceBindingImpl extends ActivityBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.ll_count, 5);
        sViewsWithIds.put(R.id.tv_withdraw, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    public ActivityBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array: the 7 ids here plus the 3 tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 tracks mTotalDiamond and 1 tracks mBalance.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.cyrovo.hotbull.view.tablayout.XTabLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.cyrovo.common.view.ExpandTextView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these three views.
        this.consBalance.setTag(null);
        this.tvDiamondCount.setTag(null);
        this.tvOnlineCount.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first executeBindings writes both texts even before setInfo is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is included in both masks 0xd and 0xe, so every
                // earlier bit is already covered.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so the caller learns this layout does not
        // declare it.
        if (BR.info == variableId) {
            setInfo((com.cyrovo.hotbull.ui.user.balance.BalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.cyrovo.hotbull.ui.user.balance.BalanceViewModel Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model rewrites both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by listener slot; each handler marks only its own text dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoMTotalDiamond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInfoMBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoMTotalDiamond(androidx.databinding.ObservableField<java.lang.String> InfoMTotalDiamond, int fieldId) {
        // ObservableField reports a new value with BR._all, so only that id sets the bit; other
        // ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoMBalance(androidx.databinding.ObservableField<java.lang.String> InfoMBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock; a change that arrives during this
            // pass sets fresh bits and is handled in the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String infoMTotalDiamondGet = null;
        androidx.databinding.ObservableField<java.lang.String> infoMTotalDiamond = null;
        com.cyrovo.hotbull.ui.user.balance.BalanceViewModel info = mInfo;
        java.lang.String infoMBalanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> infoMBalance = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8. For example, a change to mBalance alone sets 0x2, which misses
            // this mask, so the diamond text is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (info != null) {
                        // read info.mTotalDiamond
                        infoMTotalDiamond = info.getMTotalDiamond();
                    }
                    // Moves slot 0's listener to the current field, or drops it when info is null,
                    // so the old model's field is no longer watched.
                    updateRegistration(0, infoMTotalDiamond);


                    // With a null info or field, the text is set to null.
                    if (infoMTotalDiamond != null) {
                        // read info.mTotalDiamond.get()
                        infoMTotalDiamondGet = infoMTotalDiamond.get();
                    }
            }
            // 0xe = 0x2|0x4|0x8; a mTotalDiamond change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (info != null) {
                        // read info.mBalance
                        infoMBalance = info.getMBalance();
                    }
                    updateRegistration(1, infoMBalance);


                    if (infoMBalance != null) {
                        // read info.mBalance.get()
                        infoMBalanceGet = infoMBalance.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamondCount, infoMTotalDiamondGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // tvOnlineCount shows mBalance, following the slot and flag mapping above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnlineCount, infoMBalanceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info.mTotalDiamond
        flag 1 (0x2L): info.mBalance
        flag 2 (0x4L): info
        flag 3 (0x8L): null
    flag mapping end*/
}
