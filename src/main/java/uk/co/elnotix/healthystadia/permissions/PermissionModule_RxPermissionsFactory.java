/*
 * Supplies RxPermissions to Dagger by asking PermissionModule for an instance on each get, built
 * from whatever Activity the provider yields at that moment. Nothing is cached here, so each call
 * returns what rxPermissions returns for that call.
 */
package uk.co.elnotix.healthystadia.permissions;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionModule_RxPermissionsFactory implements Factory<RxPermissions> {
  private final PermissionModule module;

  private final Provider<Activity> activityProvider;

  public PermissionModule_RxPermissionsFactory(PermissionModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public RxPermissions get() {
    // If the module returns null, this throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.rxPermissions(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(PermissionModule module, Provider<Activity> activityProvider) {
    return new PermissionModule_RxPermissionsFactory(module, activityProvider);
  }
}
