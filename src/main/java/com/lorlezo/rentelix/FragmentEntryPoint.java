/*
 * Gathers the injector interfaces for the shared fragments into one type, together with
 * FragmentComponent, the default view-model factory entry point for fragments and
 * GeneratedComponent. An object of this type can therefore be cast to any of these interfaces.
 * Each fragment injector imported here is implemented.
 */
package com.lorlezo.rentelix;

import com.lorlezo.shared.ui.fragment.AnnouncementFragmentInjector;
import com.lorlezo.shared.ui.fragment.SurveyParticipationHistoryFragmentInjector;
import com.lorlezo.shared.ui.fragment.ExchangeFragmentInjector;
import com.lorlezo.shared.ui.fragment.VoteFragmentInjector;
import com.lorlezo.shared.ui.fragment.PastQuickpollFragmentInjector;
import com.lorlezo.shared.ui.fragment.PointExchangeHistoryFragmentInjector;
import com.lorlezo.shared.ui.fragment.LoginByPasswordFragmentInjector;
import com.lorlezo.shared.ui.fragment.LoginByVerificationFragmentInjector;
import com.lorlezo.shared.ui.fragment.PointHistoryFragmentInjector;
import com.lorlezo.shared.ui.fragment.MessageFragmentInjector;
import com.lorlezo.shared.ui.fragment.SurveyFragmentInjector;
import com.lorlezo.shared.ui.fragment.LiveQuickpollFragmentInjector;
import com.lorlezo.shared.ui.fragment.OngoingEventsFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Being abstract, the class need not implement the inject methods its interfaces declare, and with
 * an empty body it adds no behaviour of its own.
 */
public abstract class FragmentEntryPoint implements AnnouncementFragmentInjector, ExchangeFragmentInjector, LiveQuickpollFragmentInjector, LoginByPasswordFragmentInjector, LoginByVerificationFragmentInjector, MessageFragmentInjector, OngoingEventsFragmentInjector, PastQuickpollFragmentInjector, PointExchangeHistoryFragmentInjector, PointHistoryFragmentInjector, SurveyFragmentInjector, SurveyParticipationHistoryFragmentInjector, VoteFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
