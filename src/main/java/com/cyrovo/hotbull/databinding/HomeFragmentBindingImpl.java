/*
 * Keeps five text views of the home page in step with a HomeViewModel. setInfo stores the model
 * and sets bit 0x40, and each change to one of six ObservableFields sets that field's own bit
 * through onFieldChange. requestRebind later runs executeBindings, which swaps mDirtyFlags for
 * zero under the lock, re-reads only the fields whose masks are hit, re-registers listeners on the
 * field objects it found, and then writes text or visibility. mboundView2 takes both the countdown
 * text and its visibility, from separate bits. After construction, all reads and writes of
 * mDirtyFlags happen inside synchronized(this).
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
 * Binds a HomeViewModel to the home page: the balance, the accrual countdown (shown only while
 * info.isVisible is true), the total power, the online count and the invited-user count. Each
 * observable field owns one bit of mDirtyFlags, and executeBindings rewrites only the views whose
 * bits are set.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids and no expressions take slots 6 to 25. Slot 0 is the root drawerLayout and
        // slots 1 to 5 are the views tagged binding_1 to binding_5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_fragment, 6);
        sViewsWithIds.put(R.id.rl_drawerLayout, 7);
        sViewsWithIds.put(R.id.iv_avatar_home, 8);
        sViewsWithIds.put(R.id.tv_play, 9);
        sViewsWithIds.put(R.id.tv_message, 10);
        sViewsWithIds.put(R.id.ll_marquee_view, 11);
        sViewsWithIds.put(R.id.marquee_view, 12);
        sViewsWithIds.put(R.id.rl_boll, 13);
        sViewsWithIds.put(R.id.iv_diamond_boll, 14);
        sViewsWithIds.put(R.id.ll_task, 15);
        sViewsWithIds.put(R.id.ll_team, 16);
        sViewsWithIds.put(R.id.rl_user_info, 17);
        sViewsWithIds.put(R.id.iv_avatar, 18);
        sViewsWithIds.put(R.id.tv_name, 19);
        sViewsWithIds.put(R.id.tv_invite_code, 20);
        sViewsWithIds.put(R.id.rl_version, 21);
        sViewsWithIds.put(R.id.tv_version, 22);
        sViewsWithIds.put(R.id.tv_new_version, 23);
        sViewsWithIds.put(R.id.rl_about_us, 24);
        sViewsWithIds.put(R.id.tv_login_out, 25);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView1 to mboundView5 hold the balance, countdown, total power, online count and
     * invited-user count, in the order executeBindings writes them.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * 26 slots: the root, five bound views in slots 1 to 5, and id'd views up to slot 25.
     */
    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, so slots are picked out of order;
     * for example, slot 0 goes to drawerLayout and slot 18 to ivAvatar.
     */
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable fields are tracked, local field ids 0 to 5, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[12]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            );
        // The root is both slot 0 and the public drawerLayout field, so its tag is cleared through
        // that field.
        this.drawerLayout.setTag(null);
        // The bound views carried binding_N tags so mapBindings could place them in slots 1 to 5,
        // and those tags are cleared once the views are held.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every branch mask below, so it alone makes every view rebind.
                mDirtyFlags = 0x80L;
        }
        // requestRebind defers executeBindings, so several invalidations before the next frame
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including a field bit raised by onFieldChange before the pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.info is accepted. Other ids leave the binding untouched and return false, so the
        // caller knows this layout lacks that variable.
        if (BR.info == variableId) {
            setInfo((com.cyrovo.hotbull.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.cyrovo.hotbull.ui.home.HomeViewModel Info) {
        // mInfo is set outside the lock, but executeBindings copies it into a local once, so a
        // single pass works from one model.
        this.mInfo = Info;
        synchronized(this) {
            // 0x40 is in every branch mask, so a new view model re-reads every field.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding see the BR.info change, and super.requestRebind then schedules
        // the pass that reads the new model's fields.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 balance, 1
        // isVisible, 2 mTime, 3 mTotalPower, 4 mOnlineCount, 5 mInvitedUserNumber. Each case casts
        // object to the field type registered in that slot, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoMBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInfoIsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeInfoMTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeInfoMTotalPower((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeInfoMOnlineCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeInfoMInvitedUserNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoMBalance(androidx.databinding.ObservableField<java.lang.String> InfoMBalance, int fieldId) {
        // ObservableField.set reports changes with BR._all, so only that id marks the bit.
        // Returning true makes the base class request a rebind, while false ignores other ids.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoIsVisible(androidx.databinding.ObservableField<java.lang.Boolean> InfoIsVisible, int fieldId) {
        // Bit 0x2 drives only mboundView2's visibility, not its text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoMTime(androidx.databinding.ObservableField<java.lang.String> InfoMTime, int fieldId) {
        // Bit 0x4 rewrites only the countdown text and leaves its visibility as it was.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoMTotalPower(androidx.databinding.ObservableField<java.lang.String> InfoMTotalPower, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoMOnlineCount(androidx.databinding.ObservableField<java.lang.String> InfoMOnlineCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoMInvitedUserNumber(androidx.databinding.ObservableField<java.lang.String> InfoMInvitedUserNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving mid-pass sets a fresh bit
        // for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> infoMBalance = null;
        java.lang.String infoMBalanceGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> infoIsVisible = null;
        java.lang.Boolean infoIsVisibleGet = null;
        int infoIsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> infoMTime = null;
        java.lang.String infoMTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> infoMTotalPower = null;
        java.lang.String infoMTotalPowerGet = null;
        androidx.databinding.ObservableField<java.lang.String> infoMOnlineCount = null;
        java.lang.String infoMOnlineCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> infoMInvitedUserNumber = null;
        java.lang.String infoMInvitedUserNumberGet = null;
        com.cyrovo.hotbull.ui.home.HomeViewModel info = mInfo;

        // 0xff covers bits 0 to 7 and every write mask below lies inside it, so when none of these
        // bits is set no field is read and no view is written.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is one field bit plus 0xc0, so a field is re-read when it changed, when
            // info was replaced, or on a full invalidate.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null info the field stays null, and updateRegistration then drops the
                    // listener on the old model's field, so its later changes no longer reach this
                    // binding; the text becomes null.
                    if (info != null) {
                        // read info.mBalance
                        infoMBalance = info.getMBalance();
                    }
                    // Registering on every pass follows replacement: if getMBalance returns a
                    // different ObservableField, the listener moves to it and slot 0 points at the
                    // new object.
                    updateRegistration(0, infoMBalance);


                    if (infoMBalance != null) {
                        // read info.mBalance.get()
                        infoMBalanceGet = infoMBalance.get();
                    }
            }
            // Example: after setInfo, dirtyFlags holds 0x40, and 0x40 & 0xc2 = 0x40, so isVisible
            // is re-read and the visibility is recomputed for the new model.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (info != null) {
                        // read info.isVisible
                        infoIsVisible = info.isVisible();
                    }
                    updateRegistration(1, infoIsVisible);


                    // A null info, field or value unboxes to false, which leaves the countdown
                    // GONE.
                    if (infoIsVisible != null) {
                        // read info.isVisible.get()
                        infoIsVisibleGet = infoIsVisible.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(info.isVisible.get())
                    boolean infoIsVisibleGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(infoIsVisibleGet);



                    if((dirtyFlags & 0xc2L) != 0) {
                        if(infoIsVisibleGetSafeUnbox) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read androidx.databinding.ViewDataBinding.safeUnbox(info.isVisible.get()) ? View.VISIBLE : View.GONE
                        infoIsVisibleViewVISIBLEViewGONE = ((infoIsVisibleGetSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: a countdown tick sets only 0x4. 0x4 & 0xc4 is non-zero but 0x4 & 0xc2 is
            // zero, so the text is refreshed and the visibility is left alone.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (info != null) {
                        // read info.mTime
                        infoMTime = info.getMTime();
                    }
                    updateRegistration(2, infoMTime);


                    if (infoMTime != null) {
                        // read info.mTime.get()
                        infoMTimeGet = infoMTime.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (info != null) {
                        // read info.mTotalPower
                        infoMTotalPower = info.getMTotalPower();
                    }
                    updateRegistration(3, infoMTotalPower);


                    if (infoMTotalPower != null) {
                        // read info.mTotalPower.get()
                        infoMTotalPowerGet = infoMTotalPower.get();
                    }
            }
            // 0xd0 is 0x10 | 0xc0, so an online-count change alone runs only this block and the
            // mboundView4 write.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (info != null) {
                        // read info.mOnlineCount
                        infoMOnlineCount = info.getMOnlineCount();
                    }
                    updateRegistration(4, infoMOnlineCount);


                    if (infoMOnlineCount != null) {
                        // read info.mOnlineCount.get()
                        infoMOnlineCountGet = infoMOnlineCount.get();
                    }
            }
            // 0xe0 is 0x20 | 0xc0, the invited-user count's bit plus the two shared bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (info != null) {
                        // read info.mInvitedUserNumber
                        infoMInvitedUserNumber = info.getMInvitedUserNumber();
                    }
                    updateRegistration(5, infoMInvitedUserNumber);


                    if (infoMInvitedUserNumber != null) {
                        // read info.mInvitedUserNumber.get()
                        infoMInvitedUserNumberGet = infoMInvitedUserNumber.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, infoMBalanceGet);
        }
        // TextViewBindingAdapter.setText skips the write when the new text matches what the view
        // already shows, so re-reading an unchanged value leaves the view as is.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoMTimeGet);
        }
        // The local's default of 0 equals View.VISIBLE, but it is applied only under the same 0xc2
        // guard that computed it, so the default never reaches the view.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(infoIsVisibleViewVISIBLEViewGONE);
        }
        // Each write is guarded by the same mask that read its value, so a view only receives a
        // value fetched in this pass.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoMTotalPowerGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoMOnlineCountGet);
        }
        // A null model, field or value reaches here as null and clears the view's text.
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, infoMInvitedUserNumberGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info.mBalance
        flag 1 (0x2L): info.isVisible
        flag 2 (0x4L): info.mTime
        flag 3 (0x8L): info.mTotalPower
        flag 4 (0x10L): info.mOnlineCount
        flag 5 (0x20L): info.mInvitedUserNumber
        flag 6 (0x40L): info
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(info.isVisible.get()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(info.isVisible.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
