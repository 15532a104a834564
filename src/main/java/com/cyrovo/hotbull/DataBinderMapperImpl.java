/*
 * Resolves data-binding layouts in two steps. A layout resource id is first turned into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root
 * view's tag and builds the binding. getLayoutId works the other way, from tag to resource id, and
 * convertBrIdToString names the binding variable ids. The number table, the switch cases and the
 * tag map must all list the same 37 layouts, or a layout ends up unresolved or rejected.
 */
package com.cyrovo.hotbull;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyrovo.hotbull.databinding.ActivityAboutUsBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityBalanceBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityBindInviteCodeBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityBindphoneBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityChooseAreaBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityFeedbackBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityLoginBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityLoginPhoneBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityMainBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityNewListBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityNewsDetailBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityNicknameBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityPlayBindingImpl;
import com.cyrovo.hotbull.databinding.ActivitySignBindingImpl;
import com.cyrovo.hotbull.databinding.ActivitySplashBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityTaskBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityTeamBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityUserBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityVideoBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityWebBindingImpl;
import com.cyrovo.hotbull.databinding.ActivityWithdrawBindingImpl;
import com.cyrovo.hotbull.databinding.DialogGiftBoxBindingImpl;
import com.cyrovo.hotbull.databinding.DialogPosterBindingImpl;
import com.cyrovo.hotbull.databinding.DialogPowerTipBindingImpl;
import com.cyrovo.hotbull.databinding.DialogSignBindingImpl;
import com.cyrovo.hotbull.databinding.DialogSignNormalBindingImpl;
import com.cyrovo.hotbull.databinding.DialogUpdateBindingImpl;
import com.cyrovo.hotbull.databinding.FragmentInviteBindingImpl;
import com.cyrovo.hotbull.databinding.FragmentVideoBindingImpl;
import com.cyrovo.hotbull.databinding.HomeFragmentBindingImpl;
import com.cyrovo.hotbull.databinding.ItemAreaBindingImpl;
import com.cyrovo.hotbull.databinding.ItemBalanceBindingImpl;
import com.cyrovo.hotbull.databinding.ItemSignNormalBindingImpl;
import com.cyrovo.hotbull.databinding.ItemTaskBindingImpl;
import com.cyrovo.hotbull.databinding.ItemTeamBindingImpl;
import com.cyrovo.hotbull.databinding.UserFragmentBindingImpl;
import com.cyrovo.hotbull.databinding.ViewSharePosterBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its *BindingImpl: a view whose tag is
 * "layout/<name>_0" gets a new <Name>BindingImpl. The layouts of com.cyrovo.common and of the
 * adapters library are mapped by the mappers collectDependencies returns, which
 * androidx.databinding.DataBinderMapperImpl merges in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this mapper does not handle. The numbers follow the
   * alphabetical order of the layout names, so adding a layout in the middle shifts every later
   * number.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;
  private static final int LAYOUT_ACTIVITYBALANCE = 2;
  private static final int LAYOUT_ACTIVITYBINDINVITECODE = 3;
  private static final int LAYOUT_ACTIVITYBINDPHONE = 4;
  private static final int LAYOUT_ACTIVITYCHOOSEAREA = 5;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;
  private static final int LAYOUT_ACTIVITYLOGIN = 7;
  private static final int LAYOUT_ACTIVITYLOGINPHONE = 8;
  /**
   * Worked example: R.layout.activity_main maps to 9, and case 9 builds ActivityMainBindingImpl
   * only for a root tagged layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 9;
  private static final int LAYOUT_ACTIVITYNEWLIST = 10;
  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 11;
  private static final int LAYOUT_ACTIVITYNICKNAME = 12;
  private static final int LAYOUT_ACTIVITYPLAY = 13;
  private static final int LAYOUT_ACTIVITYSIGN = 14;
  private static final int LAYOUT_ACTIVITYSPLASH = 15;
  private static final int LAYOUT_ACTIVITYTASK = 16;
  private static final int LAYOUT_ACTIVITYTEAM = 17;
  private static final int LAYOUT_ACTIVITYUSER = 18;
  private static final int LAYOUT_ACTIVITYVIDEO = 19;
  private static final int LAYOUT_ACTIVITYWEB = 20;
  private static final int LAYOUT_ACTIVITYWITHDRAW = 21;
  /**
   * The six dialog layouts take 22 to 27, right after the 21 activity layouts. The constants are
   * private and used only in this class, so renumbering them touches nothing outside it.
   */
  private static final int LAYOUT_DIALOGGIFTBOX = 22;
  private static final int LAYOUT_DIALOGPOSTER = 23;
  private static final int LAYOUT_DIALOGPOWERTIP = 24;
  private static final int LAYOUT_DIALOGSIGN = 25;
  private static final int LAYOUT_DIALOGSIGNNORMAL = 26;
  private static final int LAYOUT_DIALOGUPDATE = 27;
  private static final int LAYOUT_FRAGMENTINVITE = 28;
  private static final int LAYOUT_FRAGMENTVIDEO = 29;
  private static final int LAYOUT_HOMEFRAGMENT = 30;
  private static final int LAYOUT_ITEMAREA = 31;
  private static final int LAYOUT_ITEMBALANCE = 32;
  private static final int LAYOUT_ITEMSIGNNORMAL = 33;
  private static final int LAYOUT_ITEMTASK = 34;
  private static final int LAYOUT_ITEMTEAM = 35;
  private static final int LAYOUT_USERFRAGMENT = 36;
  /**
   * The highest number, 37, equals the layout count, and that count is also the initial capacity
   * given to both lookup tables.
   */
  private static final int LAYOUT_VIEWSHAREPOSTER = 37;

  /**
   * Turns the R.layout id passed to getDataBinder into the local number the switch expects; any id
   * not put here reads as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Filled once, when this class is initialised, with one put per layout, pairing the layout
    // resource with its constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_bind_invite_code, LAYOUT_ACTIVITYBINDINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_bindphone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_choose_area, LAYOUT_ACTIVITYCHOOSEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_new_list, LAYOUT_ACTIVITYNEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_nickname, LAYOUT_ACTIVITYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_task, LAYOUT_ACTIVITYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_team, LAYOUT_ACTIVITYTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.dialog_gift_box, LAYOUT_DIALOGGIFTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.dialog_poster, LAYOUT_DIALOGPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.dialog_power_tip, LAYOUT_DIALOGPOWERTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.dialog_sign, LAYOUT_DIALOGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.dialog_sign_normal, LAYOUT_DIALOGSIGNNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.fragment_invite, LAYOUT_FRAGMENTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.item_area, LAYOUT_ITEMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.item_balance, LAYOUT_ITEMBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.item_sign_normal, LAYOUT_ITEMSIGNNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.item_team, LAYOUT_ITEMTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.user_fragment, LAYOUT_USERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cyrovo.hotbull.R.layout.view_share_poster, LAYOUT_VIEWSHAREPOSTER);
  }

  /**
   * Each listed layout accepts one tag on its root view, of the form layout/<name>_0, compared
   * with equals. Any other text, including another listed layout's tag, is rejected with an
   * exception rather than a null result.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layouts that are not listed give 0 and skip straight to the null return, leaving them to
    // whatever other mapper is consulted.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for listed layouts. A listed layout whose root has no tag fails with
      // a RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next
      // one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The message names the layout the id belongs to and echoes the tag that arrived. For
          // example, a root tagged layout/activity_login_0 passed together with the
          // activity_about_us id ends here.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCE: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new ActivityBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINVITECODE: {
          if ("layout/activity_bind_invite_code_0".equals(tag)) {
            return new ActivityBindInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bindphone_0".equals(tag)) {
            return new ActivityBindphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bindphone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEAREA: {
          if ("layout/activity_choose_area_0".equals(tag)) {
            return new ActivityChooseAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPHONE: {
          if ("layout/activity_login_phone_0".equals(tag)) {
            return new ActivityLoginPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWLIST: {
          if ("layout/activity_new_list_0".equals(tag)) {
            return new ActivityNewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNICKNAME: {
          if ("layout/activity_nickname_0".equals(tag)) {
            return new ActivityNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAY: {
          if ("layout/activity_play_0".equals(tag)) {
            return new ActivityPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGN: {
          if ("layout/activity_sign_0".equals(tag)) {
            return new ActivitySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASK: {
          if ("layout/activity_task_0".equals(tag)) {
            return new ActivityTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAM: {
          if ("layout/activity_team_0".equals(tag)) {
            return new ActivityTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSER: {
          if ("layout/activity_user_0".equals(tag)) {
            return new ActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        // Dialog cases follow the same rule as the activity cases: one exact tag, and the binding
        // is made with the given component and view.
        case  LAYOUT_DIALOGGIFTBOX: {
          if ("layout/dialog_gift_box_0".equals(tag)) {
            return new DialogGiftBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gift_box is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOSTER: {
          if ("layout/dialog_poster_0".equals(tag)) {
            return new DialogPosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOWERTIP: {
          if ("layout/dialog_power_tip_0".equals(tag)) {
            return new DialogPowerTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_power_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGN: {
          if ("layout/dialog_sign_0".equals(tag)) {
            return new DialogSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNNORMAL: {
          if ("layout/dialog_sign_normal_0".equals(tag)) {
            return new DialogSignNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        // Fragment layouts come in two name forms: fragment_invite and fragment_video, and
        // home_fragment and user_fragment further down. Each keeps its own name in its tag.
        case  LAYOUT_FRAGMENTINVITE: {
          if ("layout/fragment_invite_0".equals(tag)) {
            return new FragmentInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        // Item layouts take 31 to 35, and each is checked the same way every time a row's root
        // view is bound.
        case  LAYOUT_ITEMAREA: {
          if ("layout/item_area_0".equals(tag)) {
            return new ItemAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBALANCE: {
          if ("layout/item_balance_0".equals(tag)) {
            return new ItemBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNNORMAL: {
          if ("layout/item_sign_normal_0".equals(tag)) {
            return new ItemSignNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAM: {
          if ("layout/item_team_0".equals(tag)) {
            return new ItemTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENT: {
          if ("layout/user_fragment_0".equals(tag)) {
            return new UserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment is invalid. Received: " + tag);
        }
        // The last case, number 37. A layout added to the lookup without a matching case would
        // fall out of the switch and return null.
        case  LAYOUT_VIEWSHAREPOSTER: {
          if ("layout/view_share_poster_0".equals(tag)) {
            return new ViewSharePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_share_poster is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not listed, because listed ids either return or throw inside the
    // switch.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views; only the tag of views[0] is
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. A listed layout with a tagged first view therefore ends in the
      // null return, and a listed layout with an untagged first view throws before it.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id; for example, layout/item_task_0 gives
   * R.layout.item_task.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag missing from the table gives 0, the same not-found value the id lookup uses, and so
    // does a null tag above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up a binding variable id: 0 gives _all, 1 gives info, and any other id gives null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two further mappers, the base adapters library's and the common module's, are returned in
    // that order for layouts not listed here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyrovo.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so its table is built the first time convertBrIdToString runs, when Java
   * initialises the class, and not when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "info");
    }
  }

  /**
   * Also a nested holder: its 37-entry map is built the first time getLayoutId reads it with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // The keys are the exact tags the switch accepts, _0 suffix included, so any tag
      // getDataBinder takes is also found here.
      sKeys.put("layout/activity_about_us_0", com.cyrovo.hotbull.R.layout.activity_about_us);
      sKeys.put("layout/activity_balance_0", com.cyrovo.hotbull.R.layout.activity_balance);
      sKeys.put("layout/activity_bind_invite_code_0", com.cyrovo.hotbull.R.layout.activity_bind_invite_code);
      sKeys.put("layout/activity_bindphone_0", com.cyrovo.hotbull.R.layout.activity_bindphone);
      sKeys.put("layout/activity_choose_area_0", com.cyrovo.hotbull.R.layout.activity_choose_area);
      sKeys.put("layout/activity_feedback_0", com.cyrovo.hotbull.R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", com.cyrovo.hotbull.R.layout.activity_login);
      sKeys.put("layout/activity_login_phone_0", com.cyrovo.hotbull.R.layout.activity_login_phone);
      sKeys.put("layout/activity_main_0", com.cyrovo.hotbull.R.layout.activity_main);
      sKeys.put("layout/activity_new_list_0", com.cyrovo.hotbull.R.layout.activity_new_list);
      sKeys.put("layout/activity_news_detail_0", com.cyrovo.hotbull.R.layout.activity_news_detail);
      sKeys.put("layout/activity_nickname_0", com.cyrovo.hotbull.R.layout.activity_nickname);
      sKeys.put("layout/activity_play_0", com.cyrovo.hotbull.R.layout.activity_play);
      sKeys.put("layout/activity_sign_0", com.cyrovo.hotbull.R.layout.activity_sign);
      sKeys.put("layout/activity_splash_0", com.cyrovo.hotbull.R.layout.activity_splash);
      sKeys.put("layout/activity_task_0", com.cyrovo.hotbull.R.layout.activity_task);
      sKeys.put("layout/activity_team_0", com.cyrovo.hotbull.R.layout.activity_team);
      sKeys.put("layout/activity_user_0", com.cyrovo.hotbull.R.layout.activity_user);
      sKeys.put("layout/activity_video_0", com.cyrovo.hotbull.R.layout.activity_video);
      sKeys.put("layout/activity_web_0", com.cyrovo.hotbull.R.layout.activity_web);
      sKeys.put("layout/activity_withdraw_0", com.cyrovo.hotbull.R.layout.activity_withdraw);
      sKeys.put("layout/dialog_gift_box_0", com.cyrovo.hotbull.R.layout.dialog_gift_box);
      sKeys.put("layout/dialog_poster_0", com.cyrovo.hotbull.R.layout.dialog_poster);
      sKeys.put("layout/dialog_power_tip_0", com.cyrovo.hotbull.R.layout.dialog_power_tip);
      sKeys.put("layout/dialog_sign_0", com.cyrovo.hotbull.R.layout.dialog_sign);
      sKeys.put("layout/dialog_sign_normal_0", com.cyrovo.hotbull.R.layout.dialog_sign_normal);
      sKeys.put("layout/dialog_update_0", com.cyrovo.hotbull.R.layout.dialog_update);
      sKeys.put("layout/fragment_invite_0", com.cyrovo.hotbull.R.layout.fragment_invite);
      sKeys.put("layout/fragment_video_0", com.cyrovo.hotbull.R.layout.fragment_video);
      sKeys.put("layout/home_fragment_0", com.cyrovo.hotbull.R.layout.home_fragment);
      sKeys.put("layout/item_area_0", com.cyrovo.hotbull.R.layout.item_area);
      sKeys.put("layout/item_balance_0", com.cyrovo.hotbull.R.layout.item_balance);
      sKeys.put("layout/item_sign_normal_0", com.cyrovo.hotbull.R.layout.item_sign_normal);
      sKeys.put("layout/item_task_0", com.cyrovo.hotbull.R.layout.item_task);
      sKeys.put("layout/item_team_0", com.cyrovo.hotbull.R.layout.item_team);
      sKeys.put("layout/user_fragment_0", com.cyrovo.hotbull.R.layout.user_fragment);
      // The last of the 37 puts. A new layout needs a line here as well as a constant, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP and a switch case.
      sKeys.put("layout/view_share_poster_0", com.cyrovo.hotbull.R.layout.view_share_poster);
    }
  }
}
