/*
 * Bridges ViewModelProvider to an injected Creator. It also finds which view model class a screen
 * declares by reading its generic superclass.
 */
package com.evlaza.common.di.provider;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes the screens' view models through the app's injector: each view model takes what its
 * @Inject constructor names.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
  /** Makes an instance of a class from its @Inject constructor. */
  public interface Creator {
    <T> T create(Class<T> type);
  }

  private final Creator mCreator;

  public ViewModelFactory(Creator creator) {
    mCreator = creator;
  }

  @NonNull @Override public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // Nothing is cached here: ViewModelProvider keeps the instance, so this runs only when its
    // store lacks one.
    return mCreator.create(modelClass);
  }

  /**
   * The view model class that a screen's base class takes as its first type argument, e.g.
   * GameViewModel for {@code GameActivity extends BaseViewModelActivity<GameViewModel, ...>}.
   */
  @SuppressWarnings("unchecked")
  public static <VM extends ViewModel> Class<VM> viewModelClass(Class<?> screen) {
    // Climbs the hierarchy so a subclass of a screen still resolves. For C extends D and D extends
    // Base<VM, B>, C's superclass D is not parameterized, so the loop moves on to D. A
    // type-variable argument is not a Class and is skipped; ViewModel itself also matches.
    for (Class<?> c = screen; c != null; c = c.getSuperclass()) {
      Type type = c.getGenericSuperclass();
      if (type instanceof ParameterizedType) {
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (argument instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) argument)) {
          return (Class<VM>) argument;
        }
      }
    }
    // Reached when no ancestor passes a concrete view model class as its first argument.
    throw new IllegalArgumentException(screen + " names no view model class");
  }
}
