/*
 * Turns the root view of an inflated layout into its typed data binding object, and converts
 * between the two kinds of key that this lookup uses. The int-keyed getDataBinder switches on a
 * layout resource id. Most ids hand the view to that binding class's static bind(view, component).
 * Five layouts with separate portrait and landscape variants instead read the root view's tag to
 * choose which implementation class to construct. getLayoutId goes the other way, from a root-view
 * tag string such as "layout/activity_main_0" to the layout id, and returns 0 when nothing
 * matches, so its result can be passed straight to getDataBinder. convertBrIdToString maps a small
 * int to a key name through a fixed string table, and no instance state exists, so calls may come
 * in any order.
 */
package android.databinding;

import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.databinding.BgaAdapterItemDatabindingDummyBinding;

import com.belderen.privateboard.R;
import com.belderen.privateboard.databinding.ActivityAccountManagersBinding;
import com.belderen.privateboard.databinding.ActivityAddBankCardBinding;
import com.belderen.privateboard.databinding.ActivityAddImfriendsBinding;
import com.belderen.privateboard.databinding.ActivityAllClassifyBinding;
import com.belderen.privateboard.databinding.ActivityAnswerBinding;
import com.belderen.privateboard.databinding.ActivityAnswerQuestionListBinding;
import com.belderen.privateboard.databinding.ActivityApplyOfflineBinding;
import com.belderen.privateboard.databinding.ActivityApplyRoadshowBinding;
import com.belderen.privateboard.databinding.ActivityApplyToBecomeExpertBinding;
import com.belderen.privateboard.databinding.ActivityAskQuestionBinding;
import com.belderen.privateboard.databinding.ActivityAttentionAudioListBinding;
import com.belderen.privateboard.databinding.ActivityAttentionExpertBinding;
import com.belderen.privateboard.databinding.ActivityAttentionFriendListBinding;
import com.belderen.privateboard.databinding.ActivityAttentionLiveAnchorBinding;
import com.belderen.privateboard.databinding.ActivityAttentionOnlineCourseBinding;
import com.belderen.privateboard.databinding.ActivityAttentionTutorBinding;
import com.belderen.privateboard.databinding.ActivityAudioBuySeriesBinding;
import com.belderen.privateboard.databinding.ActivityAudioPlayListBinding;
import com.belderen.privateboard.databinding.ActivityAudioPlayerBinding;
import com.belderen.privateboard.databinding.ActivityAudioSearchBinding;
import com.belderen.privateboard.databinding.ActivityAudioSearchMoreAudioBinding;
import com.belderen.privateboard.databinding.ActivityAudioSearchMoreMasterBinding;
import com.belderen.privateboard.databinding.ActivityAudioSearchMoreSeriesBinding;
import com.belderen.privateboard.databinding.ActivityAudioSeriesDetailListBinding;
import com.belderen.privateboard.databinding.ActivityAudioTotalSeriesBinding;
import com.belderen.privateboard.databinding.ActivityAudioTotalTutorBinding;
import com.belderen.privateboard.databinding.ActivityBankCardListBinding;
import com.belderen.privateboard.databinding.ActivityBlackListBinding;
import com.belderen.privateboard.databinding.ActivityCalendarBinding;
import com.belderen.privateboard.databinding.ActivityChatVideoPlayerBinding;
import com.belderen.privateboard.databinding.ActivityChoicenessAudioBinding;
import com.belderen.privateboard.databinding.ActivityChooseClassifyBinding;
import com.belderen.privateboard.databinding.ActivityClassifyBinding;
import com.belderen.privateboard.databinding.ActivityClassifyManagerBinding;
import com.belderen.privateboard.databinding.ActivityCollectionBinding;
import com.belderen.privateboard.databinding.ActivityConsumerDetailsBinding;
import com.belderen.privateboard.databinding.ActivityConversationBinding;
import com.belderen.privateboard.databinding.ActivityCourseDetailBinding;
import com.belderen.privateboard.databinding.ActivityCreateGroupBinding;
import com.belderen.privateboard.databinding.ActivityDailyTasksBinding;
import com.belderen.privateboard.databinding.ActivityDynamicBinding;
import com.belderen.privateboard.databinding.ActivityDynamicCommentBinding;
import com.belderen.privateboard.databinding.ActivityDynamicDetailBinding;
import com.belderen.privateboard.databinding.ActivityDynamicPublishBinding;
import com.belderen.privateboard.databinding.ActivityEditExpertInfoBinding;
import com.belderen.privateboard.databinding.ActivityEditPersonalIntroductionBinding;
import com.belderen.privateboard.databinding.ActivityEditWorkHistoryBinding;
import com.belderen.privateboard.databinding.ActivityEmergencyDetailBinding;
import com.belderen.privateboard.databinding.ActivityEmergencyListBinding;
import com.belderen.privateboard.databinding.ActivityExperienceExchangeBinding;
import com.belderen.privateboard.databinding.ActivityExpertCenterBinding;
import com.belderen.privateboard.databinding.ActivityExpertDetailBinding;
import com.belderen.privateboard.databinding.ActivityFeedbackBinding;
import com.belderen.privateboard.databinding.ActivityFriendMoreBinding;
import com.belderen.privateboard.databinding.ActivityGlobalSearchBinding;
import com.belderen.privateboard.databinding.ActivityGroupDetailBinding;
import com.belderen.privateboard.databinding.ActivityGroupIntroBinding;
import com.belderen.privateboard.databinding.ActivityGroupNoticeBinding;
import com.belderen.privateboard.databinding.ActivityGroupQrCodeBinding;
import com.belderen.privateboard.databinding.ActivityGuideBinding;
import com.belderen.privateboard.databinding.ActivityImFriendDetailsBinding;
import com.belderen.privateboard.databinding.ActivityImGlobalSearchBinding;
import com.belderen.privateboard.databinding.ActivityImSearchBinding;
import com.belderen.privateboard.databinding.ActivityImcontactsBinding;
import com.belderen.privateboard.databinding.ActivityInviteCodeFillinBinding;
import com.belderen.privateboard.databinding.ActivityInviteFriendsBinding;
import com.belderen.privateboard.databinding.ActivityInviteFromNumberBinding;
import com.belderen.privateboard.databinding.ActivityInvitedFriendsBinding;
import com.belderen.privateboard.databinding.ActivityLiveAnchorDetailBinding;
import com.belderen.privateboard.databinding.ActivityLiveBeBannedBinding;
import com.belderen.privateboard.databinding.ActivityLiveCloseBinding;
import com.belderen.privateboard.databinding.ActivityLiveFinishBinding;
import com.belderen.privateboard.databinding.ActivityLiveListBinding;
import com.belderen.privateboard.databinding.ActivityLiveNotStartedBinding;
import com.belderen.privateboard.databinding.ActivityLivePlaybackBinding;
import com.belderen.privateboard.databinding.ActivityLivePlayerBindingLandImpl;
import com.belderen.privateboard.databinding.ActivityLivePlayerBindingPortImpl;
import com.belderen.privateboard.databinding.ActivityLivePrepareBinding;
import com.belderen.privateboard.databinding.ActivityLivePusherBindingLandImpl;
import com.belderen.privateboard.databinding.ActivityLivePusherBindingPortImpl;
import com.belderen.privateboard.databinding.ActivityMainBinding;
import com.belderen.privateboard.databinding.ActivityModifyPhoneBinding;
import com.belderen.privateboard.databinding.ActivityMoreSearchResultBinding;
import com.belderen.privateboard.databinding.ActivityMusicListAvtivityBinding;
import com.belderen.privateboard.databinding.ActivityMyInviteBinding;
import com.belderen.privateboard.databinding.ActivityMyPointBinding;
import com.belderen.privateboard.databinding.ActivityMyQrCodeBinding;
import com.belderen.privateboard.databinding.ActivityMyRoadshowBinding;
import com.belderen.privateboard.databinding.ActivityMyWalletBinding;
import com.belderen.privateboard.databinding.ActivityMyWantAskBinding;
import com.belderen.privateboard.databinding.ActivityObtainMoneyNutsAndBoltBinding;
import com.belderen.privateboard.databinding.ActivityOffLineListBinding;
import com.belderen.privateboard.databinding.ActivityOnlineCoursesBinding;
import com.belderen.privateboard.databinding.ActivityOnlineCoursesMoreBinding;
import com.belderen.privateboard.databinding.ActivityOpenRedPacketBinding;
import com.belderen.privateboard.databinding.ActivityPersonalBinding;
import com.belderen.privateboard.databinding.ActivityPersonalDataBinding;
import com.belderen.privateboard.databinding.ActivityPersonalDataEditBinding;
import com.belderen.privateboard.databinding.ActivityPointListBinding;
import com.belderen.privateboard.databinding.ActivityPointRuleBinding;
import com.belderen.privateboard.databinding.ActivityPrivateChatDetailBinding;
import com.belderen.privateboard.databinding.ActivityPublishQueryBinding;
import com.belderen.privateboard.databinding.ActivityQrcodeBinding;
import com.belderen.privateboard.databinding.ActivityQuickLoginBinding;
import com.belderen.privateboard.databinding.ActivityRealNameBinding;
import com.belderen.privateboard.databinding.ActivityRedPacketGetDetailBinding;
import com.belderen.privateboard.databinding.ActivityRedPacketRecordBinding;
import com.belderen.privateboard.databinding.ActivityRegisterBinding;
import com.belderen.privateboard.databinding.ActivityResetPasswordBinding;
import com.belderen.privateboard.databinding.ActivityRoadshowDetailBinding;
import com.belderen.privateboard.databinding.ActivityRoadshowListBinding;
import com.belderen.privateboard.databinding.ActivityRoadshowPptBinding;
import com.belderen.privateboard.databinding.ActivityRoadshowTotalRankingsBinding;
import com.belderen.privateboard.databinding.ActivityScannerBinding;
import com.belderen.privateboard.databinding.ActivitySearchNativeContactsBinding;
import com.belderen.privateboard.databinding.ActivitySecondClassifyBinding;
import com.belderen.privateboard.databinding.ActivitySelectFriendsBinding;
import com.belderen.privateboard.databinding.ActivitySelectGroupsBinding;
import com.belderen.privateboard.databinding.ActivitySelectLocalityBinding;
import com.belderen.privateboard.databinding.ActivitySendGroupPeakBinding;
import com.belderen.privateboard.databinding.ActivitySendSinglePeakBinding;
import com.belderen.privateboard.databinding.ActivitySettingsBinding;
import com.belderen.privateboard.databinding.ActivityShiDongHeadlineListBinding;
import com.belderen.privateboard.databinding.ActivityShootBinding;
import com.belderen.privateboard.databinding.ActivitySplashBinding;
import com.belderen.privateboard.databinding.ActivitySystemMessagesBinding;
import com.belderen.privateboard.databinding.ActivityTopUpBinding;
import com.belderen.privateboard.databinding.ActivityTotalGroupMemberBinding;
import com.belderen.privateboard.databinding.ActivityTransferAccountBinding;
import com.belderen.privateboard.databinding.ActivityTutorAllOnlineCoursesBinding;
import com.belderen.privateboard.databinding.ActivityTutorDetailBinding;
import com.belderen.privateboard.databinding.ActivityTutorExpertListBinding;
import com.belderen.privateboard.databinding.ActivityTutorExpertSearchBinding;
import com.belderen.privateboard.databinding.ActivityUpgradeBinding;
import com.belderen.privateboard.databinding.ActivityValidationMessagesBinding;
import com.belderen.privateboard.databinding.ActivityVideoSelectorBinding;
import com.belderen.privateboard.databinding.ActivityVirtualCoinRuleBinding;
import com.belderen.privateboard.databinding.ActivityWantAskAnswerBinding;
import com.belderen.privateboard.databinding.ActivityWantAskDetailsBinding;
import com.belderen.privateboard.databinding.ActivityWantAskListBinding;
import com.belderen.privateboard.databinding.ActivityWantAskNoticeBinding;
import com.belderen.privateboard.databinding.ActivityWebViewBinding;
import com.belderen.privateboard.databinding.ActivityWithdrawBinding;
import com.belderen.privateboard.databinding.ActivityWorkHistoryBinding;
import com.belderen.privateboard.databinding.DailyTasksMasterBinding;
import com.belderen.privateboard.databinding.DailyTasksMemberBinding;
import com.belderen.privateboard.databinding.FragmentAnnualReportBinding;
import com.belderen.privateboard.databinding.FragmentAsker2Binding;
import com.belderen.privateboard.databinding.FragmentAskerBinding;
import com.belderen.privateboard.databinding.FragmentBusinessInfoBinding;
import com.belderen.privateboard.databinding.FragmentChatsBinding;
import com.belderen.privateboard.databinding.FragmentCompanyProfileBinding;
import com.belderen.privateboard.databinding.FragmentCopyRightBinding;
import com.belderen.privateboard.databinding.FragmentEmergencyListBinding;
import com.belderen.privateboard.databinding.FragmentFindBinding;
import com.belderen.privateboard.databinding.FragmentHomeBinding;
import com.belderen.privateboard.databinding.FragmentImFindFriendsBinding;
import com.belderen.privateboard.databinding.FragmentImFindGroupBinding;
import com.belderen.privateboard.databinding.FragmentImFriendsBinding;
import com.belderen.privateboard.databinding.FragmentImGroupsBinding;
import com.belderen.privateboard.databinding.FragmentInvestmentBinding;
import com.belderen.privateboard.databinding.FragmentMeBinding;
import com.belderen.privateboard.databinding.FragmentMyQuestionBinding;
import com.belderen.privateboard.databinding.FragmentMyRoadshowListBinding;
import com.belderen.privateboard.databinding.FragmentNewFriendlistBinding;
import com.belderen.privateboard.databinding.FragmentRealNameFirstBinding;
import com.belderen.privateboard.databinding.FragmentRealNameSecondBinding;
import com.belderen.privateboard.databinding.FragmentRoadshowLightspotBinding;
import com.belderen.privateboard.databinding.FragmentRoadshowListBinding;
import com.belderen.privateboard.databinding.FragmentRoadshowNewsBinding;
import com.belderen.privateboard.databinding.FragmentRoadshowPptBinding;
import com.belderen.privateboard.databinding.FragmentRoadshowSecondListBinding;
import com.belderen.privateboard.databinding.FragmentWantAskBinding;
import com.belderen.privateboard.databinding.FragmentWantAskListBinding;
import com.belderen.privateboard.databinding.ItemLiveBoxReceivedBinding;
import com.belderen.privateboard.databinding.ItemLiveSpecialJoinBinding;
import com.belderen.privateboard.databinding.LayoutAudioFloatingWindowBinding;
import com.belderen.privateboard.databinding.LayoutBottomBinding;
import com.belderen.privateboard.databinding.LayoutChoicenessAudioBinding;
import com.belderen.privateboard.databinding.LayoutChoicenessSessionBinding;
import com.belderen.privateboard.databinding.LayoutCommonTopBarBinding;
import com.belderen.privateboard.databinding.LayoutHomeRecommendBinding;
import com.belderen.privateboard.databinding.LayoutLoginBinding;
import com.belderen.privateboard.databinding.LayoutMePersonalLevelBinding;
import com.belderen.privateboard.databinding.LayoutMeStereoViewBinding;
import com.belderen.privateboard.databinding.LayoutMerchantsActivityInfoBinding;
import com.belderen.privateboard.databinding.LayoutMerchantsProjectInfoBinding;
import com.belderen.privateboard.databinding.LayoutMerchantsRestsInfoBinding;
import com.belderen.privateboard.databinding.LayoutMerchantsSiteInfoBinding;
import com.belderen.privateboard.databinding.LayoutOtherDevicesBinding;
import com.belderen.privateboard.databinding.LayoutOtherLoginBinding;
import com.belderen.privateboard.databinding.LayoutRegisterBinding;
import com.belderen.privateboard.databinding.LayoutRoadshowProjectInfoBinding;
import com.belderen.privateboard.databinding.LayoutShidongHeadlineBinding;
import com.belderen.privateboard.databinding.LayoutSignTipBinding;
import com.belderen.privateboard.databinding.LayoutWantAskRecommendBinding;
import com.belderen.privateboard.databinding.LivePlaybackBottombarBindingLandImpl;
import com.belderen.privateboard.databinding.LivePlaybackBottombarBindingPortImpl;
import com.belderen.privateboard.databinding.LivePlayerBottombarBindingLandImpl;
import com.belderen.privateboard.databinding.LivePlayerBottombarBindingPortImpl;
import com.belderen.privateboard.databinding.LivePusherBottombarBindingLandImpl;
import com.belderen.privateboard.databinding.LivePusherBottombarBindingPortImpl;
import com.belderen.privateboard.databinding.PopupwindowAddBinding;
import com.belderen.privateboard.databinding.PopupwindowLiveBeautyBinding;
import com.belderen.privateboard.databinding.PopupwindowLiveDefinitionBinding;
import com.belderen.privateboard.databinding.PopupwindowLiveMoreBinding;
import com.belderen.privateboard.databinding.PopupwindowLivePlaybackSpeedBinding;
import com.belderen.privateboard.databinding.PopupwindowLiveReceivedGiftBinding;
import com.belderen.privateboard.databinding.PopupwindowLiveScreenshotBinding;
import com.belderen.privateboard.databinding.PopupwindowLiveSendGiftBinding;
import com.belderen.privateboard.databinding.PopupwindowLiveShutupBinding;
import com.belderen.privateboard.databinding.PopupwindowLiveTreasureBoxBinding;

/**
 * Package-private, so only code in this package can create or call it. Each method's result
 * depends only on its arguments and on constants written into its switch statements or the nested
 * key table. That is why one instance can serve any number of lookups from any caller, and why two
 * instances always answer alike.
 */
class DataBinderMapper {
  /**
   * Holds 16. Because it is a static final int set from a literal, it is a compile-time constant,
   * and Java copies the value into any class that reads it at compile time. Changing it therefore
   * only reaches readers once they are recompiled too.
   */
  final static int TARGET_MIN_SDK = 16;
  /**
   * Empty because the class has no instance fields to set up. Every lookup reads switch constants
   * or the static key table, so constructing it costs nothing and there is no required call order
   * after construction.
   */
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for one root view, chosen by layoutId. The result is one of three things:
   * whatever the matching class's static bind returns, a newly constructed portrait or landscape
   * implementation, or null when layoutId matches no case. bindingComponent is forwarded unchanged
   * to whichever factory is chosen and is never read here, so a null component is only a problem
   * if that factory rejects it. Exceptions come only from the tag checks on orientation-split
   * layouts, or from the factories themselves.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An int switch over R.layout constants. Java requires each label to be a compile-time
    // constant and all labels to differ, so two layouts sharing one id would not build. Case order
    // has no effect on which branch runs; the cases are kept in alphabetical order of layout name,
    // which shows where a new one belongs. Every case ends in return or throw, so none falls
    // through into the next.
    switch(layoutId) {
        // The usual shape: a layout with a single variant has one binding class, and its static
        // bind wraps the existing view tree. Note the argument order (view, component). The
        // orientation-split cases further down construct their classes with (component, view)
        // instead, so copying a line between the two shapes means swapping the arguments.
        case  R.layout.activity_account_managers: {
          return ActivityAccountManagersBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_add_bank_card: {
          return ActivityAddBankCardBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_add_imfriends: {
          return ActivityAddImfriendsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_all_classify: {
          return ActivityAllClassifyBinding.bind(view, bindingComponent);
        }
        // Matching is on the exact int, not on a name prefix, so activity_answer and
        // activity_answer_question_list below are unrelated entries. Removing one does not make
        // the other take over its views.
        case  R.layout.activity_answer: {
          return ActivityAnswerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_answer_question_list: {
          return ActivityAnswerQuestionListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_apply_offline: {
          return ActivityApplyOfflineBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_apply_roadshow: {
          return ActivityApplyRoadshowBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_apply_to_become_expert: {
          return ActivityApplyToBecomeExpertBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_ask_question: {
          return ActivityAskQuestionBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_attention_audio_list: {
          return ActivityAttentionAudioListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_attention_expert: {
          return ActivityAttentionExpertBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_attention_friend_list: {
          return ActivityAttentionFriendListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_attention_live_anchor: {
          return ActivityAttentionLiveAnchorBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_attention_online_course: {
          return ActivityAttentionOnlineCourseBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_attention_tutor: {
          return ActivityAttentionTutorBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_audio_buy_series: {
          return ActivityAudioBuySeriesBinding.bind(view, bindingComponent);
        }
        // activity_audio_play_list and activity_audio_player, three cases apart, differ only in
        // their last letters. A new case must use the exact R.layout constant and the binding
        // class paired with it. Pairing an id with the wrong class still compiles but returns a
        // binding for the other layout's structure.
        case  R.layout.activity_audio_play_list: {
          return ActivityAudioPlayListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_audio_player: {
          return ActivityAudioPlayerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_audio_search: {
          return ActivityAudioSearchBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_audio_search_more_audio: {
          return ActivityAudioSearchMoreAudioBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_audio_search_more_master: {
          return ActivityAudioSearchMoreMasterBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_audio_search_more_series: {
          return ActivityAudioSearchMoreSeriesBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_audio_series_detail_list: {
          return ActivityAudioSeriesDetailListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_audio_total_series: {
          return ActivityAudioTotalSeriesBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_audio_total_tutor: {
          return ActivityAudioTotalTutorBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_bank_card_list: {
          return ActivityBankCardListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_black_list: {
          return ActivityBlackListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_calendar: {
          return ActivityCalendarBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_chat_video_player: {
          return ActivityChatVideoPlayerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_choiceness_audio: {
          return ActivityChoicenessAudioBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_choose_classify: {
          return ActivityChooseClassifyBinding.bind(view, bindingComponent);
        }
        // Each classify layout (all, choose, plain, manager and second) has its own id and binding
        // class. An id routed to a neighbour's class would bind against the wrong set of views.
        case  R.layout.activity_classify: {
          return ActivityClassifyBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_classify_manager: {
          return ActivityClassifyManagerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_collection: {
          return ActivityCollectionBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_consumer_details: {
          return ActivityConsumerDetailsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_conversation: {
          return ActivityConversationBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_course_detail: {
          return ActivityCourseDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_create_group: {
          return ActivityCreateGroupBinding.bind(view, bindingComponent);
        }
        // activity_daily_tasks is a separate layout from daily_tasks_master and daily_tasks_member
        // further down, which lack the activity_ prefix. Each has its own case and class, and the
        // prefix plays no part in the lookup.
        case  R.layout.activity_daily_tasks: {
          return ActivityDailyTasksBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_dynamic: {
          return ActivityDynamicBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_dynamic_comment: {
          return ActivityDynamicCommentBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_dynamic_detail: {
          return ActivityDynamicDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_dynamic_publish: {
          return ActivityDynamicPublishBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_edit_expert_info: {
          return ActivityEditExpertInfoBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_edit_personal_introduction: {
          return ActivityEditPersonalIntroductionBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_edit_work_history: {
          return ActivityEditWorkHistoryBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_emergency_detail: {
          return ActivityEmergencyDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_emergency_list: {
          return ActivityEmergencyListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_experience_exchange: {
          return ActivityExperienceExchangeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_expert_center: {
          return ActivityExpertCenterBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_expert_detail: {
          return ActivityExpertDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_feedback: {
          return ActivityFeedbackBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_friend_more: {
          return ActivityFriendMoreBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_global_search: {
          return ActivityGlobalSearchBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_group_detail: {
          return ActivityGroupDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_group_intro: {
          return ActivityGroupIntroBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_group_notice: {
          return ActivityGroupNoticeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_group_qr_code: {
          return ActivityGroupQrCodeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_guide: {
          return ActivityGuideBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_im_friend_details: {
          return ActivityImFriendDetailsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_im_global_search: {
          return ActivityImGlobalSearchBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_im_search: {
          return ActivityImSearchBinding.bind(view, bindingComponent);
        }
        // activity_imcontacts sorts after activity_im_search because the underscore comes before
        // the letter c. Keeping that ordering only affects readability, not which branch is taken.
        case  R.layout.activity_imcontacts: {
          return ActivityImcontactsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_invite_code_fillin: {
          return ActivityInviteCodeFillinBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_invite_friends: {
          return ActivityInviteFriendsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_invite_from_number: {
          return ActivityInviteFromNumberBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_invited_friends: {
          return ActivityInvitedFriendsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_live_anchor_detail: {
          return ActivityLiveAnchorDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_live_be_banned: {
          return ActivityLiveBeBannedBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_live_close: {
          return ActivityLiveCloseBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_live_finish: {
          return ActivityLiveFinishBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_live_list: {
          return ActivityLiveListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_live_not_started: {
          return ActivityLiveNotStartedBinding.bind(view, bindingComponent);
        }
        // activity_live_playback has a single variant, so it takes the ordinary static bind with
        // no tag check. Only live_playback_bottombar, further down, is split by orientation.
        case  R.layout.activity_live_playback: {
          return ActivityLivePlaybackBinding.bind(view, bindingComponent);
        }
        // activity_live_player exists in a portrait and a landscape variant that share one layout
        // id, so the id alone cannot pick the class. The root view's tag tells them apart. This
        // case and the other four split cases are wrapped in braces so each can declare its own
        // local tag. All labels of a switch share one scope, so a second unbraced declaration of
        // tag would not compile.
        case  R.layout.activity_live_player: {
          // View.getTag() returns whatever object was stored on the view through setTag or a tag
          // attribute in the layout, or null if nothing was stored. If view itself is null, this
          // call throws NullPointerException before any of the messages below can be produced.
          final Object tag = view.getTag();
          // A missing tag is rejected outright rather than defaulting to one orientation. Guessing
          // could wrap a landscape tree in a portrait binding, whose view lookups would then not
          // line up with the views actually present.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if ("layout-port/activity_live_player_0".equals(tag)) {
            // Built directly with new rather than through a static bind, taking (component, view)
            // in that order. Each call therefore yields a fresh object bound to this view.
            return new ActivityLivePlayerBindingPortImpl(bindingComponent, view);
          }
          else if ("layout-land/activity_live_player_0".equals(tag)) {
            // Landscape counterpart of the check above. The two literals differ only in the
            // qualifier after "layout-", so a tag can match at most one of them, and testing
            // portrait first does not change any result.
            return new ActivityLivePlayerBindingLandImpl(bindingComponent, view);
          }
          // Reached for any non-null tag that matches neither literal. For example, the
          // unqualified "layout/activity_live_player_0" lands here with that text appended to the
          // message. getLayoutId returns 0 for the same string, so it never sends such a view here
          // by id.
          throw new IllegalArgumentException("The tag for activity_live_player is invalid. Received: " + tag);
        }
        // Single-variant case sitting between the two split live layouts, so its view needs no
        // particular tag.
        case  R.layout.activity_live_prepare: {
          return ActivityLivePrepareBinding.bind(view, bindingComponent);
        }
        // Same scheme as activity_live_player: one id, two variant classes chosen by an exact tag
        // match, with portrait tested first. The braces again keep this case's tag separate from
        // the other four split cases.
        case  R.layout.activity_live_pusher: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if ("layout-port/activity_live_pusher_0".equals(tag)) {
            return new ActivityLivePusherBindingPortImpl(bindingComponent, view);
          }
          else if ("layout-land/activity_live_pusher_0".equals(tag)) {
            return new ActivityLivePusherBindingLandImpl(bindingComponent, view);
          }
          // As with the player, an unknown tag fails loudly instead of returning null. Callers can
          // tell "layout not known to this mapper" (null) apart from "known layout, wrong tag"
          // (exception).
          throw new IllegalArgumentException("The tag for activity_live_pusher is invalid. Received: " + tag);
        }
        // Plain delegation. activity_main has only one variant, so any tag on its root view, or
        // none, is ignored by this branch.
        case  R.layout.activity_main: {
          return ActivityMainBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_modify_phone: {
          return ActivityModifyPhoneBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_more_search_result: {
          return ActivityMoreSearchResultBinding.bind(view, bindingComponent);
        }
        // The misspelt avtivity in both the layout constant and the class name must be kept
        // exactly as written. Correcting only one of them breaks compilation, because the R.layout
        // constant and the binding class are separate names.
        case  R.layout.activity_music_list_avtivity: {
          return ActivityMusicListAvtivityBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_my_invite: {
          return ActivityMyInviteBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_my_point: {
          return ActivityMyPointBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_my_qr_code: {
          return ActivityMyQrCodeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_my_roadshow: {
          return ActivityMyRoadshowBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_my_wallet: {
          return ActivityMyWalletBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_my_want_ask: {
          return ActivityMyWantAskBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_obtain_money_nuts_and_bolt: {
          return ActivityObtainMoneyNutsAndBoltBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_off_line_list: {
          return ActivityOffLineListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_online_courses: {
          return ActivityOnlineCoursesBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_online_courses_more: {
          return ActivityOnlineCoursesMoreBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_open_red_packet: {
          return ActivityOpenRedPacketBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_personal: {
          return ActivityPersonalBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_personal_data: {
          return ActivityPersonalDataBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_personal_data_edit: {
          return ActivityPersonalDataEditBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_point_list: {
          return ActivityPointListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_point_rule: {
          return ActivityPointRuleBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_private_chat_detail: {
          return ActivityPrivateChatDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_publish_query: {
          return ActivityPublishQueryBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_qrcode: {
          return ActivityQrcodeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_quick_login: {
          return ActivityQuickLoginBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_real_name: {
          return ActivityRealNameBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_red_packet_get_detail: {
          return ActivityRedPacketGetDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_red_packet_record: {
          return ActivityRedPacketRecordBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_register: {
          return ActivityRegisterBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_reset_password: {
          return ActivityResetPasswordBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_roadshow_detail: {
          return ActivityRoadshowDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_roadshow_list: {
          return ActivityRoadshowListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_roadshow_ppt: {
          return ActivityRoadshowPptBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_roadshow_total_rankings: {
          return ActivityRoadshowTotalRankingsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_scanner: {
          return ActivityScannerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_search_native_contacts: {
          return ActivitySearchNativeContactsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_second_classify: {
          return ActivitySecondClassifyBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_select_friends: {
          return ActivitySelectFriendsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_select_groups: {
          return ActivitySelectGroupsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_select_locality: {
          return ActivitySelectLocalityBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_send_group_peak: {
          return ActivitySendGroupPeakBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_send_single_peak: {
          return ActivitySendSinglePeakBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_settings: {
          return ActivitySettingsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_shi_dong_headline_list: {
          return ActivityShiDongHeadlineListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_shoot: {
          return ActivityShootBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_splash: {
          return ActivitySplashBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_system_messages: {
          return ActivitySystemMessagesBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_top_up: {
          return ActivityTopUpBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_total_group_member: {
          return ActivityTotalGroupMemberBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_transfer_account: {
          return ActivityTransferAccountBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_tutor_all_online_courses: {
          return ActivityTutorAllOnlineCoursesBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_tutor_detail: {
          return ActivityTutorDetailBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_tutor_expert_list: {
          return ActivityTutorExpertListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_tutor_expert_search: {
          return ActivityTutorExpertSearchBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_upgrade: {
          return ActivityUpgradeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_validation_messages: {
          return ActivityValidationMessagesBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_video_selector: {
          return ActivityVideoSelectorBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_virtual_coin_rule: {
          return ActivityVirtualCoinRuleBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_want_ask_answer: {
          return ActivityWantAskAnswerBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_want_ask_details: {
          return ActivityWantAskDetailsBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_want_ask_list: {
          return ActivityWantAskListBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_want_ask_notice: {
          return ActivityWantAskNoticeBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_web_view: {
          return ActivityWebViewBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_withdraw: {
          return ActivityWithdrawBinding.bind(view, bindingComponent);
        }
        case  R.layout.activity_work_history: {
          return ActivityWorkHistoryBinding.bind(view, bindingComponent);
        }
        // The binding class for this layout comes from the adapter library's package rather than
        // the app's databinding package, yet it is still picked by the app's own R.layout
        // constant. The layout id is the only key, whichever package the class lives in.
        case  R.layout.bga_adapter_item_databinding_dummy: {
          return BgaAdapterItemDatabindingDummyBinding.bind(view, bindingComponent);
        }
        // daily_tasks_master and daily_tasks_member are sibling layouts with separate bindings.
        // Views inflated from one must be passed with that one's id, because the id, not the view
        // contents, selects the class.
        case  R.layout.daily_tasks_master: {
          return DailyTasksMasterBinding.bind(view, bindingComponent);
        }
        case  R.layout.daily_tasks_member: {
          return DailyTasksMemberBinding.bind(view, bindingComponent);
        }
        // Fragment layouts take the same single-variant path as activities. Nothing in this method
        // treats fragment, activity or other layouts differently; only the five orientation-split
        // ids get special handling.
        case  R.layout.fragment_annual_report: {
          return FragmentAnnualReportBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_asker: {
          return FragmentAskerBinding.bind(view, bindingComponent);
        }
        // fragment_asker2 is its own layout with its own binding, not a second orientation of
        // fragment_asker. It is therefore bound directly and needs no tag.
        case  R.layout.fragment_asker2: {
          return FragmentAsker2Binding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_business_info: {
          return FragmentBusinessInfoBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_chats: {
          return FragmentChatsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_company_profile: {
          return FragmentCompanyProfileBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_copy_right: {
          return FragmentCopyRightBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_emergency_list: {
          return FragmentEmergencyListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_find: {
          return FragmentFindBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_home: {
          return FragmentHomeBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_im_find_friends: {
          return FragmentImFindFriendsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_im_find_group: {
          return FragmentImFindGroupBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_im_friends: {
          return FragmentImFriendsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_im_groups: {
          return FragmentImGroupsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_investment: {
          return FragmentInvestmentBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_me: {
          return FragmentMeBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_my_question: {
          return FragmentMyQuestionBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_my_roadshow_list: {
          return FragmentMyRoadshowListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_new_friendlist: {
          return FragmentNewFriendlistBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_real_name_first: {
          return FragmentRealNameFirstBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_real_name_second: {
          return FragmentRealNameSecondBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_roadshow_lightspot: {
          return FragmentRoadshowLightspotBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_roadshow_list: {
          return FragmentRoadshowListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_roadshow_news: {
          return FragmentRoadshowNewsBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_roadshow_ppt: {
          return FragmentRoadshowPptBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_roadshow_second_list: {
          return FragmentRoadshowSecondListBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_want_ask: {
          return FragmentWantAskBinding.bind(view, bindingComponent);
        }
        case  R.layout.fragment_want_ask_list: {
          return FragmentWantAskListBinding.bind(view, bindingComponent);
        }
        // The item_ layouts also go through the view-based bind. Each inflated item view gets its
        // own binding object, whatever the static bind does with it.
        case  R.layout.item_live_box_received: {
          return ItemLiveBoxReceivedBinding.bind(view, bindingComponent);
        }
        case  R.layout.item_live_special_join: {
          return ItemLiveSpecialJoinBinding.bind(view, bindingComponent);
        }
        // From here the layout_ entries follow, again one class per id with no tag handling.
        case  R.layout.layout_audio_floating_window: {
          return LayoutAudioFloatingWindowBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_bottom: {
          return LayoutBottomBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_choiceness_audio: {
          return LayoutChoicenessAudioBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_choiceness_session: {
          return LayoutChoicenessSessionBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_common_top_bar: {
          return LayoutCommonTopBarBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_home_recommend: {
          return LayoutHomeRecommendBinding.bind(view, bindingComponent);
        }
        // layout_login, layout_other_login and layout_register are three ids with three classes.
        // Sharing visual pieces between them in XML would not merge their cases here.
        case  R.layout.layout_login: {
          return LayoutLoginBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_me_personal_level: {
          return LayoutMePersonalLevelBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_me_stereo_view: {
          return LayoutMeStereoViewBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_merchants_activity_info: {
          return LayoutMerchantsActivityInfoBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_merchants_project_info: {
          return LayoutMerchantsProjectInfoBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_merchants_rests_info: {
          return LayoutMerchantsRestsInfoBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_merchants_site_info: {
          return LayoutMerchantsSiteInfoBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_other_devices: {
          return LayoutOtherDevicesBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_other_login: {
          return LayoutOtherLoginBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_register: {
          return LayoutRegisterBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_roadshow_project_info: {
          return LayoutRoadshowProjectInfoBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_shidong_headline: {
          return LayoutShidongHeadlineBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_sign_tip: {
          return LayoutSignTipBinding.bind(view, bindingComponent);
        }
        case  R.layout.layout_want_ask_recommend: {
          return LayoutWantAskRecommendBinding.bind(view, bindingComponent);
        }
        // Second group of orientation-split layouts. Here the landscape literal is tested before
        // the portrait one, the reverse of the live activity cases. Since the two literals can
        // never both equal one tag, the order has no effect.
        case  R.layout.live_playback_bottombar: {
          // Read once into a final local so both comparisons and the error message see the same
          // object, even if something else changes the view's tag afterwards.
          final Object tag = view.getTag();
          if(tag == null) {
            // Thrown as a plain RuntimeException, unlike the IllegalArgumentException below. A
            // caller wanting to handle both must catch the common supertype.
            throw new RuntimeException("view must have a tag");
          } else if ("layout-land/live_playback_bottombar_0".equals(tag)) {
            // Constructor arguments are (component, view), as in the other split cases. The result
            // is a distinct instance per call.
            return new LivePlaybackBottombarBindingLandImpl(bindingComponent, view);
          }
          else if ("layout-port/live_playback_bottombar_0".equals(tag)) {
            // The portrait class for the same layout id. Both classes must accept the view tree of
            // their own variant, so a maintainer adding a view to only one XML variant has to
            // expect differing fields between the two classes.
            return new LivePlaybackBottombarBindingPortImpl(bindingComponent, view);
          }
          // The layout name is part of the message text. When several split layouts are in play,
          // the message shows which one received the bad tag.
          throw new IllegalArgumentException("The tag for live_playback_bottombar is invalid. Received: " + tag);
        }
        // live_player_bottombar follows the playback bar's scheme exactly: land literal first,
        // port second, and an exception for anything else.
        case  R.layout.live_player_bottombar: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if ("layout-land/live_player_bottombar_0".equals(tag)) {
            return new LivePlayerBottombarBindingLandImpl(bindingComponent, view);
          }
          else if ("layout-port/live_player_bottombar_0".equals(tag)) {
            return new LivePlayerBottombarBindingPortImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_player_bottombar is invalid. Received: " + tag);
        }
        // Fifth and last split layout. A sixth one would need its own braced case with the same
        // three-way check here, plus two tag entries in getLayoutId.
        case  R.layout.live_pusher_bottombar: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } else if ("layout-land/live_pusher_bottombar_0".equals(tag)) {
            return new LivePusherBottombarBindingLandImpl(bindingComponent, view);
          }
          else if ("layout-port/live_pusher_bottombar_0".equals(tag)) {
            return new LivePusherBottombarBindingPortImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_pusher_bottombar is invalid. Received: " + tag);
        }
        // Popup-window layouts close the list and are all single-variant, so each needs only its
        // id.
        case  R.layout.popupwindow_add: {
          return PopupwindowAddBinding.bind(view, bindingComponent);
        }
        case  R.layout.popupwindow_live_beauty: {
          return PopupwindowLiveBeautyBinding.bind(view, bindingComponent);
        }
        case  R.layout.popupwindow_live_definition: {
          return PopupwindowLiveDefinitionBinding.bind(view, bindingComponent);
        }
        case  R.layout.popupwindow_live_more: {
          return PopupwindowLiveMoreBinding.bind(view, bindingComponent);
        }
        case  R.layout.popupwindow_live_playback_speed: {
          return PopupwindowLivePlaybackSpeedBinding.bind(view, bindingComponent);
        }
        case  R.layout.popupwindow_live_received_gift: {
          return PopupwindowLiveReceivedGiftBinding.bind(view, bindingComponent);
        }
        case  R.layout.popupwindow_live_screenshot: {
          return PopupwindowLiveScreenshotBinding.bind(view, bindingComponent);
        }
        case  R.layout.popupwindow_live_send_gift: {
          return PopupwindowLiveSendGiftBinding.bind(view, bindingComponent);
        }
        case  R.layout.popupwindow_live_shutup: {
          return PopupwindowLiveShutupBinding.bind(view, bindingComponent);
        }
        // Last case. Any id not listed above, including one that is valid but simply unlisted,
        // skips the switch and reaches the null return.
        case  R.layout.popupwindow_live_treasure_box: {
          return PopupwindowLiveTreasureBoxBinding.bind(view, bindingComponent);
        }
    }
    // null, not an exception, signals an unknown layout, so callers must check for it. Resource id
    // 0 is never a valid resource, so the 0 that getLayoutId returns for an unmatched tag also
    // ends here.
    return null;
  }
  /**
   * Variant for layouts whose inflation yields several root views. It ignores all its arguments
   * and returns null for every layoutId, including ids that the single-view method handles. A
   * caller holding a View array gets no binding from this class and must deal with null.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning without touching views means a null or empty array causes no exception here.
    return null;
  }
  /**
   * Maps a root-view tag string to its layout resource id. It accepts only the exact strings
   * listed: qualifier-free tags of the form "layout/<name>_0", plus the layout-land and
   * layout-port forms for the five split layouts. Anything else, including null, gives 0.
   */
  int getLayoutId(String tag) {
    // Checked first because a switch on a null String throws NullPointerException in Java. With
    // this guard a view with no tag simply gets 0.
    if (tag == null) {
      // 0 works as "not found" because it is never a valid resource id. Passing it on to
      // getDataBinder yields null and raises no exception.
      return 0;
    }
    // A String switch compares by hashCode and then equals, so the cases appear in no particular
    // order and their order does not affect any result. Matching is exact and case-sensitive:
    // "layout/activity_main_0" gives activity_main, while "layout/activity_main" without the
    // suffix gives 0.
    switch(tag) {
      // Each single-variant layout has exactly one tag here. Its name part matches the R.layout
      // constant, followed by "_0".
      case "layout/activity_invite_code_fillin_0": {
        return R.layout.activity_invite_code_fillin;
      }
      case "layout/activity_validation_messages_0": {
        return R.layout.activity_validation_messages;
      }
      case "layout/activity_edit_expert_info_0": {
        return R.layout.activity_edit_expert_info;
      }
      case "layout/activity_withdraw_0": {
        return R.layout.activity_withdraw;
      }
      case "layout/fragment_asker_0": {
        return R.layout.fragment_asker;
      }
      case "layout/activity_video_selector_0": {
        return R.layout.activity_video_selector;
      }
      case "layout/activity_work_history_0": {
        return R.layout.activity_work_history;
      }
      case "layout/activity_off_line_list_0": {
        return R.layout.activity_off_line_list;
      }
      case "layout/fragment_my_roadshow_list_0": {
        return R.layout.fragment_my_roadshow_list;
      }
      // One of two tags that both map to activity_live_pusher. The id is the same for either
      // orientation, and getDataBinder later rereads the same tag to choose the class. An
      // unqualified "layout/activity_live_pusher_0" is not listed and gives 0.
      case "layout-land/activity_live_pusher_0": {
        return R.layout.activity_live_pusher;
      }
      case "layout/activity_my_want_ask_0": {
        return R.layout.activity_my_want_ask;
      }
      case "layout/activity_open_red_packet_0": {
        return R.layout.activity_open_red_packet;
      }
      case "layout/fragment_real_name_first_0": {
        return R.layout.fragment_real_name_first;
      }
      case "layout/layout_roadshow_project_info_0": {
        return R.layout.layout_roadshow_project_info;
      }
      case "layout/activity_personal_data_0": {
        return R.layout.activity_personal_data;
      }
      case "layout/activity_top_up_0": {
        return R.layout.activity_top_up;
      }
      case "layout/activity_upgrade_0": {
        return R.layout.activity_upgrade;
      }
      case "layout/item_live_special_join_0": {
        return R.layout.item_live_special_join;
      }
      case "layout/layout_me_personal_level_0": {
        return R.layout.layout_me_personal_level;
      }
      case "layout/fragment_investment_0": {
        return R.layout.fragment_investment;
      }
      // The landscape tag for activity_live_player. Its portrait twin sits much further down, so
      // when renaming either variant both entries, and both literals in getDataBinder, have to be
      // found and changed.
      case "layout-land/activity_live_player_0": {
        return R.layout.activity_live_player;
      }
      case "layout/fragment_me_0": {
        return R.layout.fragment_me;
      }
      case "layout/activity_group_intro_0": {
        return R.layout.activity_group_intro;
      }
      case "layout/fragment_real_name_second_0": {
        return R.layout.fragment_real_name_second;
      }
      case "layout/activity_expert_detail_0": {
        return R.layout.activity_expert_detail;
      }
      case "layout/activity_daily_tasks_0": {
        return R.layout.activity_daily_tasks;
      }
      case "layout/popupwindow_live_more_0": {
        return R.layout.popupwindow_live_more;
      }
      case "layout/activity_account_managers_0": {
        return R.layout.activity_account_managers;
      }
      case "layout/activity_send_group_peak_0": {
        return R.layout.activity_send_group_peak;
      }
      case "layout/layout_merchants_activity_info_0": {
        return R.layout.layout_merchants_activity_info;
      }
      case "layout/layout_shidong_headline_0": {
        return R.layout.layout_shidong_headline;
      }
      case "layout/activity_apply_offline_0": {
        return R.layout.activity_apply_offline;
      }
      case "layout/activity_audio_play_list_0": {
        return R.layout.activity_audio_play_list;
      }
      case "layout/activity_select_locality_0": {
        return R.layout.activity_select_locality;
      }
      case "layout/activity_audio_search_more_audio_0": {
        return R.layout.activity_audio_search_more_audio;
      }
      case "layout/activity_reset_password_0": {
        return R.layout.activity_reset_password;
      }
      // The tag keeps the same avtivity spelling as the resource name. A tag written with the
      // corrected spelling would miss and return 0.
      case "layout/activity_music_list_avtivity_0": {
        return R.layout.activity_music_list_avtivity;
      }
      case "layout/popupwindow_live_shutup_0": {
        return R.layout.popupwindow_live_shutup;
      }
      case "layout/activity_answer_0": {
        return R.layout.activity_answer;
      }
      case "layout/fragment_roadshow_list_0": {
        return R.layout.fragment_roadshow_list;
      }
      case "layout/activity_second_classify_0": {
        return R.layout.activity_second_classify;
      }
      case "layout/fragment_roadshow_news_0": {
        return R.layout.fragment_roadshow_news;
      }
      case "layout/activity_friend_more_0": {
        return R.layout.activity_friend_more;
      }
      case "layout/activity_dynamic_publish_0": {
        return R.layout.activity_dynamic_publish;
      }
      case "layout/activity_attention_tutor_0": {
        return R.layout.activity_attention_tutor;
      }
      case "layout/activity_attention_online_course_0": {
        return R.layout.activity_attention_online_course;
      }
      case "layout/fragment_find_0": {
        return R.layout.fragment_find;
      }
      case "layout/activity_im_friend_details_0": {
        return R.layout.activity_im_friend_details;
      }
      case "layout/activity_audio_search_more_series_0": {
        return R.layout.activity_audio_search_more_series;
      }
      case "layout/layout_choiceness_session_0": {
        return R.layout.layout_choiceness_session;
      }
      case "layout/layout_me_stereo_view_0": {
        return R.layout.layout_me_stereo_view;
      }
      case "layout/fragment_roadshow_ppt_0": {
        return R.layout.fragment_roadshow_ppt;
      }
      // "layout/activity_dynamic_0" resolves only to activity_dynamic. Strings for
      // activity_dynamic_comment, activity_dynamic_detail and activity_dynamic_publish are
      // separate cases, so a longer name never matches a shorter entry.
      case "layout/activity_dynamic_0": {
        return R.layout.activity_dynamic;
      }
      case "layout/activity_live_list_0": {
        return R.layout.activity_live_list;
      }
      case "layout/activity_online_courses_0": {
        return R.layout.activity_online_courses;
      }
      case "layout/activity_ask_question_0": {
        return R.layout.activity_ask_question;
      }
      case "layout/fragment_home_0": {
        return R.layout.fragment_home;
      }
      case "layout/activity_roadshow_ppt_0": {
        return R.layout.activity_roadshow_ppt;
      }
      case "layout/activity_shi_dong_headline_list_0": {
        return R.layout.activity_shi_dong_headline_list;
      }
      case "layout/activity_add_imfriends_0": {
        return R.layout.activity_add_imfriends;
      }
      case "layout/activity_roadshow_detail_0": {
        return R.layout.activity_roadshow_detail;
      }
      case "layout/activity_live_finish_0": {
        return R.layout.activity_live_finish;
      }
      case "layout/fragment_annual_report_0": {
        return R.layout.fragment_annual_report;
      }
      case "layout/fragment_company_profile_0": {
        return R.layout.fragment_company_profile;
      }
      case "layout/activity_attention_expert_0": {
        return R.layout.activity_attention_expert;
      }
      case "layout/layout_bottom_0": {
        return R.layout.layout_bottom;
      }
      case "layout/fragment_want_ask_list_0": {
        return R.layout.fragment_want_ask_list;
      }
      case "layout/layout_register_0": {
        return R.layout.layout_register;
      }
      case "layout/activity_audio_total_series_0": {
        return R.layout.activity_audio_total_series;
      }
      case "layout/activity_tutor_all_online_courses_0": {
        return R.layout.activity_tutor_all_online_courses;
      }
      case "layout/activity_classify_0": {
        return R.layout.activity_classify;
      }
      case "layout/activity_invited_friends_0": {
        return R.layout.activity_invited_friends;
      }
      case "layout/activity_invite_friends_0": {
        return R.layout.activity_invite_friends;
      }
      case "layout/activity_want_ask_notice_0": {
        return R.layout.activity_want_ask_notice;
      }
      case "layout/daily_tasks_member_0": {
        return R.layout.daily_tasks_member;
      }
      case "layout/activity_tutor_detail_0": {
        return R.layout.activity_tutor_detail;
      }
      case "layout/activity_attention_audio_list_0": {
        return R.layout.activity_attention_audio_list;
      }
      case "layout/activity_transfer_account_0": {
        return R.layout.activity_transfer_account;
      }
      case "layout/fragment_chats_0": {
        return R.layout.fragment_chats;
      }
      case "layout/activity_online_courses_more_0": {
        return R.layout.activity_online_courses_more;
      }
      case "layout/activity_classify_manager_0": {
        return R.layout.activity_classify_manager;
      }
      case "layout/activity_live_playback_0": {
        return R.layout.activity_live_playback;
      }
      case "layout/activity_modify_phone_0": {
        return R.layout.activity_modify_phone;
      }
      case "layout/layout_merchants_site_info_0": {
        return R.layout.layout_merchants_site_info;
      }
      case "layout/activity_more_search_result_0": {
        return R.layout.activity_more_search_result;
      }
      case "layout/activity_scanner_0": {
        return R.layout.activity_scanner;
      }
      case "layout/activity_audio_series_detail_list_0": {
        return R.layout.activity_audio_series_detail_list;
      }
      case "layout/activity_settings_0": {
        return R.layout.activity_settings;
      }
      case "layout/activity_im_global_search_0": {
        return R.layout.activity_im_global_search;
      }
      case "layout/activity_qrcode_0": {
        return R.layout.activity_qrcode;
      }
      case "layout/fragment_im_friends_0": {
        return R.layout.fragment_im_friends;
      }
      case "layout/activity_system_messages_0": {
        return R.layout.activity_system_messages;
      }
      // Landscape tag for live_pusher_bottombar. The portrait tag appears later in the switch and
      // returns the same id, so the pair collapses to one key for getDataBinder.
      case "layout-land/live_pusher_bottombar_0": {
        return R.layout.live_pusher_bottombar;
      }
      case "layout/activity_attention_friend_list_0": {
        return R.layout.activity_attention_friend_list;
      }
      case "layout/activity_add_bank_card_0": {
        return R.layout.activity_add_bank_card;
      }
      case "layout/activity_guide_0": {
        return R.layout.activity_guide;
      }
      case "layout/activity_attention_live_anchor_0": {
        return R.layout.activity_attention_live_anchor;
      }
      case "layout/activity_my_wallet_0": {
        return R.layout.activity_my_wallet;
      }
      case "layout/popupwindow_live_playback_speed_0": {
        return R.layout.popupwindow_live_playback_speed;
      }
      case "layout/activity_calendar_0": {
        return R.layout.activity_calendar;
      }
      case "layout/layout_sign_tip_0": {
        return R.layout.layout_sign_tip;
      }
      case "layout/activity_live_close_0": {
        return R.layout.activity_live_close;
      }
      case "layout/activity_conversation_0": {
        return R.layout.activity_conversation;
      }
      case "layout/activity_group_detail_0": {
        return R.layout.activity_group_detail;
      }
      case "layout/activity_private_chat_detail_0": {
        return R.layout.activity_private_chat_detail;
      }
      case "layout/layout_want_ask_recommend_0": {
        return R.layout.layout_want_ask_recommend;
      }
      case "layout/activity_chat_video_player_0": {
        return R.layout.activity_chat_video_player;
      }
      case "layout/activity_answer_question_list_0": {
        return R.layout.activity_answer_question_list;
      }
      case "layout/activity_dynamic_comment_0": {
        return R.layout.activity_dynamic_comment;
      }
      case "layout/popupwindow_live_beauty_0": {
        return R.layout.popupwindow_live_beauty;
      }
      case "layout/activity_all_classify_0": {
        return R.layout.activity_all_classify;
      }
      // Portrait tag for live_playback_bottombar. Its landscape twin appears near the end of the
      // switch, and both give the same id.
      case "layout-port/live_playback_bottombar_0": {
        return R.layout.live_playback_bottombar;
      }
      case "layout/activity_roadshow_list_0": {
        return R.layout.activity_roadshow_list;
      }
      case "layout/activity_my_invite_0": {
        return R.layout.activity_my_invite;
      }
      case "layout/activity_feedback_0": {
        return R.layout.activity_feedback;
      }
      case "layout/activity_personal_0": {
        return R.layout.activity_personal;
      }
      case "layout/daily_tasks_master_0": {
        return R.layout.daily_tasks_master;
      }
      case "layout/popupwindow_live_received_gift_0": {
        return R.layout.popupwindow_live_received_gift;
      }
      case "layout/fragment_my_question_0": {
        return R.layout.fragment_my_question;
      }
      case "layout/activity_quick_login_0": {
        return R.layout.activity_quick_login;
      }
      case "layout/activity_search_native_contacts_0": {
        return R.layout.activity_search_native_contacts;
      }
      case "layout/layout_merchants_rests_info_0": {
        return R.layout.layout_merchants_rests_info;
      }
      case "layout/activity_main_0": {
        return R.layout.activity_main;
      }
      case "layout/activity_real_name_0": {
        return R.layout.activity_real_name;
      }
      case "layout/fragment_roadshow_second_list_0": {
        return R.layout.fragment_roadshow_second_list;
      }
      case "layout/activity_point_list_0": {
        return R.layout.activity_point_list;
      }
      case "layout/fragment_roadshow_lightspot_0": {
        return R.layout.fragment_roadshow_lightspot;
      }
      // Second tag for live_pusher_bottombar. With the landscape entry above, it is one of the two
      // strings that getDataBinder will accept for that id.
      case "layout-port/live_pusher_bottombar_0": {
        return R.layout.live_pusher_bottombar;
      }
      case "layout/activity_group_qr_code_0": {
        return R.layout.activity_group_qr_code;
      }
      case "layout/layout_audio_floating_window_0": {
        return R.layout.layout_audio_floating_window;
      }
      case "layout/activity_edit_work_history_0": {
        return R.layout.activity_edit_work_history;
      }
      case "layout/activity_group_notice_0": {
        return R.layout.activity_group_notice;
      }
      case "layout/activity_invite_from_number_0": {
        return R.layout.activity_invite_from_number;
      }
      case "layout/activity_global_search_0": {
        return R.layout.activity_global_search;
      }
      case "layout/activity_select_friends_0": {
        return R.layout.activity_select_friends;
      }
      case "layout/activity_point_rule_0": {
        return R.layout.activity_point_rule;
      }
      case "layout/activity_apply_roadshow_0": {
        return R.layout.activity_apply_roadshow;
      }
      case "layout/activity_web_view_0": {
        return R.layout.activity_web_view;
      }
      case "layout/activity_my_qr_code_0": {
        return R.layout.activity_my_qr_code;
      }
      case "layout/activity_obtain_money_nuts_and_bolt_0": {
        return R.layout.activity_obtain_money_nuts_and_bolt;
      }
      case "layout/activity_expert_center_0": {
        return R.layout.activity_expert_center;
      }
      case "layout/activity_tutor_expert_search_0": {
        return R.layout.activity_tutor_expert_search;
      }
      case "layout/activity_want_ask_list_0": {
        return R.layout.activity_want_ask_list;
      }
      case "layout/layout_common_top_bar_0": {
        return R.layout.layout_common_top_bar;
      }
      case "layout/activity_send_single_peak_0": {
        return R.layout.activity_send_single_peak;
      }
      case "layout/activity_select_groups_0": {
        return R.layout.activity_select_groups;
      }
      case "layout/fragment_business_info_0": {
        return R.layout.fragment_business_info;
      }
      case "layout/activity_roadshow_total_rankings_0": {
        return R.layout.activity_roadshow_total_rankings;
      }
      // Landscape tag for live_player_bottombar, paired with a portrait entry lower down. Adding a
      // third qualifier, for example a size-based folder, would need a new case here and a new
      // branch in getDataBinder, or that view's tag gives 0.
      case "layout-land/live_player_bottombar_0": {
        return R.layout.live_player_bottombar;
      }
      case "layout/activity_live_be_banned_0": {
        return R.layout.activity_live_be_banned;
      }
      case "layout/activity_choose_classify_0": {
        return R.layout.activity_choose_classify;
      }
      case "layout/fragment_new_friendlist_0": {
        return R.layout.fragment_new_friendlist;
      }
      case "layout/activity_emergency_detail_0": {
        return R.layout.activity_emergency_detail;
      }
      case "layout/activity_audio_search_0": {
        return R.layout.activity_audio_search;
      }
      case "layout/activity_collection_0": {
        return R.layout.activity_collection;
      }
      case "layout/activity_create_group_0": {
        return R.layout.activity_create_group;
      }
      case "layout/popupwindow_live_send_gift_0": {
        return R.layout.popupwindow_live_send_gift;
      }
      case "layout/activity_live_prepare_0": {
        return R.layout.activity_live_prepare;
      }
      // The tag for the adapter library's layout uses the same "layout/<name>_0" form as the app's
      // own layouts and resolves through the app's R.layout constant.
      case "layout/bga_adapter_item_databinding_dummy_0": {
        return R.layout.bga_adapter_item_databinding_dummy;
      }
      case "layout/popupwindow_live_screenshot_0": {
        return R.layout.popupwindow_live_screenshot;
      }
      case "layout/activity_dynamic_detail_0": {
        return R.layout.activity_dynamic_detail;
      }
      case "layout/fragment_want_ask_0": {
        return R.layout.fragment_want_ask;
      }
      // The tag for fragment_asker2 is a distinct string from the one for fragment_asker. Equality
      // is exact, so neither tag can stand in for the other.
      case "layout/fragment_asker2_0": {
        return R.layout.fragment_asker2;
      }
      case "layout/activity_live_anchor_detail_0": {
        return R.layout.activity_live_anchor_detail;
      }
      case "layout/layout_other_devices_0": {
        return R.layout.layout_other_devices;
      }
      case "layout/activity_bank_card_list_0": {
        return R.layout.activity_bank_card_list;
      }
      case "layout/activity_audio_buy_series_0": {
        return R.layout.activity_audio_buy_series;
      }
      case "layout/activity_black_list_0": {
        return R.layout.activity_black_list;
      }
      case "layout/activity_course_detail_0": {
        return R.layout.activity_course_detail;
      }
      case "layout/fragment_copy_right_0": {
        return R.layout.fragment_copy_right;
      }
      case "layout/activity_apply_to_become_expert_0": {
        return R.layout.activity_apply_to_become_expert;
      }
      case "layout/activity_personal_data_edit_0": {
        return R.layout.activity_personal_data_edit;
      }
      case "layout/fragment_im_groups_0": {
        return R.layout.fragment_im_groups;
      }
      case "layout/activity_consumer_details_0": {
        return R.layout.activity_consumer_details;
      }
      case "layout/layout_merchants_project_info_0": {
        return R.layout.layout_merchants_project_info;
      }
      case "layout/activity_im_search_0": {
        return R.layout.activity_im_search;
      }
      case "layout/activity_audio_total_tutor_0": {
        return R.layout.activity_audio_total_tutor;
      }
      case "layout/layout_home_recommend_0": {
        return R.layout.layout_home_recommend;
      }
      case "layout/activity_shoot_0": {
        return R.layout.activity_shoot;
      }
      case "layout/popupwindow_live_treasure_box_0": {
        return R.layout.popupwindow_live_treasure_box;
      }
      case "layout/layout_choiceness_audio_0": {
        return R.layout.layout_choiceness_audio;
      }
      case "layout/activity_emergency_list_0": {
        return R.layout.activity_emergency_list;
      }
      case "layout/activity_edit_personal_introduction_0": {
        return R.layout.activity_edit_personal_introduction;
      }
      case "layout/activity_want_ask_answer_0": {
        return R.layout.activity_want_ask_answer;
      }
      case "layout/activity_splash_0": {
        return R.layout.activity_splash;
      }
      case "layout/activity_tutor_expert_list_0": {
        return R.layout.activity_tutor_expert_list;
      }
      case "layout/activity_want_ask_details_0": {
        return R.layout.activity_want_ask_details;
      }
      case "layout/activity_experience_exchange_0": {
        return R.layout.activity_experience_exchange;
      }
      // Portrait tag for activity_live_pusher. Together with the landscape tag further up, these
      // are the only two strings that return this id.
      case "layout-port/activity_live_pusher_0": {
        return R.layout.activity_live_pusher;
      }
      case "layout/layout_other_login_0": {
        return R.layout.layout_other_login;
      }
      case "layout/fragment_im_find_friends_0": {
        return R.layout.fragment_im_find_friends;
      }
      case "layout/item_live_box_received_0": {
        return R.layout.item_live_box_received;
      }
      // Portrait tag for live_player_bottombar; the landscape entry appears earlier.
      case "layout-port/live_player_bottombar_0": {
        return R.layout.live_player_bottombar;
      }
      case "layout/activity_choiceness_audio_0": {
        return R.layout.activity_choiceness_audio;
      }
      case "layout/layout_login_0": {
        return R.layout.layout_login;
      }
      // Portrait tag for activity_live_player. Tracing through: this string gives the
      // activity_live_player id, and getDataBinder called with that id and a view carrying the
      // same tag builds ActivityLivePlayerBindingPortImpl.
      case "layout-port/activity_live_player_0": {
        return R.layout.activity_live_player;
      }
      case "layout/popupwindow_add_0": {
        return R.layout.popupwindow_add;
      }
      case "layout/activity_red_packet_record_0": {
        return R.layout.activity_red_packet_record;
      }
      case "layout/activity_live_not_started_0": {
        return R.layout.activity_live_not_started;
      }
      case "layout/activity_imcontacts_0": {
        return R.layout.activity_imcontacts;
      }
      case "layout/fragment_emergency_list_0": {
        return R.layout.fragment_emergency_list;
      }
      // Landscape tag for live_playback_bottombar, the last of the ten orientation-qualified
      // strings in this switch: two for each of the five split layouts.
      case "layout-land/live_playback_bottombar_0": {
        return R.layout.live_playback_bottombar;
      }
      case "layout/popupwindow_live_definition_0": {
        return R.layout.popupwindow_live_definition;
      }
      case "layout/activity_my_point_0": {
        return R.layout.activity_my_point;
      }
      case "layout/activity_audio_player_0": {
        return R.layout.activity_audio_player;
      }
      case "layout/activity_register_0": {
        return R.layout.activity_register;
      }
      case "layout/fragment_im_find_group_0": {
        return R.layout.fragment_im_find_group;
      }
      case "layout/activity_my_roadshow_0": {
        return R.layout.activity_my_roadshow;
      }
      case "layout/activity_audio_search_more_master_0": {
        return R.layout.activity_audio_search_more_master;
      }
      case "layout/activity_total_group_member_0": {
        return R.layout.activity_total_group_member;
      }
      case "layout/activity_publish_query_0": {
        return R.layout.activity_publish_query;
      }
      case "layout/activity_red_packet_get_detail_0": {
        return R.layout.activity_red_packet_get_detail;
      }
      // Final entry. Adding a layout here without a matching case in getDataBinder would resolve
      // its tag to an id that getDataBinder then answers with null.
      case "layout/activity_virtual_coin_rule_0": {
        return R.layout.activity_virtual_coin_rule;
      }
    }
    // Reached for any non-null string not listed, such as the empty string or a tag with a
    // misspelt name. Callers get the same 0 as for a null tag and cannot tell the two apart.
    return 0;
  }
  /**
   * Returns the key name stored at position id in the static keys table, or null when id is
   * outside the table. With the four entries below, 0 gives "_all", 2 gives "model" and 3 gives
   * "viewHolder", while 4 or -1 gives null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked so that no array access can throw ArrayIndexOutOfBoundsException.
    // Negative ids and ids at or past the length end up here; with four keys, the accepted range
    // is 0 to 3.
    if (id < 0 || id >= InnerBrLookup.keys.length) {
      // null rather than an exception for an out-of-range id, so callers must check the result
      // before using it as a name.
      return null;
    }
    // A direct index with no copying or searching, so the cost is the same for every valid id.
    // Each position's meaning depends on the order of entries in keys.
    return InnerBrLookup.keys[id];
  }
  /**
   * A nested holder class for the key table. Java initialises a static nested class on its first
   * active use, so the array is built the first time convertBrIdToString reads it, not when
   * DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Position in this array is the lookup key, so inserting or reordering entries changes what
     * every id after the change returns. New names must be appended or kept in the order the
     * callers' ids assume. Entry 0 is "_all"; the other three follow in alphabetical order.
     */
    static String[] keys = new String[]{
      "_all"
      ,"itemEventHandler"
      ,"model"
      ,"viewHolder"};
  }
}
