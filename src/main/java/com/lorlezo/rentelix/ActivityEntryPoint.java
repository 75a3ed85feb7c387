package com.lorlezo.rentelix;

import com.lorlezo.shared.ui.activity.AnnouncementActivityInjector;
import com.lorlezo.shared.ui.activity.CheckInActivityInjector;
import com.lorlezo.shared.ui.activity.DeleteAccountActivityInjector;
import com.lorlezo.shared.ui.activity.ExchangeActivityInjector;
import com.lorlezo.shared.ui.activity.ExchangeConfirmActivityInjector;
import com.lorlezo.shared.ui.activity.ForgotPasswordActivityInjector;
import com.lorlezo.shared.ui.activity.InquiryActivityInjector;
import com.lorlezo.shared.ui.activity.InquiryConfirmActivityInjector;
import com.lorlezo.shared.ui.activity.LuckyDrawActivityInjector;
import com.lorlezo.shared.ui.activity.MyFriendsActivityInjector;
import com.lorlezo.shared.ui.activity.MyMessageActivityInjector;
import com.lorlezo.shared.ui.activity.MyMessageContentActivityInjector;
import com.lorlezo.shared.ui.activity.NotificationActivityInjector;
import com.lorlezo.shared.ui.activity.NotificationSettingActivityInjector;
import com.lorlezo.shared.ui.activity.OngoingEventDetailActivityInjector;
import com.lorlezo.shared.ui.activity.QuickFilterActivityInjector;
import com.lorlezo.shared.ui.activity.ReactivateActivityInjector;
import com.lorlezo.shared.ui.activity.ReauthActivityInjector;
import com.lorlezo.shared.ui.activity.SettingActivityInjector;
import com.lorlezo.shared.ui.activity.SuggestQuickpollActivityInjector;
import com.lorlezo.shared.ui.activity.SupportActivityInjector;
import com.lorlezo.shared.ui.activity.SurveyCoverActivityInjector;
import com.lorlezo.shared.ui.activity.WebActivityInjector;
import com.lorlezo.rentelix.ui.activity.LinkAccountActivityInjector;
import com.lorlezo.rentelix.ui.activity.LoginActivityInjector;
import com.lorlezo.rentelix.ui.activity.MobileIdentificationActivityInjector;
import com.lorlezo.rentelix.ui.activity.MyAccountActivityInjector;
import com.lorlezo.rentelix.ui.activity.ProxyMainActivityInjector;
import com.lorlezo.rentelix.ui.activity.ProxyMobileIdentificationActivityInjector;
import com.lorlezo.rentelix.ui.activity.ReportCommentActivityInjector;
import com.lorlezo.rentelix.ui.activity.ResetPasswordActivityInjector;
import com.lorlezo.rentelix.ui.activity.SignupActivityInjector;
import com.lorlezo.rentelix.ui.activity.SignupFormActivityInjector;
import com.lorlezo.rentelix.ui.activity.UpdateVersionActivityInjector;
import com.lorlezo.rentelix.ui.activity.VoteResultActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Collects every activity injector, from both the shared and the rentelix ui.activity packages,
 * along with MainActivityComponent. A component of this type can therefore be cast to any of them.
 * Hilt_MainActivity depends on exactly that cast in inject(). An activity whose injector is not
 * listed here fails its cast at runtime with a ClassCastException. The class is abstract and empty
 * and matters only through its supertypes. Adding or removing an injectable activity means adding
 * or removing its injector interface here too.
 */
public abstract class ActivityEntryPoint implements AnnouncementActivityInjector, CheckInActivityInjector, DeleteAccountActivityInjector, ExchangeActivityInjector, ExchangeConfirmActivityInjector, ForgotPasswordActivityInjector, InquiryActivityInjector, InquiryConfirmActivityInjector, LuckyDrawActivityInjector, MyFriendsActivityInjector, MyMessageActivityInjector, MyMessageContentActivityInjector, NotificationActivityInjector, NotificationSettingActivityInjector, OngoingEventDetailActivityInjector, QuickFilterActivityInjector, ReactivateActivityInjector, ReauthActivityInjector, SettingActivityInjector, SuggestQuickpollActivityInjector, SupportActivityInjector, SurveyCoverActivityInjector, WebActivityInjector, MainActivityComponent, LinkAccountActivityInjector, LoginActivityInjector, MobileIdentificationActivityInjector, MyAccountActivityInjector, ProxyMainActivityInjector, ProxyMobileIdentificationActivityInjector, ReportCommentActivityInjector, ResetPasswordActivityInjector, SignupActivityInjector, SignupFormActivityInjector, UpdateVersionActivityInjector, VoteResultActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
