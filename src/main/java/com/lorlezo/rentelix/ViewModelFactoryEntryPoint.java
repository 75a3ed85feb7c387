/*
 * Combines ViewModelComponent, the view-model factories entry point and GeneratedComponent in one
 * empty abstract type.
 */
package com.lorlezo.rentelix;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelFactoryEntryPoint implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
