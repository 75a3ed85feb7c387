package com.lorlezo.rentelix;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/**
 * Empty type that exposes HiltViewModelFactory's view model factories entry point through its
 * supertypes.
 */
public abstract class ViewModelFactoryEntryPoint implements n7.d, HiltViewModelFactory.ViewModelFactoriesEntryPoint, u7.a_2 {
}
