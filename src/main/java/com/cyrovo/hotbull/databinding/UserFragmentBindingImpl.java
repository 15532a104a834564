/*
 * Keeps the user screen's views in step with a UserViewModel: nickname, diamond total, balance,
 * view time, current version, cache size, invite code, and whether the new-version marker shows.
 * Each of the model's eight ObservableFields is registered under a local field id from 0 to 7.
 * When one of them fires, onFieldChange sets that field's bit in mDirtyFlags and a rebind is
 * scheduled. executeBindings then takes and clears the flags, re-reads only the fields whose masks
 * match, re-registers their listeners, and writes the values to the matching views. mDirtyFlags
 * starts with every bit set and is read or changed only inside synchronized(this), because change
 * callbacks and the rebind pass can run at different times.
 */
package com.cyrovo.hotbull.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrovo.hotbull.R;

public class UserFragmentBindingImpl extends UserFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but no bound
        // expression, so mapBindings can find them by id. They use slots 9 to 24, after the root
        // and the tagged views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cons_user, 9);
        sViewsWithIds.put(R.id.rl_user_info, 10);
        sViewsWithIds.put(R.id.iv_avatar, 11);
        sViewsWithIds.put(R.id.tv_copy, 12);
        sViewsWithIds.put(R.id.ll_wallet, 13);
        sViewsWithIds.put(R.id.ll_balance, 14);
        sViewsWithIds.put(R.id.tv_sign, 15);
        sViewsWithIds.put(R.id.rl_friends, 16);
        sViewsWithIds.put(R.id.rl_version, 17);
        sViewsWithIds.put(R.id.tv_version, 18);
        sViewsWithIds.put(R.id.iv_more_version, 19);
        sViewsWithIds.put(R.id.rl_cache, 20);
        sViewsWithIds.put(R.id.iv_cache_more, 21);
        sViewsWithIds.put(R.id.rl_help, 22);
        sViewsWithIds.put(R.id.rl_feedback, 23);
        sViewsWithIds.put(R.id.rl_about_us, 24);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Like mboundView1, these TextViews have no view id, so the base class has no field for them;
     * they are filled from binding slots 3, 4, 5 and 7 and receive the diamond total, balance,
     * view time and current version.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    public UserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 25 slots (the highest index, 24, plus
        // one) from the view tags and sViewsWithIds. The private constructor then reads that
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private UserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of local observable fields, one for each id from 0 to 7 handled in
        // onFieldChange. Each cast assumes the layout holds that view type at that slot; a
        // mismatch throws ClassCastException.
        super(bindingComponent, root, 8
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (com.cyrovo.common.view.ExpandTextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (com.cyrovo.common.view.ExpandTextView) bindings[6]
            , (com.cyrovo.common.view.ExpandTextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to locate this view, so the tag is free once the
        // view is bound.
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Clears the lookup tags on the bound views held by the base class, as was done above for
        // the mboundView fields.
        this.tvCacheSize.setTag(null);
        this.tvInviteCode.setTag(null);
        this.tvNewVersion.setTag(null);
        this.userFragment.setTag(null);
        // Links the root view to this binding, so a later bind or lookup on the same root finds
        // this instance.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings pass sets
        // all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 9 (0x200) is part of every mask tested in executeBindings (0x301 through
                // 0x380, and 0x3ff). Setting only this bit therefore forces every field to be read
                // and every view to be written. For example, 0x200 & 0x301 is nonzero. Assigning
                // the bit instead of OR-ing it loses nothing, because it already covers every
                // other bit.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change is recorded that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and passed to setInfo; any other id leaves the binding
        // untouched and returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (1 == variableId) {
            setInfo((com.cyrovo.hotbull.ui.user.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.cyrovo.hotbull.ui.user.UserViewModel Info) {
        // Replacing the model sets flag 8 (0x100), which every mask in executeBindings contains.
        // All eight fields are then re-read from the new model, and the listeners move to its
        // fields. A null model leaves every text null and hides tvNewVersion.
        // notifyPropertyChanged(1) tells observers of this binding, and requestRebind schedules
        // the pass.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, so case n
        // must match registration n: 0 is isNewVersion and 7 is mNickName. Unknown ids return
        // false, which records no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoIsNewVersion((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeInfoMBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInfoMTotalDiamond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeInfoMCurrentVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeInfoViewTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeInfoMCacheSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeInfoMInviteCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeInfoMNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoIsNewVersion(androidx.databinding.ObservableField<java.lang.Boolean> InfoIsNewVersion, int fieldId) {
        // ObservableField.set reports fieldId 0, meaning the whole value changed. Only that id
        // sets the bit, and returning true marks the binding as needing a rebind. The handlers for
        // ids 1 to 7 below follow the same pattern with bits 0x2 to 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoMBalance(androidx.databinding.ObservableField<java.lang.String> InfoMBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoMTotalDiamond(androidx.databinding.ObservableField<java.lang.String> InfoMTotalDiamond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoMCurrentVersion(androidx.databinding.ObservableField<java.lang.String> InfoMCurrentVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoViewTime(androidx.databinding.ObservableField<java.lang.String> InfoViewTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoMCacheSize(androidx.databinding.ObservableField<java.lang.String> InfoMCacheSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoMInviteCode(androidx.databinding.ObservableField<java.lang.String> InfoMInviteCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoMNickName(androidx.databinding.ObservableField<java.lang.String> InfoMNickName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock. A change that arrives during this pass
        // then sets fresh bits and triggers another pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean infoIsNewVersionGet = null;
        java.lang.String infoMBalanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> infoMTotalDiamond = null;
        androidx.databinding.ObservableField<java.lang.String> infoMCurrentVersion = null;
        androidx.databinding.ObservableField<java.lang.Boolean> infoIsNewVersion = null;
        java.lang.String infoMInviteCodeGet = null;
        int infoIsNewVersionViewVISIBLEViewGONE = 0;
        java.lang.String infoViewTimeGet = null;
        java.lang.String infoMTotalDiamondGet = null;
        java.lang.String tvInviteCodeAndroidStringInviteCode1InfoMInviteCode = null;
        java.lang.String infoMCacheSizeGet = null;
        androidx.databinding.ObservableField<java.lang.String> infoMBalance = null;
        androidx.databinding.ObservableField<java.lang.String> infoViewTime = null;
        java.lang.String infoMCurrentVersionGet = null;
        com.cyrovo.hotbull.ui.user.UserViewModel info = mInfo;
        androidx.databinding.ObservableField<java.lang.String> infoMInviteCode = null;
        androidx.databinding.ObservableField<java.lang.String> infoMNickName = null;
        java.lang.String infoMNickNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> infoMCacheSize = null;

        // 0x3ff covers bits 0 to 9: the eight fields, the model variable and the full refresh. Any
        // of these means the model must be read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is this field's own bit 0x1 plus 0x100 (model replaced) and 0x200
            // (invalidateAll). For example, after setInfo the flags hold 0x100; 0x100 & 0x301 is
            // 0x100, so visibility is recomputed even though isNewVersion itself did not fire.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (info != null) {
                        // read info.isNewVersion
                        infoIsNewVersion = info.isNewVersion();
                    }
                    // Called even when the value is null: a null observable drops the old
                    // listener, and a new one is listened to under id 0, so a swapped model stops
                    // driving this binding.
                    updateRegistration(0, infoIsNewVersion);


                    if (infoIsNewVersion != null) {
                        // read info.isNewVersion.get()
                        infoIsNewVersionGet = infoIsNewVersion.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(info.isNewVersion.get())
                    boolean infoIsNewVersionGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(infoIsNewVersionGet);



                    if((dirtyFlags & 0x301L) != 0) {
                        if(infoIsNewVersionGetSafeUnbox) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(info.isNewVersion.get()) ? View.VISIBLE : View.GONE
                        infoIsNewVersionViewVISIBLEViewGONE = ((infoIsNewVersionGetSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (info != null) {
                        // read info.mBalance
                        infoMBalance = info.getMBalance();
                    }
                    // Same read pattern as above. Registration 1 keeps the balance listener
                    // current, and a null model or field leaves infoMBalanceGet null, so the text
                    // is cleared.
                    updateRegistration(1, infoMBalance);


                    if (infoMBalance != null) {
                        // read info.mBalance.get()
                        infoMBalanceGet = infoMBalance.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (info != null) {
                        // read info.mTotalDiamond
                        infoMTotalDiamond = info.getMTotalDiamond();
                    }
                    updateRegistration(2, infoMTotalDiamond);


                    if (infoMTotalDiamond != null) {
                        // read info.mTotalDiamond.get()
                        infoMTotalDiamondGet = infoMTotalDiamond.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (info != null) {
                        // read info.mCurrentVersion
                        infoMCurrentVersion = info.getMCurrentVersion();
                    }
                    updateRegistration(3, infoMCurrentVersion);


                    if (infoMCurrentVersion != null) {
                        // read info.mCurrentVersion.get()
                        infoMCurrentVersionGet = infoMCurrentVersion.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (info != null) {
                        // read info.viewTime
                        infoViewTime = info.getViewTime();
                    }
                    updateRegistration(4, infoViewTime);


                    if (infoViewTime != null) {
                        // read info.viewTime.get()
                        infoViewTimeGet = infoViewTime.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (info != null) {
                        // read info.mCacheSize
                        infoMCacheSize = info.getMCacheSize();
                    }
                    updateRegistration(5, infoMCacheSize);


                    if (infoMCacheSize != null) {
                        // read info.mCacheSize.get()
                        infoMCacheSizeGet = infoMCacheSize.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (info != null) {
                        // read info.mInviteCode
                        infoMInviteCode = info.getMInviteCode();
                    }
                    updateRegistration(6, infoMInviteCode);


                    if (infoMInviteCode != null) {
                        // read info.mInviteCode.get()
                        infoMInviteCodeGet = infoMInviteCode.get();
                    }


                    // read @string/invite_code1
                    tvInviteCodeAndroidStringInviteCode1InfoMInviteCode = tvInviteCode.getResources().getString(R.string.invite_code1, infoMInviteCodeGet);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (info != null) {
                        // read info.mNickName
                        infoMNickName = info.getMNickName();
                    }
                    // Registration 7 pairs with case 7 in onFieldChange; the nickname read here
                    // feeds mboundView1 below.
                    updateRegistration(7, infoMNickName);


                    if (infoMNickName != null) {
                        // read info.mNickName.get()
                        infoMNickNameGet = infoMNickName.get();
                    }
            }
        }
        // Write phase: each view is updated only under the same mask used to read its value, so
        // unchanged views are skipped. TextViewBindingAdapter.setText also returns early when the
        // new text equals the current one.
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoMNickNameGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoMTotalDiamondGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoMBalanceGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoViewTimeGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, infoMCurrentVersionGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCacheSize, infoMCacheSizeGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteCode, tvInviteCodeAndroidStringInviteCode1InfoMInviteCode);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Shows the marker when isNewVersion is true and uses GONE otherwise, so a hidden
            // marker takes up no layout space.
            this.tvNewVersion.setVisibility(infoIsNewVersionViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info.isNewVersion
        flag 1 (0x2L): info.mBalance
        flag 2 (0x4L): info.mTotalDiamond
        flag 3 (0x8L): info.mCurrentVersion
        flag 4 (0x10L): info.viewTime
        flag 5 (0x20L): info.mCacheSize
        flag 6 (0x40L): info.mInviteCode
        flag 7 (0x80L): info.mNickName
        flag 8 (0x100L): info
        flag 9 (0x200L): null
        flag 10 (0x400L): safeUnbox(info.isNewVersion.get()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): safeUnbox(info.isNewVersion.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
