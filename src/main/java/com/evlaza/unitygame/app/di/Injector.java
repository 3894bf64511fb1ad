/*
 * Bridges AppComponent to injection by reflection. The constructor indexes the component's
 * no-argument methods by return type, get calls the matching one, inject fills @Inject fields
 * through get, and create builds view models by feeding get's results into a constructor. Types
 * match exactly, so a field or parameter must be declared as the very type a component method
 * returns.
 */
package com.evlaza.unitygame.app.di;

import com.evlaza.common.di.provider.ViewModelFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Fills @Inject fields and calls @Inject constructors with what {@link AppComponent} provides,
 * matched by type, so a screen or view model needs no method of its own in the component.
 */
public final class Injector implements ViewModelFactory.Creator {
  private final AppComponent mComponent;
  private final Map<Class<?>, Method> mProvisions = new HashMap<>();

  public Injector(AppComponent component) {
    mComponent = component;
    for (Method method : AppComponent.class.getMethods()) {
      // Only no-argument methods are kept, since get calls them with no arguments.
      if (method.getParameterCount() == 0) {
        mProvisions.put(method.getReturnType(), method);
      }
    }
  }

  /** The component's instance of type. */
  public Object get(Class<?> type) {
    Method method = mProvisions.get(type);
    if (method == null) {
      // The match is exact: a field declared as Object, or as a supertype of App that has no
      // method of its own, gets this exception even though App would fit.
      throw new IllegalArgumentException("AppComponent provides no " + type.getName());
    }
    try {
      return method.invoke(mComponent);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Sets the @Inject fields of target's class and its superclasses. */
  public void inject(Object target) {
    // Walks up to Object, so @Inject fields declared in BaseActivity or other superclasses are
    // filled too.
    for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (field.isAnnotationPresent(Inject.class)) {
          field.setAccessible(true);
          try {
            field.set(target, get(field.getType()));
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          }
        }
      }
    }
  }

  /** A new instance of type, through its @Inject constructor, or else its no-argument one. */
  @Override public <T> T create(Class<T> type) {
    try {
      Constructor<?> constructor = null;
      for (Constructor<?> candidate : type.getDeclaredConstructors()) {
        // If several constructors carry @Inject, the last one the loop sees is used.
        if (candidate.isAnnotationPresent(Inject.class)) {
          constructor = candidate;
        }
      }
      if (constructor == null) {
        // Throws NoSuchMethodException when there is neither an @Inject nor a no-argument
        // constructor, and the catch turns that into IllegalStateException.
        constructor = type.getDeclaredConstructor();
      }
      Class<?>[] types = constructor.getParameterTypes();
      Object[] args = new Object[types.length];
      for (int i = 0; i < types.length; i++) {
        // E.g. GameOptionsViewModel's constructor takes ApiService, EventBus and LogoutManager, so
        // three component methods are called in that order.
        args[i] = get(types[i]);
      }
      constructor.setAccessible(true);
      return type.cast(constructor.newInstance(args));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
