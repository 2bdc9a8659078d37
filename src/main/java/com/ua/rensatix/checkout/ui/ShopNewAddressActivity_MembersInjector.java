package com.ua.rensatix.checkout.ui;

import com.ua.zenvenix.ecomm.components.common.IdentityManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Single dependency: only the identity manager is set on ShopNewAddressActivity.
 */
public final class ShopNewAddressActivity_MembersInjector implements MembersInjector<ShopNewAddressActivity> {
  private final Provider<IdentityManager> identityManagerProvider;

  public ShopNewAddressActivity_MembersInjector(
      Provider<IdentityManager> identityManagerProvider) {
    this.identityManagerProvider = identityManagerProvider;
  }

  public static MembersInjector<ShopNewAddressActivity> create(
      Provider<IdentityManager> identityManagerProvider) {
    return new ShopNewAddressActivity_MembersInjector(identityManagerProvider);
  }

  @Override
  public void injectMembers(ShopNewAddressActivity instance) {
    // The provider is resolved once per injectMembers call.
    injectIdentityManager(instance, identityManagerProvider.get());
  }

  public static void injectIdentityManager(ShopNewAddressActivity instance,
      IdentityManager identityManager) {
    instance.identityManager = identityManager;
  }
}
