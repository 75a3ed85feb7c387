/*
 * Builds and wires the app's dependency graph for Hilt on Android as nested scopes: one singleton
 * scope, a retained scope per activity, an activity scope, a fragment scope and a view model
 * scope, with each child holding references to its parents. Only the singleton and retained scopes
 * cache objects. The singleton scope builds ServiceGenerator, MainService and RentelixService once
 * on first use and shares them, and both services are built from that same generator. View models
 * are built through SwitchingProvider classes whose integer id picks the constructor, and each
 * view model gets a freshly made repository over one of the two services.
 */
package com.lorlezo.rentelix;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.lorlezo.shared.api.MainService;
import com.lorlezo.shared.di.MainModule;
import com.lorlezo.shared.http.ServiceGenerator;
import com.lorlezo.shared.receiver.NotificationReceiver;
import com.lorlezo.shared.receiver.ServiceInjector;
import com.lorlezo.shared.repository.CheckInRepository;
import com.lorlezo.shared.repository.CheckUsernameRepository;
import com.lorlezo.shared.repository.DeleteAccountRepository;
import com.lorlezo.shared.repository.ExchangeConfirmRepository;
import com.lorlezo.shared.repository.ExchangeItemInfoRepository;
import com.lorlezo.shared.repository.ExchangeRepository;
import com.lorlezo.shared.repository.ForgotPasswordRepository;
import com.lorlezo.shared.repository.HomeNotificationRepository;
import com.lorlezo.shared.repository.InquiryRepository;
import com.lorlezo.shared.repository.LinkAccountRepository;
import com.lorlezo.shared.repository.LoginRepository;
import com.lorlezo.shared.repository.LuckyDrawRepository;
import com.lorlezo.shared.repository.MainRepository;
import com.lorlezo.shared.repository.MyAccountRepository;
import com.lorlezo.shared.repository.MyFriendsRepository;
import com.lorlezo.shared.repository.MyMessageContentRepository;
import com.lorlezo.shared.repository.MyMessageRepository;
import com.lorlezo.shared.repository.NotificationSettingRepository;
import com.lorlezo.shared.repository.OngoingEventDetailRepository;
import com.lorlezo.shared.repository.OngoingEventRepository;
import com.lorlezo.shared.repository.PointExchangeHistoryRepository;
import com.lorlezo.shared.repository.PointHistoryRepository;
import com.lorlezo.shared.repository.QuickFilterRepository;
import com.lorlezo.shared.repository.QuickpollListRepository;
import com.lorlezo.shared.repository.ReactivateRepository;
import com.lorlezo.shared.repository.ReauthRepository;
import com.lorlezo.shared.repository.ResetPasswordRepository;
import com.lorlezo.shared.repository.SettingRepository;
import com.lorlezo.shared.repository.SuggestQuickpollRepository;
import com.lorlezo.shared.repository.SupportRepository;
import com.lorlezo.shared.repository.SurveyCoverRepository;
import com.lorlezo.shared.repository.SurveyListRepository;
import com.lorlezo.shared.repository.SurveyParticipationHistoryRepository;
import com.lorlezo.shared.repository.VoteRepository;
import com.lorlezo.shared.repository.WinnerAnnouncementDetailRepository;
import com.lorlezo.shared.repository.WinnerAnnouncementRepository;
import com.lorlezo.shared.ui.activity.AnnouncementActivity;
import com.lorlezo.shared.ui.activity.CheckInActivity;
import com.lorlezo.shared.ui.activity.DeleteAccountActivity;
import com.lorlezo.shared.ui.activity.ExchangeActivity;
import com.lorlezo.shared.ui.activity.ExchangeConfirmActivity;
import com.lorlezo.shared.ui.activity.ForgotPasswordActivity;
import com.lorlezo.shared.ui.activity.InquiryActivity;
import com.lorlezo.shared.ui.activity.InquiryConfirmActivity;
import com.lorlezo.shared.ui.activity.LuckyDrawActivity;
import com.lorlezo.shared.ui.activity.MyFriendsActivity;
import com.lorlezo.shared.ui.activity.MyMessageActivity;
import com.lorlezo.shared.ui.activity.MyMessageContentActivity;
import com.lorlezo.shared.ui.activity.NotificationActivity;
import com.lorlezo.shared.ui.activity.NotificationSettingActivity;
import com.lorlezo.shared.ui.activity.OngoingEventDetailActivity;
import com.lorlezo.shared.ui.activity.QuickFilterActivity;
import com.lorlezo.shared.ui.activity.ReactivateActivity;
import com.lorlezo.shared.ui.activity.ReauthActivity;
import com.lorlezo.shared.ui.activity.SettingActivity;
import com.lorlezo.shared.ui.activity.SuggestQuickpollActivity;
import com.lorlezo.shared.ui.activity.SupportActivity;
import com.lorlezo.shared.ui.activity.SurveyCoverActivity;
import com.lorlezo.shared.ui.activity.WebActivity;
import com.lorlezo.shared.ui.fragment.AnnouncementFragment;
import com.lorlezo.shared.ui.fragment.ExchangeFragment;
import com.lorlezo.shared.ui.fragment.LiveQuickpollFragment;
import com.lorlezo.shared.ui.fragment.LoginByPasswordFragment;
import com.lorlezo.shared.ui.fragment.LoginByVerificationFragment;
import com.lorlezo.shared.ui.fragment.MessageFragment;
import com.lorlezo.shared.ui.fragment.OngoingEventsFragment;
import com.lorlezo.shared.ui.fragment.PastQuickpollFragment;
import com.lorlezo.shared.ui.fragment.PointExchangeHistoryFragment;
import com.lorlezo.shared.ui.fragment.PointHistoryFragment;
import com.lorlezo.shared.ui.fragment.SurveyFragment;
import com.lorlezo.shared.ui.fragment.SurveyParticipationHistoryFragment;
import com.lorlezo.shared.ui.fragment.VoteFragment;
import com.lorlezo.shared.viewmodel.CheckInViewModel;
import com.lorlezo.shared.viewmodel.CheckInViewModelNameResolver;
import com.lorlezo.shared.viewmodel.CheckUsernameViewModel;
import com.lorlezo.shared.viewmodel.CheckUsernameViewModelNameResolver;
import com.lorlezo.shared.viewmodel.DeleteAccountViewModel;
import com.lorlezo.shared.viewmodel.DeleteAccountViewModelNameResolver;
import com.lorlezo.shared.viewmodel.ExchangeConfirmViewModel;
import com.lorlezo.shared.viewmodel.ExchangeConfirmViewModelNameResolver;
import com.lorlezo.shared.viewmodel.ExchangeItemInfoViewModel;
import com.lorlezo.shared.viewmodel.ExchangeItemInfoViewModelNameResolver;
import com.lorlezo.shared.viewmodel.ExchangeViewModel;
import com.lorlezo.shared.viewmodel.ExchangeViewModelNameResolver;
import com.lorlezo.shared.viewmodel.ForgotPasswordViewModel;
import com.lorlezo.shared.viewmodel.ForgotPasswordViewModelNameResolver;
import com.lorlezo.shared.viewmodel.HomeNotificationViewModel;
import com.lorlezo.shared.viewmodel.HomeNotificationViewModelNameResolver;
import com.lorlezo.shared.viewmodel.InquiryViewModel;
import com.lorlezo.shared.viewmodel.InquiryViewModelNameResolver;
import com.lorlezo.shared.viewmodel.LinkAccountViewModel;
import com.lorlezo.shared.viewmodel.LinkAccountViewModelNameResolver;
import com.lorlezo.shared.viewmodel.LoginViewModel;
import com.lorlezo.shared.viewmodel.LoginViewModelNameResolver;
import com.lorlezo.shared.viewmodel.LuckyDrawViewModel;
import com.lorlezo.shared.viewmodel.LuckyDrawViewModelNameResolver;
import com.lorlezo.shared.viewmodel.MainViewModel;
import com.lorlezo.shared.viewmodel.MainViewModelNameResolver;
import com.lorlezo.shared.viewmodel.MyAccountViewModel;
import com.lorlezo.shared.viewmodel.MyAccountViewModelNameResolver;
import com.lorlezo.shared.viewmodel.MyFriendsViewModel;
import com.lorlezo.shared.viewmodel.MyFriendsViewModelNameResolver;
import com.lorlezo.shared.viewmodel.MyMessageContentViewModel;
import com.lorlezo.shared.viewmodel.MyMessageContentViewModelNameResolver;
import com.lorlezo.shared.viewmodel.MyMessageViewModel;
import com.lorlezo.shared.viewmodel.MyMessageViewModelNameResolver;
import com.lorlezo.shared.viewmodel.NotificationSettingViewModel;
import com.lorlezo.shared.viewmodel.NotificationSettingViewModelNameResolver;
import com.lorlezo.shared.viewmodel.OngoingEventDetailViewModel;
import com.lorlezo.shared.viewmodel.OngoingEventDetailViewModelNameResolver;
import com.lorlezo.shared.viewmodel.OngoingEventViewModel;
import com.lorlezo.shared.viewmodel.OngoingEventViewModelNameResolver;
import com.lorlezo.shared.viewmodel.PointExchangeHistoryViewModel;
import com.lorlezo.shared.viewmodel.PointExchangeHistoryViewModelNameResolver;
import com.lorlezo.shared.viewmodel.PointHistoryViewModel;
import com.lorlezo.shared.viewmodel.PointHistoryViewModelNameResolver;
import com.lorlezo.shared.viewmodel.QuickFilterViewModel;
import com.lorlezo.shared.viewmodel.QuickFilterViewModelNameResolver;
import com.lorlezo.shared.viewmodel.QuickpollListViewModel;
import com.lorlezo.shared.viewmodel.QuickpollListViewModelNameResolver;
import com.lorlezo.shared.viewmodel.ReactivateViewModel;
import com.lorlezo.shared.viewmodel.ReactivateViewModelNameResolver;
import com.lorlezo.shared.viewmodel.ReauthViewModel;
import com.lorlezo.shared.viewmodel.ReauthViewModelNameResolver;
import com.lorlezo.shared.viewmodel.ResetPasswordViewModel;
import com.lorlezo.shared.viewmodel.ResetPasswordViewModelNameResolver;
import com.lorlezo.shared.viewmodel.SettingViewModel;
import com.lorlezo.shared.viewmodel.SettingViewModelNameResolver;
import com.lorlezo.shared.viewmodel.SuggestQuickpollViewModel;
import com.lorlezo.shared.viewmodel.SuggestQuickpollViewModelNameResolver;
import com.lorlezo.shared.viewmodel.SupportViewModel;
import com.lorlezo.shared.viewmodel.SupportViewModelNameResolver;
import com.lorlezo.shared.viewmodel.SurveyCoverViewModel;
import com.lorlezo.shared.viewmodel.SurveyCoverViewModelNameResolver;
import com.lorlezo.shared.viewmodel.SurveyListViewModel;
import com.lorlezo.shared.viewmodel.SurveyListViewModelNameResolver;
import com.lorlezo.shared.viewmodel.SurveyParticipationHistoryViewModel;
import com.lorlezo.shared.viewmodel.SurveyParticipationHistoryViewModelNameResolver;
import com.lorlezo.shared.viewmodel.VoteViewModel;
import com.lorlezo.shared.viewmodel.VoteViewModelNameResolver;
import com.lorlezo.shared.viewmodel.WinnerAnnouncementDetailViewModel;
import com.lorlezo.shared.viewmodel.WinnerAnnouncementDetailViewModelNameResolver;
import com.lorlezo.shared.viewmodel.WinnerAnnouncementViewModel;
import com.lorlezo.shared.viewmodel.WinnerAnnouncementViewModelNameResolver;
import com.lorlezo.rentelix.api.RentelixService;
import com.lorlezo.rentelix.di.RentelixModule;
import com.lorlezo.rentelix.repository.CommentRepository;
import com.lorlezo.rentelix.repository.MobileIdentificationRepository;
import com.lorlezo.rentelix.repository.ReportCommentRepository;
import com.lorlezo.rentelix.repository.SOExchangeConfirmRepository;
import com.lorlezo.rentelix.repository.SOLinkAccountRepository;
import com.lorlezo.rentelix.repository.SOLoginRepository;
import com.lorlezo.rentelix.repository.SOMyAccountRepository;
import com.lorlezo.rentelix.repository.SignupRepository;
import com.lorlezo.rentelix.repository.UserRepository;
import com.lorlezo.rentelix.ui.activity.LinkAccountActivity;
import com.lorlezo.rentelix.ui.activity.LoginActivity;
import com.lorlezo.rentelix.ui.activity.MobileIdentificationActivity;
import com.lorlezo.rentelix.ui.activity.MyAccountActivity;
import com.lorlezo.rentelix.ui.activity.ProxyMainActivity;
import com.lorlezo.rentelix.ui.activity.ProxyMobileIdentificationActivity;
import com.lorlezo.rentelix.ui.activity.ReportCommentActivity;
import com.lorlezo.rentelix.ui.activity.ResetPasswordActivity;
import com.lorlezo.rentelix.ui.activity.SignupActivity;
import com.lorlezo.rentelix.ui.activity.SignupFormActivity;
import com.lorlezo.rentelix.ui.activity.UpdateVersionActivity;
import com.lorlezo.rentelix.ui.activity.VoteResultActivity;
import com.lorlezo.rentelix.viewmodel.CommentViewModel;
import com.lorlezo.rentelix.viewmodel.CommentViewModelNameResolver;
import com.lorlezo.rentelix.viewmodel.MobileIdentificationViewModel;
import com.lorlezo.rentelix.viewmodel.MobileIdentificationViewModelNameResolver;
import com.lorlezo.rentelix.viewmodel.ReportCommentViewModel;
import com.lorlezo.rentelix.viewmodel.ReportCommentViewModelNameResolver;
import com.lorlezo.rentelix.viewmodel.SOExchangeConfirmViewModel;
import com.lorlezo.rentelix.viewmodel.SOExchangeConfirmViewModelNameResolver;
import com.lorlezo.rentelix.viewmodel.SOLinkAccountViewModel;
import com.lorlezo.rentelix.viewmodel.SOLinkAccountViewModelNameResolver;
import com.lorlezo.rentelix.viewmodel.SOLoginViewModel;
import com.lorlezo.rentelix.viewmodel.SOLoginViewModelNameResolver;
import com.lorlezo.rentelix.viewmodel.SOMyAccountViewModel;
import com.lorlezo.rentelix.viewmodel.SOMyAccountViewModelNameResolver;
import com.lorlezo.rentelix.viewmodel.SignupViewModel;
import com.lorlezo.rentelix.viewmodel.SignupViewModelNameResolver;
import com.lorlezo.rentelix.viewmodel.UserViewModel;
import com.lorlezo.rentelix.viewmodel.UserViewModelNameResolver;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import com.lorlezo.shared.di.MainServiceFactory;

import com.lorlezo.rentelix.di.ServiceGeneratorFactory;
import com.lorlezo.rentelix.di.RentelixServiceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Entry class for the graph. It has no instance members and only hands out a Builder. Every scope
 * is a private nested class that outside code can reach only through the entry-point type it
 * extends, such as ReceiverEntryPoint, ActivityEntryPoint or FragmentEntryPoint.
 */
public final class DaggerRentelixComponent {
  /**
   * Each call gives a fresh Builder with both module fields still null, so separate builders share
   * no state.
   */
  public static DaggerRentelixComponent.Builder builder() {
    return new DaggerRentelixComponent.Builder();
  }

  /**
   * Collects the two modules before the singleton scope is made. Only builder() can create it,
   * because the constructor is private. After the first build() the module fields are set, so a
   * later build() on the same Builder reuses those same module objects inside a new, separate
   * graph.
   */
  public static final class Builder {
    private MainModule mainModule;

    private RentelixModule rentelixModule;

    private Builder() {
    }

    @Deprecated
    public DaggerRentelixComponent.Builder setApplicationContextModule(
        ApplicationContextModule applicationContextModule) {
      Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Returns the singleton scope typed as ReceiverEntryPoint. Calling build() twice creates two
     * unrelated graphs, and the two do not share a MainService, RentelixService or
     * ServiceGenerator.
     */
    public ReceiverEntryPoint build() {
      // No setter in this Builder assigns mainModule or rentelixModule. Both null checks therefore
      // always take the default path and create modules through their no-argument constructors.
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      if (rentelixModule == null) {
        this.rentelixModule = new RentelixModule();
      }
      // The singleton scope's constructor stores the modules and installs its providers right
      // away, but no service is built here. The first request for a service builds it.
      return new DaggerRentelixComponent.SingletonComponentImpl(mainModule, rentelixModule);
    }
  }

  /**
   * Builds the activity scope beneath a given retained scope. activity() must be called with a
   * non-null Activity before build(). The singleton and retained references are fixed at
   * construction and passed on unchanged to every scope it builds.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Null until activity() is called. build() checks it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DaggerRentelixComponent.ActivityCBuilder activity(Activity activity) {
      // checkNotNull throws a NullPointerException on null, so a null activity is rejected here,
      // before build() is ever reached.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityEntryPoint build() {
      // Throws IllegalStateException if activity() was never called on this builder.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each build() makes a new activity scope, and all of them share the one retained scope and
      // the one singleton scope this builder was given.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level scope. It caches nothing of its own. It hands out a view model factory and
   * fragment builders tied to its retained and singleton parents, and none of its inject methods
   * set any field.
   */
  private static final class ActivityCImpl extends ActivityEntryPoint {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Self-reference so the fragment builder can be given this scope as its parent under the same
     * name the other scopes use.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Nothing is set on the activity. Every inject overload in this class has an empty body, so
     * each call returns without effect.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
    }

    @Override
    public void inject(SurveyCoverActivity surveyCoverActivity) {
    }

    @Override
    public void inject(NotificationActivity notificationActivity) {
    }

    @Override
    public void inject(SignupFormActivity signupFormActivity) {
    }

    @Override
    public void inject(ExchangeActivity exchangeActivity) {
    }

    @Override
    public void inject(MyMessageContentActivity myMessageContentActivity) {
    }

    @Override
    public void inject(QuickFilterActivity quickFilterActivity) {
    }

    @Override
    public void inject(LinkAccountActivity linkAccountActivity) {
    }

    @Override
    public void inject(UpdateVersionActivity updateVersionActivity) {
    }

    /**
     * Set of view model keys, one per view model the graph can build. The 45 is a size hint
     * matching the 45 add calls. When a view model is added or removed, keep this set, the
     * provider fields and ids in ViewModelCImpl, its switch, and the map in getHiltViewModelMap
     * in step. For example, adding a 46th view model means a size hint of 46 here and in the map,
     * and id 45 in the switch. The set is rebuilt on every call, not cached.
     */
    public Set<String> getViewModelKeys() {
      // The keys come from the NameResolver classes rather than from string literals. Each key
      // here must therefore equal the literal used for the same view model in getHiltViewModelMap.
      // The add order follows the view model names sorted as strings, the same order as the ids in
      // ViewModelCImpl, so the three lists can be checked side by side.
      return SetBuilder.<String>newSetBuilder(45).add(CheckInViewModelNameResolver.provide()).add(CheckUsernameViewModelNameResolver.provide()).add(CommentViewModelNameResolver.provide()).add(DeleteAccountViewModelNameResolver.provide()).add(ExchangeConfirmViewModelNameResolver.provide()).add(ExchangeItemInfoViewModelNameResolver.provide()).add(ExchangeViewModelNameResolver.provide()).add(ForgotPasswordViewModelNameResolver.provide()).add(HomeNotificationViewModelNameResolver.provide()).add(InquiryViewModelNameResolver.provide()).add(LinkAccountViewModelNameResolver.provide()).add(LoginViewModelNameResolver.provide()).add(LuckyDrawViewModelNameResolver.provide()).add(MainViewModelNameResolver.provide()).add(MobileIdentificationViewModelNameResolver.provide()).add(MyAccountViewModelNameResolver.provide()).add(MyFriendsViewModelNameResolver.provide()).add(MyMessageContentViewModelNameResolver.provide()).add(MyMessageViewModelNameResolver.provide()).add(NotificationSettingViewModelNameResolver.provide()).add(OngoingEventDetailViewModelNameResolver.provide()).add(OngoingEventViewModelNameResolver.provide()).add(PointExchangeHistoryViewModelNameResolver.provide()).add(PointHistoryViewModelNameResolver.provide()).add(QuickFilterViewModelNameResolver.provide()).add(QuickpollListViewModelNameResolver.provide()).add(ReactivateViewModelNameResolver.provide()).add(ReauthViewModelNameResolver.provide()).add(ReportCommentViewModelNameResolver.provide()).add(ResetPasswordViewModelNameResolver.provide()).add(SOExchangeConfirmViewModelNameResolver.provide()).add(SOLinkAccountViewModelNameResolver.provide()).add(SOLoginViewModelNameResolver.provide()).add(SOMyAccountViewModelNameResolver.provide()).add(SettingViewModelNameResolver.provide()).add(SignupViewModelNameResolver.provide()).add(SuggestQuickpollViewModelNameResolver.provide()).add(SupportViewModelNameResolver.provide()).add(SurveyCoverViewModelNameResolver.provide()).add(SurveyListViewModelNameResolver.provide()).add(SurveyParticipationHistoryViewModelNameResolver.provide()).add(UserViewModelNameResolver.provide()).add(VoteViewModelNameResolver.provide()).add(WinnerAnnouncementDetailViewModelNameResolver.provide()).add(WinnerAnnouncementViewModelNameResolver.provide()).build();
    }

    /**
     * Returns a new InternalFactoryFactory on each call, built from a fresh key set and a new
     * ViewModelCBuilder bound to this activity's retained scope. No view model scope exists yet at
     * this point. One is created only when that builder's build() runs for a view model request.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Both arguments are new objects on every call. A view model whose name is missing from the
      // key set is not built through this graph, even if getHiltViewModelMap holds a provider for
      // it.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns a new FragmentCBuilder on each call. Every fragment scope built from it has this
     * activity scope as its parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    }

    @Override
    public void inject(ReportCommentActivity reportCommentActivity) {
    }

    @Override
    public void inject(ProxyMainActivity proxyMainActivity) {
    }

    /**
     * MainActivity has no import, so Java resolves it within this file's own package,
     * com.lorlezo.rentelix. The same holds for RentelixApp and the entry-point types this file
     * extends.
     */
    @Override
    public void inject(MainActivity mainActivity) {
    }

    @Override
    public void inject(InquiryActivity inquiryActivity) {
    }

    @Override
    public void inject(InquiryConfirmActivity inquiryConfirmActivity) {
    }

    @Override
    public void inject(CheckInActivity checkInActivity) {
    }

    @Override
    public void inject(SupportActivity supportActivity) {
    }

    @Override
    public void inject(ProxyMobileIdentificationActivity proxyMobileIdentificationActivity) {
    }

    @Override
    public void inject(MyFriendsActivity myFriendsActivity) {
    }

    @Override
    public void inject(WebActivity webActivity) {
    }

    @Override
    public void inject(ReauthActivity reauthActivity) {
    }

    @Override
    public void inject(SettingActivity settingActivity) {
    }

    @Override
    public void inject(ReactivateActivity reactivateActivity) {
    }

    @Override
    public void inject(OngoingEventDetailActivity ongoingEventDetailActivity) {
    }

    @Override
    public void inject(NotificationSettingActivity notificationSettingActivity) {
    }

    @Override
    public void inject(MyMessageActivity myMessageActivity) {
    }

    @Override
    public void inject(AnnouncementActivity announcementActivity) {
    }

    @Override
    public void inject(MyAccountActivity myAccountActivity) {
    }

    @Override
    public void inject(MobileIdentificationActivity mobileIdentificationActivity) {
    }

    @Override
    public void inject(SignupActivity signupActivity) {
    }

    @Override
    public void inject(ResetPasswordActivity resetPasswordActivity) {
    }

    @Override
    public void inject(DeleteAccountActivity deleteAccountActivity) {
    }

    @Override
    public void inject(LuckyDrawActivity luckyDrawActivity) {
    }

    @Override
    public void inject(ExchangeConfirmActivity exchangeConfirmActivity) {
    }

    @Override
    public void inject(SuggestQuickpollActivity suggestQuickpollActivity) {
    }

    @Override
    public void inject(VoteResultActivity voteResultActivity) {
    }
  }

  /**
   * Builds a fragment scope under a fixed activity scope. fragment() must be called with a
   * non-null Fragment before build().
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment() is called. build() checks it.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DaggerRentelixComponent.FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails here with a NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentEntryPoint build() {
      // Throws IllegalStateException if fragment() was never called on this builder.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Every fragment scope built from this builder shares the same activity, retained and
      // singleton parents.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment-level scope. It stores references to its three parents and caches nothing.
   */
  private static final class FragmentCImpl extends FragmentEntryPoint {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the parent activity scope. Fragment view models therefore come from the same
     * key set and attach to the same retained scope as the activity's own. Each call still gets a
     * new factory object from the activity's method.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Empty, like the other inject overloads in this class. Nothing is set on the fragment.
     */
    @Override
    public void inject(ExchangeFragment exchangeFragment) {
    }

    @Override
    public void inject(SurveyParticipationHistoryFragment surveyParticipationHistoryFragment) {
    }

    @Override
    public void inject(VoteFragment voteFragment) {
    }

    @Override
    public void inject(LiveQuickpollFragment liveQuickpollFragment) {
    }

    @Override
    public void inject(PastQuickpollFragment pastQuickpollFragment) {
    }

    @Override
    public void inject(PointExchangeHistoryFragment pointExchangeHistoryFragment) {
    }

    @Override
    public void inject(MessageFragment messageFragment) {
    }

    @Override
    public void inject(LoginByVerificationFragment loginByVerificationFragment) {
    }

    @Override
    public void inject(LoginByPasswordFragment loginByPasswordFragment) {
    }

    @Override
    public void inject(AnnouncementFragment announcementFragment) {
    }

    @Override
    public void inject(PointHistoryFragment pointHistoryFragment) {
    }

    @Override
    public void inject(OngoingEventsFragment ongoingEventsFragment) {
    }

    @Override
    public void inject(SurveyFragment surveyFragment) {
    }
  }

  /**
   * Application-wide scope and root of the graph. It holds both modules and three providers that
   * cache their results. Every child scope that reaches MainService or RentelixService through it
   * therefore gets the same instance. Receivers are injected here directly, and retained scopes
   * are created from it.
   */
  private static final class SingletonComponentImpl extends ReceiverEntryPoint {
    private final MainModule mainModule;

    private final RentelixModule rentelixModule;

    /**
     * Cached provider for the generator that both services are built from. It is set once in
     * initialize() and not assigned again.
     */
    private Provider<ServiceGenerator> serviceGeneratorProvider;

    /**
     * Cached MainService. It backs the shared-package repositories and NotificationReceiver
     * injection.
     */
    private Provider<MainService> mainServiceProvider;

    /**
     * Cached RentelixService. It backs the rentelix-package repositories.
     */
    private Provider<RentelixService> rentelixServiceProvider;

    /**
     * Self-reference passed to each SwitchingProvider, so that get() can reach the modules and the
     * other provider fields when it runs.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    private SingletonComponentImpl(MainModule mainModuleParam,
        RentelixModule rentelixModuleParam) {
      this.mainModule = mainModuleParam;
      this.rentelixModule = rentelixModuleParam;
      // initialize() must run before any provider is used, because each provider field is null
      // until then. Doing it inside the constructor means the scope is fully set up before build()
      // returns it.
      initialize(mainModuleParam, rentelixModuleParam);

    }

    private void initialize(final MainModule mainModuleParam,
        final RentelixModule rentelixModuleParam) {
      // The assignment order is not what keeps this correct, because SwitchingProvider reads
      // serviceGeneratorProvider only inside get(), which cannot run until construction is over.
      // Trace of a first MainService request: DoubleCheck has no value, so it calls id 0. Id 0
      // calls serviceGeneratorProvider.get(), which runs id 1 to build and cache the generator. Id
      // 0 then builds MainService from that generator, and DoubleCheck caches it. A later
      // RentelixService request runs id 2 and receives the already cached generator.
      this.serviceGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<ServiceGenerator>(singletonCImpl, 1));
      this.mainServiceProvider = DoubleCheck.provider(new SwitchingProvider<MainService>(singletonCImpl, 0));
      this.rentelixServiceProvider = DoubleCheck.provider(new SwitchingProvider<RentelixService>(singletonCImpl, 2));
    }

    /**
     * Sets the cached MainService on the receiver through ServiceInjector. The first such call may
     * also trigger the first build of both MainService and the generator.
     */
    @Override
    public void injectReceiver(NotificationReceiver notificationReceiver) {
      injectNotificationReceiver(notificationReceiver);
    }

    /**
     * Empty body. Nothing is set on the application object.
     */
    @Override
    public void inject(RentelixApp rentelixApp) {
    }

    /**
     * Returns the immutable empty set on every call, so no binding in this graph supplies a value
     * for this flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Returns a new builder on each call. Each retained scope it builds points back to this
     * singleton scope.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns the same receiver it was given, after injection.
     */
    private NotificationReceiver injectNotificationReceiver(
        NotificationReceiver instance) {
      ServiceInjector.injectService(instance, mainServiceProvider.get());
      return instance;
    }

    /**
     * Maps a fixed id to one factory call and caches nothing itself. The DoubleCheck wrapper set
     * in initialize() is what limits each service to one instance.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      /**
       * Holds 0, 1 or 2, as assigned in initialize(). Any other value reaches the AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // ids: 0 is MainService, 1 is ServiceGenerator, 2 is RentelixService. Changing a number
        // here without changing initialize() would build the wrong type behind an unchecked cast.
        // That mistake would surface later as a ClassCastException at the use site.
        switch (id) {
          case 0:
          // Reads the generator through its DoubleCheck provider rather than building a new one,
          // so MainService and RentelixService share one ServiceGenerator.
          return (T) MainServiceFactory.provide(singletonCImpl.mainModule, singletonCImpl.serviceGeneratorProvider.get());

          case 1:
          // The generator is built from rentelixModule, not mainModule, even though MainService
          // itself comes from mainModule.
          return (T) ServiceGeneratorFactory.provide(singletonCImpl.rentelixModule);

          case 2:
          // Uses the same cached generator as case 0. Only the module and the factory differ.
          return (T) RentelixServiceFactory.provide(singletonCImpl.rentelixModule, singletonCImpl.serviceGeneratorProvider.get());

          default:
          // Fires only for an id outside 0 to 2, and the three constructions in initialize() pass
          // none.
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View-model scope, created once for each view model request through ViewModelCBuilder. It holds
   * 45 providers, ids 0 to 44, none of them wrapped in DoubleCheck. Each get() therefore makes a
   * new view model with a new repository, and only the services underneath are shared, through the
   * singleton scope.
   */
  private static final class ViewModelCImpl extends ViewModelFactoryEntryPoint {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields follow the same sorted order as their ids. getHiltViewModelMap hands
     * these very objects to the factory under string keys.
     */
    private Provider<CheckInViewModel> checkInViewModelProvider;

    private Provider<CheckUsernameViewModel> checkUsernameViewModelProvider;

    private Provider<CommentViewModel> commentViewModelProvider;

    private Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

    private Provider<ExchangeConfirmViewModel> exchangeConfirmViewModelProvider;

    private Provider<ExchangeItemInfoViewModel> exchangeItemInfoViewModelProvider;

    private Provider<ExchangeViewModel> exchangeViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<HomeNotificationViewModel> homeNotificationViewModelProvider;

    private Provider<InquiryViewModel> inquiryViewModelProvider;

    private Provider<LinkAccountViewModel> linkAccountViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<LuckyDrawViewModel> luckyDrawViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MobileIdentificationViewModel> mobileIdentificationViewModelProvider;

    private Provider<MyAccountViewModel> myAccountViewModelProvider;

    private Provider<MyFriendsViewModel> myFriendsViewModelProvider;

    private Provider<MyMessageContentViewModel> myMessageContentViewModelProvider;

    private Provider<MyMessageViewModel> myMessageViewModelProvider;

    private Provider<NotificationSettingViewModel> notificationSettingViewModelProvider;

    private Provider<OngoingEventDetailViewModel> ongoingEventDetailViewModelProvider;

    private Provider<OngoingEventViewModel> ongoingEventViewModelProvider;

    private Provider<PointExchangeHistoryViewModel> pointExchangeHistoryViewModelProvider;

    private Provider<PointHistoryViewModel> pointHistoryViewModelProvider;

    private Provider<QuickFilterViewModel> quickFilterViewModelProvider;

    private Provider<QuickpollListViewModel> quickpollListViewModelProvider;

    private Provider<ReactivateViewModel> reactivateViewModelProvider;

    private Provider<ReauthViewModel> reauthViewModelProvider;

    private Provider<ReportCommentViewModel> reportCommentViewModelProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<SOExchangeConfirmViewModel> sOExchangeConfirmViewModelProvider;

    private Provider<SOLinkAccountViewModel> sOLinkAccountViewModelProvider;

    private Provider<SOLoginViewModel> sOLoginViewModelProvider;

    private Provider<SOMyAccountViewModel> sOMyAccountViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SignupViewModel> signupViewModelProvider;

    private Provider<SuggestQuickpollViewModel> suggestQuickpollViewModelProvider;

    private Provider<SupportViewModel> supportViewModelProvider;

    private Provider<SurveyCoverViewModel> surveyCoverViewModelProvider;

    private Provider<SurveyListViewModel> surveyListViewModelProvider;

    private Provider<SurveyParticipationHistoryViewModel> surveyParticipationHistoryViewModelProvider;

    private Provider<UserViewModel> userViewModelProvider;

    private Provider<VoteViewModel> voteViewModelProvider;

    private Provider<WinnerAnnouncementDetailViewModel> winnerAnnouncementDetailViewModelProvider;

    private Provider<WinnerAnnouncementViewModel> winnerAnnouncementViewModelProvider;

    /**
     * Called only from ViewModelCBuilder.build(), after both of that builder's required inputs
     * have been checked as set.
     */
    private ViewModelCImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Sets all 45 provider fields before the new scope is returned to the builder's caller.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Assigns ids 0 to 44 in the order of the view model simple names sorted as strings, with
     * uppercase before lowercase. That is why the SO-prefixed ones, ids 30 to 33, sit between
     * ResetPassword at 29 and Setting at 34. A new view model can take any free id, as long as the
     * same number is used here and in the switch.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Example: id 0 here and case 0 in the switch both mean CheckInViewModel. If only one side
      // changed, get() would build a different class, and the unchecked cast would not catch it
      // until the caller used the object.
      this.checkInViewModelProvider = new SwitchingProvider<CheckInViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.checkUsernameViewModelProvider = new SwitchingProvider<CheckUsernameViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.commentViewModelProvider = new SwitchingProvider<CommentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.deleteAccountViewModelProvider = new SwitchingProvider<DeleteAccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.exchangeConfirmViewModelProvider = new SwitchingProvider<ExchangeConfirmViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.exchangeItemInfoViewModelProvider = new SwitchingProvider<ExchangeItemInfoViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.exchangeViewModelProvider = new SwitchingProvider<ExchangeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<ForgotPasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.homeNotificationViewModelProvider = new SwitchingProvider<HomeNotificationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.inquiryViewModelProvider = new SwitchingProvider<InquiryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.linkAccountViewModelProvider = new SwitchingProvider<LinkAccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.luckyDrawViewModelProvider = new SwitchingProvider<LuckyDrawViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.mobileIdentificationViewModelProvider = new SwitchingProvider<MobileIdentificationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.myAccountViewModelProvider = new SwitchingProvider<MyAccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.myFriendsViewModelProvider = new SwitchingProvider<MyFriendsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.myMessageContentViewModelProvider = new SwitchingProvider<MyMessageContentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.myMessageViewModelProvider = new SwitchingProvider<MyMessageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.notificationSettingViewModelProvider = new SwitchingProvider<NotificationSettingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.ongoingEventDetailViewModelProvider = new SwitchingProvider<OngoingEventDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.ongoingEventViewModelProvider = new SwitchingProvider<OngoingEventViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.pointExchangeHistoryViewModelProvider = new SwitchingProvider<PointExchangeHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.pointHistoryViewModelProvider = new SwitchingProvider<PointHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.quickFilterViewModelProvider = new SwitchingProvider<QuickFilterViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.quickpollListViewModelProvider = new SwitchingProvider<QuickpollListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.reactivateViewModelProvider = new SwitchingProvider<ReactivateViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.reauthViewModelProvider = new SwitchingProvider<ReauthViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.reportCommentViewModelProvider = new SwitchingProvider<ReportCommentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.resetPasswordViewModelProvider = new SwitchingProvider<ResetPasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.sOExchangeConfirmViewModelProvider = new SwitchingProvider<SOExchangeConfirmViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.sOLinkAccountViewModelProvider = new SwitchingProvider<SOLinkAccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.sOLoginViewModelProvider = new SwitchingProvider<SOLoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.sOMyAccountViewModelProvider = new SwitchingProvider<SOMyAccountViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.settingViewModelProvider = new SwitchingProvider<SettingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.signupViewModelProvider = new SwitchingProvider<SignupViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.suggestQuickpollViewModelProvider = new SwitchingProvider<SuggestQuickpollViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.supportViewModelProvider = new SwitchingProvider<SupportViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.surveyCoverViewModelProvider = new SwitchingProvider<SurveyCoverViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.surveyListViewModelProvider = new SwitchingProvider<SurveyListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.surveyParticipationHistoryViewModelProvider = new SwitchingProvider<SurveyParticipationHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.userViewModelProvider = new SwitchingProvider<UserViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.voteViewModelProvider = new SwitchingProvider<VoteViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.winnerAnnouncementDetailViewModelProvider = new SwitchingProvider<WinnerAnnouncementDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      // The highest id, 44, is one less than the count of 45 view models, which is the size hint
      // in both the key set and the map.
      this.winnerAnnouncementViewModelProvider = new SwitchingProvider<WinnerAnnouncementViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
    }

    /**
     * Returns a new map on every call. Each entry's value is the very provider field for that view
     * model, so a lookup followed by get() runs the matching switch case. Example: the key ending
     * in SOLoginViewModel maps to sOLoginViewModelProvider, id 32, which builds a new
     * SOLoginRepository over RentelixService and a new SOLoginViewModel on top of it.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Hilt's factory looks up a provider by the view model's fully qualified class name. A stale
      // package or misspelled key means that view model is not found, even though its provider
      // exists. Shared view models use the com.lorlezo.shared package and app-only ones use
      // com.lorlezo.rentelix, and each key must name the real package. The raw Provider casts
      // are needed because Provider<CheckInViewModel> is not a Provider<ViewModel> under Java
      // generics. The 45 is the size hint and must track the number of put calls.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(45).put("com.lorlezo.shared.viewmodel.CheckInViewModel", ((Provider) checkInViewModelProvider)).put("com.lorlezo.shared.viewmodel.CheckUsernameViewModel", ((Provider) checkUsernameViewModelProvider)).put("com.lorlezo.rentelix.viewmodel.CommentViewModel", ((Provider) commentViewModelProvider)).put("com.lorlezo.shared.viewmodel.DeleteAccountViewModel", ((Provider) deleteAccountViewModelProvider)).put("com.lorlezo.shared.viewmodel.ExchangeConfirmViewModel", ((Provider) exchangeConfirmViewModelProvider)).put("com.lorlezo.shared.viewmodel.ExchangeItemInfoViewModel", ((Provider) exchangeItemInfoViewModelProvider)).put("com.lorlezo.shared.viewmodel.ExchangeViewModel", ((Provider) exchangeViewModelProvider)).put("com.lorlezo.shared.viewmodel.ForgotPasswordViewModel", ((Provider) forgotPasswordViewModelProvider)).put("com.lorlezo.shared.viewmodel.HomeNotificationViewModel", ((Provider) homeNotificationViewModelProvider)).put("com.lorlezo.shared.viewmodel.InquiryViewModel", ((Provider) inquiryViewModelProvider)).put("com.lorlezo.shared.viewmodel.LinkAccountViewModel", ((Provider) linkAccountViewModelProvider)).put("com.lorlezo.shared.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.lorlezo.shared.viewmodel.LuckyDrawViewModel", ((Provider) luckyDrawViewModelProvider)).put("com.lorlezo.shared.viewmodel.MainViewModel", ((Provider) mainViewModelProvider)).put("com.lorlezo.rentelix.viewmodel.MobileIdentificationViewModel", ((Provider) mobileIdentificationViewModelProvider)).put("com.lorlezo.shared.viewmodel.MyAccountViewModel", ((Provider) myAccountViewModelProvider)).put("com.lorlezo.shared.viewmodel.MyFriendsViewModel", ((Provider) myFriendsViewModelProvider)).put("com.lorlezo.shared.viewmodel.MyMessageContentViewModel", ((Provider) myMessageContentViewModelProvider)).put("com.lorlezo.shared.viewmodel.MyMessageViewModel", ((Provider) myMessageViewModelProvider)).put("com.lorlezo.shared.viewmodel.NotificationSettingViewModel", ((Provider) notificationSettingViewModelProvider)).put("com.lorlezo.shared.viewmodel.OngoingEventDetailViewModel", ((Provider) ongoingEventDetailViewModelProvider)).put("com.lorlezo.shared.viewmodel.OngoingEventViewModel", ((Provider) ongoingEventViewModelProvider)).put("com.lorlezo.shared.viewmodel.PointExchangeHistoryViewModel", ((Provider) pointExchangeHistoryViewModelProvider)).put("com.lorlezo.shared.viewmodel.PointHistoryViewModel", ((Provider) pointHistoryViewModelProvider)).put("com.lorlezo.shared.viewmodel.QuickFilterViewModel", ((Provider) quickFilterViewModelProvider)).put("com.lorlezo.shared.viewmodel.QuickpollListViewModel", ((Provider) quickpollListViewModelProvider)).put("com.lorlezo.shared.viewmodel.ReactivateViewModel", ((Provider) reactivateViewModelProvider)).put("com.lorlezo.shared.viewmodel.ReauthViewModel", ((Provider) reauthViewModelProvider)).put("com.lorlezo.rentelix.viewmodel.ReportCommentViewModel", ((Provider) reportCommentViewModelProvider)).put("com.lorlezo.shared.viewmodel.ResetPasswordViewModel", ((Provider) resetPasswordViewModelProvider)).put("com.lorlezo.rentelix.viewmodel.SOExchangeConfirmViewModel", ((Provider) sOExchangeConfirmViewModelProvider)).put("com.lorlezo.rentelix.viewmodel.SOLinkAccountViewModel", ((Provider) sOLinkAccountViewModelProvider)).put("com.lorlezo.rentelix.viewmodel.SOLoginViewModel", ((Provider) sOLoginViewModelProvider)).put("com.lorlezo.rentelix.viewmodel.SOMyAccountViewModel", ((Provider) sOMyAccountViewModelProvider)).put("com.lorlezo.shared.viewmodel.SettingViewModel", ((Provider) settingViewModelProvider)).put("com.lorlezo.rentelix.viewmodel.SignupViewModel", ((Provider) signupViewModelProvider)).put("com.lorlezo.shared.viewmodel.SuggestQuickpollViewModel", ((Provider) suggestQuickpollViewModelProvider)).put("com.lorlezo.shared.viewmodel.SupportViewModel", ((Provider) supportViewModelProvider)).put("com.lorlezo.shared.viewmodel.SurveyCoverViewModel", ((Provider) surveyCoverViewModelProvider)).put("com.lorlezo.shared.viewmodel.SurveyListViewModel", ((Provider) surveyListViewModelProvider)).put("com.lorlezo.shared.viewmodel.SurveyParticipationHistoryViewModel", ((Provider) surveyParticipationHistoryViewModelProvider)).put("com.lorlezo.rentelix.viewmodel.UserViewModel", ((Provider) userViewModelProvider)).put("com.lorlezo.shared.viewmodel.VoteViewModel", ((Provider) voteViewModelProvider)).put("com.lorlezo.shared.viewmodel.WinnerAnnouncementDetailViewModel", ((Provider) winnerAnnouncementDetailViewModelProvider)).put("com.lorlezo.shared.viewmodel.WinnerAnnouncementViewModel", ((Provider) winnerAnnouncementViewModelProvider)).build();
    }

    /**
     * Returns a new repository on every call, built on the cached MainService, so no repository
     * instance is shared between view models. Each private repository getter in this class is
     * called from exactly one switch case.
     */
    private CheckInRepository getCheckInRepository() {
      return new CheckInRepository(singletonCImpl.mainServiceProvider.get());
    }

    /**
     * Same pattern: a new repository on each call over the shared MainService. Only case 1 uses
     * it.
     */
    private CheckUsernameRepository getCheckUsernameRepository() {
      return new CheckUsernameRepository(singletonCImpl.mainServiceProvider.get());
    }

    /**
     * Repositories in the rentelix package, including the SO-prefixed ones, take RentelixService.
     * Those in the shared package take MainService. A repository must be given the service type
     * its constructor accepts.
     */
    private CommentRepository getCommentRepository() {
      return new CommentRepository(singletonCImpl.rentelixServiceProvider.get());
    }

    private DeleteAccountRepository getDeleteAccountRepository() {
      return new DeleteAccountRepository(singletonCImpl.mainServiceProvider.get());
    }

    private ExchangeConfirmRepository getExchangeConfirmRepository() {
      return new ExchangeConfirmRepository(singletonCImpl.mainServiceProvider.get());
    }

    private ExchangeItemInfoRepository getExchangeItemInfoRepository() {
      return new ExchangeItemInfoRepository(singletonCImpl.mainServiceProvider.get());
    }

    private ExchangeRepository getExchangeRepository() {
      return new ExchangeRepository(singletonCImpl.mainServiceProvider.get());
    }

    private ForgotPasswordRepository getForgotPasswordRepository() {
      return new ForgotPasswordRepository(singletonCImpl.mainServiceProvider.get());
    }

    private HomeNotificationRepository getHomeNotificationRepository() {
      return new HomeNotificationRepository(singletonCImpl.mainServiceProvider.get());
    }

    private InquiryRepository getInquiryRepository() {
      return new InquiryRepository(singletonCImpl.mainServiceProvider.get());
    }

    /**
     * The shared LinkAccountRepository over MainService backs id 10. The separate
     * SOLinkAccountRepository over RentelixService backs id 31.
     */
    private LinkAccountRepository getLinkAccountRepository() {
      return new LinkAccountRepository(singletonCImpl.mainServiceProvider.get());
    }

    /**
     * The shared LoginRepository over MainService backs id 11. SOLoginRepository over
     * RentelixService backs id 32.
     */
    private LoginRepository getLoginRepository() {
      return new LoginRepository(singletonCImpl.mainServiceProvider.get());
    }

    private LuckyDrawRepository getLuckyDrawRepository() {
      return new LuckyDrawRepository(singletonCImpl.mainServiceProvider.get());
    }

    /**
     * Built on MainService like the other shared repositories. It is used only by case 13.
     */
    private MainRepository getMainRepository() {
      return new MainRepository(singletonCImpl.mainServiceProvider.get());
    }

    /**
     * Built on RentelixService, like the other rentelix-package repositories.
     */
    private MobileIdentificationRepository getMobileIdentificationRepository() {
      return new MobileIdentificationRepository(singletonCImpl.rentelixServiceProvider.get());
    }

    /**
     * The shared MyAccountRepository over MainService and SOMyAccountRepository over
     * RentelixService are separate types backing separate view models, ids 15 and 33.
     */
    private MyAccountRepository getMyAccountRepository() {
      return new MyAccountRepository(singletonCImpl.mainServiceProvider.get());
    }

    private MyFriendsRepository getMyFriendsRepository() {
      return new MyFriendsRepository(singletonCImpl.mainServiceProvider.get());
    }

    private MyMessageContentRepository getMyMessageContentRepository() {
      return new MyMessageContentRepository(singletonCImpl.mainServiceProvider.get());
    }

    private MyMessageRepository getMyMessageRepository() {
      return new MyMessageRepository(singletonCImpl.mainServiceProvider.get());
    }

    private NotificationSettingRepository getNotificationSettingRepository() {
      return new NotificationSettingRepository(singletonCImpl.mainServiceProvider.get());
    }

    private OngoingEventDetailRepository getOngoingEventDetailRepository() {
      return new OngoingEventDetailRepository(singletonCImpl.mainServiceProvider.get());
    }

    private OngoingEventRepository getOngoingEventRepository() {
      return new OngoingEventRepository(singletonCImpl.mainServiceProvider.get());
    }

    private PointExchangeHistoryRepository getPointExchangeHistoryRepository() {
      return new PointExchangeHistoryRepository(singletonCImpl.mainServiceProvider.get());
    }

    private PointHistoryRepository getPointHistoryRepository() {
      return new PointHistoryRepository(singletonCImpl.mainServiceProvider.get());
    }

    private QuickFilterRepository getQuickFilterRepository() {
      return new QuickFilterRepository(singletonCImpl.mainServiceProvider.get());
    }

    private QuickpollListRepository getQuickpollListRepository() {
      return new QuickpollListRepository(singletonCImpl.mainServiceProvider.get());
    }

    private ReactivateRepository getReactivateRepository() {
      return new ReactivateRepository(singletonCImpl.mainServiceProvider.get());
    }

    private ReauthRepository getReauthRepository() {
      return new ReauthRepository(singletonCImpl.mainServiceProvider.get());
    }

    /**
     * Built on RentelixService.
     */
    private ReportCommentRepository getReportCommentRepository() {
      return new ReportCommentRepository(singletonCImpl.rentelixServiceProvider.get());
    }

    /**
     * Built on MainService, because this is the shared-package repository. The
     * ResetPasswordActivity imported above comes from the rentelix package.
     */
    private ResetPasswordRepository getResetPasswordRepository() {
      return new ResetPasswordRepository(singletonCImpl.mainServiceProvider.get());
    }

    /**
     * The SO-prefixed repositories use RentelixService, while their shared counterparts, such as
     * ExchangeConfirmRepository, use MainService. Swapping them would not compile, because the
     * constructors take different service types.
     */
    private SOExchangeConfirmRepository getSOExchangeConfirmRepository() {
      return new SOExchangeConfirmRepository(singletonCImpl.rentelixServiceProvider.get());
    }

    private SOLinkAccountRepository getSOLinkAccountRepository() {
      return new SOLinkAccountRepository(singletonCImpl.rentelixServiceProvider.get());
    }

    private SOLoginRepository getSOLoginRepository() {
      return new SOLoginRepository(singletonCImpl.rentelixServiceProvider.get());
    }

    private SOMyAccountRepository getSOMyAccountRepository() {
      return new SOMyAccountRepository(singletonCImpl.rentelixServiceProvider.get());
    }

    private SettingRepository getSettingRepository() {
      return new SettingRepository(singletonCImpl.mainServiceProvider.get());
    }

    /**
     * Built on RentelixService.
     */
    private SignupRepository getSignupRepository() {
      return new SignupRepository(singletonCImpl.rentelixServiceProvider.get());
    }

    private SuggestQuickpollRepository getSuggestQuickpollRepository() {
      return new SuggestQuickpollRepository(singletonCImpl.mainServiceProvider.get());
    }

    private SupportRepository getSupportRepository() {
      return new SupportRepository(singletonCImpl.mainServiceProvider.get());
    }

    private SurveyCoverRepository getSurveyCoverRepository() {
      return new SurveyCoverRepository(singletonCImpl.mainServiceProvider.get());
    }

    private SurveyListRepository getSurveyListRepository() {
      return new SurveyListRepository(singletonCImpl.mainServiceProvider.get());
    }

    private SurveyParticipationHistoryRepository getSurveyParticipationHistoryRepository() {
      return new SurveyParticipationHistoryRepository(singletonCImpl.mainServiceProvider.get());
    }

    /**
     * Built on RentelixService.
     */
    private UserRepository getUserRepository() {
      return new UserRepository(singletonCImpl.rentelixServiceProvider.get());
    }

    private VoteRepository getVoteRepository() {
      return new VoteRepository(singletonCImpl.mainServiceProvider.get());
    }

    private WinnerAnnouncementDetailRepository getWinnerAnnouncementDetailRepository() {
      return new WinnerAnnouncementDetailRepository(singletonCImpl.mainServiceProvider.get());
    }

    private WinnerAnnouncementRepository getWinnerAnnouncementRepository() {
      return new WinnerAnnouncementRepository(singletonCImpl.mainServiceProvider.get());
    }

    /**
     * Turns an id into one constructor call. The scope references are fixed at construction, and
     * the cases reach their repositories through viewModelCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Ranges over 0 to 44, matching the provider field this instance was assigned to in
       * initialize().
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds the repository first and then passes it to the view model constructor.
        // A failure while building the repository or its service therefore surfaces from this
        // get() before any view model exists. The comment line in each case names the key under
        // which the same provider is stored in getHiltViewModelMap.
        switch (id) {
          case 0:
          // com.lorlezo.shared.viewmodel.CheckInViewModel 
          return (T) new CheckInViewModel(viewModelCImpl.getCheckInRepository());

          // Shared-package view model, so its repository runs on MainService.
          case 1:
          // com.lorlezo.shared.viewmodel.CheckUsernameViewModel 
          return (T) new CheckUsernameViewModel(viewModelCImpl.getCheckUsernameRepository());

          // Rentelix-package view model, so the repository it gets runs on RentelixService.
          case 2:
          // com.lorlezo.rentelix.viewmodel.CommentViewModel 
          return (T) new CommentViewModel(viewModelCImpl.getCommentRepository());

          case 3:
          // com.lorlezo.shared.viewmodel.DeleteAccountViewModel 
          return (T) new DeleteAccountViewModel(viewModelCImpl.getDeleteAccountRepository());

          case 4:
          // com.lorlezo.shared.viewmodel.ExchangeConfirmViewModel 
          return (T) new ExchangeConfirmViewModel(viewModelCImpl.getExchangeConfirmRepository());

          case 5:
          // com.lorlezo.shared.viewmodel.ExchangeItemInfoViewModel 
          return (T) new ExchangeItemInfoViewModel(viewModelCImpl.getExchangeItemInfoRepository());

          case 6:
          // com.lorlezo.shared.viewmodel.ExchangeViewModel 
          return (T) new ExchangeViewModel(viewModelCImpl.getExchangeRepository());

          case 7:
          // com.lorlezo.shared.viewmodel.ForgotPasswordViewModel 
          return (T) new ForgotPasswordViewModel(viewModelCImpl.getForgotPasswordRepository());

          case 8:
          // com.lorlezo.shared.viewmodel.HomeNotificationViewModel 
          return (T) new HomeNotificationViewModel(viewModelCImpl.getHomeNotificationRepository());

          case 9:
          // com.lorlezo.shared.viewmodel.InquiryViewModel 
          return (T) new InquiryViewModel(viewModelCImpl.getInquiryRepository());

          case 10:
          // com.lorlezo.shared.viewmodel.LinkAccountViewModel 
          return (T) new LinkAccountViewModel(viewModelCImpl.getLinkAccountRepository());

          case 11:
          // com.lorlezo.shared.viewmodel.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.getLoginRepository());

          case 12:
          // com.lorlezo.shared.viewmodel.LuckyDrawViewModel 
          return (T) new LuckyDrawViewModel(viewModelCImpl.getLuckyDrawRepository());

          case 13:
          // com.lorlezo.shared.viewmodel.MainViewModel 
          return (T) new MainViewModel(viewModelCImpl.getMainRepository());

          // Rentelix-package view model over a RentelixService repository.
          case 14:
          // com.lorlezo.rentelix.viewmodel.MobileIdentificationViewModel 
          return (T) new MobileIdentificationViewModel(viewModelCImpl.getMobileIdentificationRepository());

          case 15:
          // com.lorlezo.shared.viewmodel.MyAccountViewModel 
          return (T) new MyAccountViewModel(viewModelCImpl.getMyAccountRepository());

          case 16:
          // com.lorlezo.shared.viewmodel.MyFriendsViewModel 
          return (T) new MyFriendsViewModel(viewModelCImpl.getMyFriendsRepository());

          case 17:
          // com.lorlezo.shared.viewmodel.MyMessageContentViewModel 
          return (T) new MyMessageContentViewModel(viewModelCImpl.getMyMessageContentRepository());

          case 18:
          // com.lorlezo.shared.viewmodel.MyMessageViewModel 
          return (T) new MyMessageViewModel(viewModelCImpl.getMyMessageRepository());

          case 19:
          // com.lorlezo.shared.viewmodel.NotificationSettingViewModel 
          return (T) new NotificationSettingViewModel(viewModelCImpl.getNotificationSettingRepository());

          case 20:
          // com.lorlezo.shared.viewmodel.OngoingEventDetailViewModel 
          return (T) new OngoingEventDetailViewModel(viewModelCImpl.getOngoingEventDetailRepository());

          case 21:
          // com.lorlezo.shared.viewmodel.OngoingEventViewModel 
          return (T) new OngoingEventViewModel(viewModelCImpl.getOngoingEventRepository());

          case 22:
          // com.lorlezo.shared.viewmodel.PointExchangeHistoryViewModel 
          return (T) new PointExchangeHistoryViewModel(viewModelCImpl.getPointExchangeHistoryRepository());

          case 23:
          // com.lorlezo.shared.viewmodel.PointHistoryViewModel 
          return (T) new PointHistoryViewModel(viewModelCImpl.getPointHistoryRepository());

          case 24:
          // com.lorlezo.shared.viewmodel.QuickFilterViewModel 
          return (T) new QuickFilterViewModel(viewModelCImpl.getQuickFilterRepository());

          case 25:
          // com.lorlezo.shared.viewmodel.QuickpollListViewModel 
          return (T) new QuickpollListViewModel(viewModelCImpl.getQuickpollListRepository());

          case 26:
          // com.lorlezo.shared.viewmodel.ReactivateViewModel 
          return (T) new ReactivateViewModel(viewModelCImpl.getReactivateRepository());

          case 27:
          // com.lorlezo.shared.viewmodel.ReauthViewModel 
          return (T) new ReauthViewModel(viewModelCImpl.getReauthRepository());

          case 28:
          // com.lorlezo.rentelix.viewmodel.ReportCommentViewModel 
          return (T) new ReportCommentViewModel(viewModelCImpl.getReportCommentRepository());

          case 29:
          // com.lorlezo.shared.viewmodel.ResetPasswordViewModel 
          return (T) new ResetPasswordViewModel(viewModelCImpl.getResetPasswordRepository());

          // Ids 30 to 33 are the SO-prefixed view models, and all of them sit on RentelixService
          // repositories.
          case 30:
          // com.lorlezo.rentelix.viewmodel.SOExchangeConfirmViewModel 
          return (T) new SOExchangeConfirmViewModel(viewModelCImpl.getSOExchangeConfirmRepository());

          case 31:
          // com.lorlezo.rentelix.viewmodel.SOLinkAccountViewModel 
          return (T) new SOLinkAccountViewModel(viewModelCImpl.getSOLinkAccountRepository());

          case 32:
          // com.lorlezo.rentelix.viewmodel.SOLoginViewModel 
          return (T) new SOLoginViewModel(viewModelCImpl.getSOLoginRepository());

          case 33:
          // com.lorlezo.rentelix.viewmodel.SOMyAccountViewModel 
          return (T) new SOMyAccountViewModel(viewModelCImpl.getSOMyAccountRepository());

          case 34:
          // com.lorlezo.shared.viewmodel.SettingViewModel 
          return (T) new SettingViewModel(viewModelCImpl.getSettingRepository());

          // Rentelix-package view model, built on the RentelixService-backed SignupRepository.
          case 35:
          // com.lorlezo.rentelix.viewmodel.SignupViewModel 
          return (T) new SignupViewModel(viewModelCImpl.getSignupRepository());

          case 36:
          // com.lorlezo.shared.viewmodel.SuggestQuickpollViewModel 
          return (T) new SuggestQuickpollViewModel(viewModelCImpl.getSuggestQuickpollRepository());

          case 37:
          // com.lorlezo.shared.viewmodel.SupportViewModel 
          return (T) new SupportViewModel(viewModelCImpl.getSupportRepository());

          case 38:
          // com.lorlezo.shared.viewmodel.SurveyCoverViewModel 
          return (T) new SurveyCoverViewModel(viewModelCImpl.getSurveyCoverRepository());

          case 39:
          // com.lorlezo.shared.viewmodel.SurveyListViewModel 
          return (T) new SurveyListViewModel(viewModelCImpl.getSurveyListRepository());

          case 40:
          // com.lorlezo.shared.viewmodel.SurveyParticipationHistoryViewModel 
          return (T) new SurveyParticipationHistoryViewModel(viewModelCImpl.getSurveyParticipationHistoryRepository());

          // Rentelix-package view model over RentelixService.
          case 41:
          // com.lorlezo.rentelix.viewmodel.UserViewModel 
          return (T) new UserViewModel(viewModelCImpl.getUserRepository());

          case 42:
          // com.lorlezo.shared.viewmodel.VoteViewModel 
          return (T) new VoteViewModel(viewModelCImpl.getVoteRepository());

          case 43:
          // com.lorlezo.shared.viewmodel.WinnerAnnouncementDetailViewModel 
          return (T) new WinnerAnnouncementDetailViewModel(viewModelCImpl.getWinnerAnnouncementDetailRepository());

          case 44:
          // com.lorlezo.shared.viewmodel.WinnerAnnouncementViewModel 
          return (T) new WinnerAnnouncementViewModel(viewModelCImpl.getWinnerAnnouncementRepository());

          // Reached only by an id outside 0 to 44.
          default:
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the two inputs set on it for a view model request and builds a new view model scope
   * from them. Both setters must be called with non-null values before build(). Each build() call
   * produces a separate scope.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle() is called.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Null until viewModelLifecycle() is called.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DaggerRentelixComponent.ViewModelCBuilder savedStateHandle(
        SavedStateHandle handle) {
      // A null handle is rejected at once with a NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public DaggerRentelixComponent.ViewModelCBuilder viewModelLifecycle(
        ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle is rejected at once with a NullPointerException.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelFactoryEntryPoint build() {
      // Throws IllegalStateException here if savedStateHandle() was never called. This check runs
      // before the lifecycle check.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The parents are the ones given to this builder by the activity scope's
      // getHiltInternalFactoryFactory.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Needs no inputs, so build() can be called directly. Each call gives a new retained scope under
   * the same singleton scope.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceEntryPoint build() {
      // Passes only the singleton scope. The new scope sets up its lifecycle provider in its own
      // constructor.
      return new ActivityRetainedComponentImpl(singletonCImpl);
    }
  }

  /**
   * The scope Hilt keeps across activity recreation. It holds one cached ActivityRetainedLifecycle
   * and creates activity scopes, which share it as their parent.
   */
  private static final class ActivityRetainedComponentImpl extends ServiceEntryPoint {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl = this;

    /**
     * Yields this scope's single ActivityRetainedLifecycle.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedComponentManagerProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Runs in the constructor, so the provider is set before any caller can reach
      // getActivityRetainedLifecycle().
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck, so every getActivityRetainedLifecycle() call on this scope returns
      // the same lifecycle object. The first creation is still single under concurrent calls.
      this.provideActivityRetainedComponentManagerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new activity builder on each call. Every activity scope made from it shares this
      // retained scope, and with it the same parent for view model scopes.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the library factory, and later calls return
      // that same object.
      return provideActivityRetainedComponentManagerProvider.get();
    }

    /**
     * Only id 0 is defined here.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Delegates to the Hilt library factory. The DoubleCheck wrapper in initialize(), not
          // this method, makes the result one per retained scope.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default:
          // Reached by any id other than 0.
          throw new AssertionError(id);
        }
      }
    }
  }
}
