package com.ua.zenvenix.ecomm.components.outfit.data;

import dagger.internal.Factory;

/**
 * Dagger factory for OutfitDataManager. The manager takes no dependencies, so a single shared
 * factory is enough.
 */
public final class OutfitDataManager_Factory implements Factory<OutfitDataManager> {
  private static final OutfitDataManager_Factory INSTANCE = new OutfitDataManager_Factory();

  @Override
  public OutfitDataManager get() {
    return newInstance();
  }

  public static OutfitDataManager_Factory create() {
    return INSTANCE;
  }

  /**
   * Each call builds a new OutfitDataManager.
   */
  public static OutfitDataManager newInstance() {
    return new OutfitDataManager();
  }
}
