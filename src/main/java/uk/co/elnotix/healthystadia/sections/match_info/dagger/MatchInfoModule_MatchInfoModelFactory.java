/*
 * Builds a MatchInfoModel by asking its providers for the match and RxPermissions, then passing
 * them to the module.
 */
package uk.co.elnotix.healthystadia.sections.match_info.dagger;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoModel;

public final class MatchInfoModule_MatchInfoModelFactory implements Factory<MatchInfoModel> {
  private final MatchInfoModule module;

  private final Provider<Match> matchProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Stores providers rather than values, so nothing is resolved until get() runs.
   */
  public MatchInfoModule_MatchInfoModelFactory(
      MatchInfoModule module,
      Provider<Match> matchProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    assert module != null;
    this.module = module;
    assert matchProvider != null;
    this.matchProvider = matchProvider;
    assert rxPermissionsProvider != null;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  /**
   * Both dependencies are fetched on every call. The component memoizes the result, so in practice
   * this runs once per activity.
   */
  @Override
  public MatchInfoModel get() {
    // A null model from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(
        module.matchInfoModel(matchProvider.get(), rxPermissionsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses to wire this factory to its match and permissions
   * providers.
   */
  public static Factory<MatchInfoModel> create(
      MatchInfoModule module,
      Provider<Match> matchProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new MatchInfoModule_MatchInfoModelFactory(module, matchProvider, rxPermissionsProvider);
  }
}
