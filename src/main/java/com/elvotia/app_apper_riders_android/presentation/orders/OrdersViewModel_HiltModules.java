/*
 * Makes OrdersViewModel available through Hilt's ViewModel lookup: KeyModule contributes its class
 * name to the key set in the activity-retained component, and BindsModule maps that same name to
 * the ViewModel in the ViewModel component.
 */
package com.elvotia.app_apper_riders_android.presentation.orders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrdersViewModel_HiltModules {
  private OrdersViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to stay identical to the StringKey in BindsModule so the key and the map entry line
      // up.
      return "com.elvotia.app_apper_riders_android.presentation.orders.OrdersViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: whatever Dagger provides for OrdersViewModel goes into the map, typed as
     * ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.elvotia.app_apper_riders_android.presentation.orders.OrdersViewModel")
    public abstract ViewModel binds(OrdersViewModel vm);
  }
}
