/*
 * Keeps four header TextViews in step with four ObservableField<String> counts on the bound
 * TeamModel. Each field has its own observer slot and dirty bit. setInfo sets the info bit, which
 * reaches all four texts. A change to one field sets only that field's bit, so executeBindings
 * rereads and rewrites only that text. All bits are set and cleared under the lock.
 * executeBindings snapshots the bits, reregisters each field it reads, then writes just the texts
 * whose masks matched.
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
 * Binds TeamModel's four ObservableField<String> fan counts (total, potential, direct and
 * indirect) to the header texts.
 */
public class ActivityTeamBindingImpl extends ActivityTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions take slots 5 to 12. Slot 0 is the root,
        // slots 1 to 4 the views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.ll_lifelong, 6);
        sViewsWithIds.put(R.id.ll_direct, 7);
        sViewsWithIds.put(R.id.ll_undirect, 8);
        sViewsWithIds.put(R.id.et_search, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.refresh, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * This is the public entry point. mapBindings walks root once and fills the 13-entry array
     * that the private constructor casts into typed fields.
     */
    public ActivityTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus every view this binding keeps a reference to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one per count field: 0 fansCount, 1 latentFans,
        // 2 directFans, 3 unDirectFans. onFieldChange and executeBindings share this numbering.
        // bindings[0], the root LinearLayout, becomes consTeam.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (com.cyrovo.hotbull.view.tablayout.XTabLayout) bindings[10]
            );
        // Tagged views carried their tags only so mapBindings could find them.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.consTeam.setTag(null);
        setRootTag(root);
        // This runs after all four bound TextViews are assigned, because the scheduled pass writes
        // to each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20L forces a full pass because every branch mask below contains it.
                mDirtyFlags = 0x20L;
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
        // Only BR.info is accepted, and any other id returns false. A value that is not a
        // TeamModel fails the cast.
        if (BR.info == variableId) {
            setInfo((com.cyrovo.hotbull.ui.team.TeamModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.cyrovo.hotbull.ui.team.TeamModel Info) {
        this.mInfo = Info;
        synchronized(this) {
            // 0x10L is in every branch mask, so replacing info refreshes every text.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding hear that info changed, and requestRebind schedules the pass
        // that reads the new model's four fields.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Each case must match the
        // slot of the same field in executeBindings, or a change would refresh the wrong text.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoFansCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInfoLatentFans((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInfoDirectFans((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeInfoUnDirectFans((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoFansCount(androidx.databinding.ObservableField<java.lang.String> InfoFansCount, int fieldId) {
        // Each handler sets its own bit (0x1, 0x2, 0x4 or 0x8) only for BR._all, the id
        // ObservableField.set reports with. For example, a latentFans change sets 0x2. That bit
        // passes only the 0x32 mask, so only mboundView2 is reread and rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoLatentFans(androidx.databinding.ObservableField<java.lang.String> InfoLatentFans, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoDirectFans(androidx.databinding.ObservableField<java.lang.String> InfoDirectFans, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoUnDirectFans(androidx.databinding.ObservableField<java.lang.String> InfoUnDirectFans, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // The flags are snapshotted and cleared under the lock. A change that arrives mid-pass
            // sets fresh bits and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String infoFansCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> infoFansCount = null;
        java.lang.String infoLatentFansGet = null;
        androidx.databinding.ObservableField<java.lang.String> infoLatentFans = null;
        java.lang.String infoDirectFansGet = null;
        androidx.databinding.ObservableField<java.lang.String> infoDirectFans = null;
        java.lang.String infoUnDirectFansGet = null;
        androidx.databinding.ObservableField<java.lang.String> infoUnDirectFans = null;
        // mInfo is read once, so all four reads in this pass come from the same model.
        com.cyrovo.hotbull.ui.team.TeamModel info = mInfo;

        // 0x3f is the union of the four branch masks, so a pass with no relevant bit skips every
        // read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is the field's own bit plus 0x10 (info) and 0x20 (full refresh): 0x31
            // fansCount, 0x32 latentFans, 0x34 directFans, 0x38 unDirectFans.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (info != null) {
                        // read info.fansCount
                        infoFansCount = info.getFansCount();
                    }
                    // This moves slot 0 onto the field just read. A null info or field leaves the
                    // slot empty, so the old field's changes no longer reach this binding.
                    updateRegistration(0, infoFansCount);


                    if (infoFansCount != null) {
                        // read info.fansCount.get()
                        infoFansCountGet = infoFansCount.get();
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (info != null) {
                        // read info.latentFans
                        infoLatentFans = info.getLatentFans();
                    }
                    updateRegistration(1, infoLatentFans);


                    if (infoLatentFans != null) {
                        // read info.latentFans.get()
                        infoLatentFansGet = infoLatentFans.get();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (info != null) {
                        // read info.directFans
                        infoDirectFans = info.getDirectFans();
                    }
                    updateRegistration(2, infoDirectFans);


                    if (infoDirectFans != null) {
                        // read info.directFans.get()
                        infoDirectFansGet = infoDirectFans.get();
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (info != null) {
                        // read info.unDirectFans
                        infoUnDirectFans = info.getUnDirectFans();
                    }
                    updateRegistration(3, infoUnDirectFans);


                    if (infoUnDirectFans != null) {
                        // read info.unDirectFans.get()
                        infoUnDirectFansGet = infoUnDirectFans.get();
                    }
            }
        }
        // The write masks equal the read masks, so a text is written only in a pass that read its
        // value. Texts whose bits are clear keep their content. A null info or value reaches the
        // adapter as a null string.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoFansCountGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoLatentFansGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoDirectFansGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoUnDirectFansGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info.fansCount
        flag 1 (0x2L): info.latentFans
        flag 2 (0x4L): info.directFans
        flag 3 (0x8L): info.unDirectFans
        flag 4 (0x10L): info
        flag 5 (0x20L): null
    flag mapping end*/
}
