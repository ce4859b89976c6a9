package com.elvotia.app_apper_riders_android.presentation;

/**
 * Members-injection entry point: fills the injected fields of a BaseActivity instance it is given.
 */
public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
