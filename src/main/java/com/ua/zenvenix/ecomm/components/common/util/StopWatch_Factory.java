package com.ua.zenvenix.ecomm.components.common.util;

import dagger.internal.Factory;

/**
 * Dagger factory for StopWatch, which takes no arguments. One stateless factory instance is
 * shared.
 */
public final class StopWatch_Factory implements Factory<StopWatch> {
  private static final StopWatch_Factory INSTANCE = new StopWatch_Factory();

  @Override
  public StopWatch get() {
    return newInstance();
  }

  /**
   * This always returns the same singleton factory.
   */
  public static StopWatch_Factory create() {
    return INSTANCE;
  }

  public static StopWatch newInstance() {
    return new StopWatch();
  }
}
