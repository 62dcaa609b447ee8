/*
 * Supplies the platform InputMethodManager to the dependency graph by asking the given
 * ApplicationModule for it. get() routes through the static provideInputMethod, so both entry
 * points share one null check and never hand out null.
 */
package com.pelsaren.kartochka.di.module;

import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideInputMethodFactory implements Factory<InputMethodManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideInputMethodFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InputMethodManager get() {
    return provideInputMethod(module);
  }

  public static ApplicationModule_ProvideInputMethodFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideInputMethodFactory(module);
  }

  public static InputMethodManager provideInputMethod(ApplicationModule instance) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideInputMethod(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
