package com.lorlezo.shared.ui.fragment;

/**
 * Hilt_VoteFragment casts its generated component to this type to inject VoteFragment.
 */
public interface VoteFragmentInjector {
    void inject(VoteFragment voteFragment);
}
