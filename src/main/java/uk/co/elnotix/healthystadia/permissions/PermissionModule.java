/*
 * Supplies one RxPermissions object per activity-scoped component, built from the Activity that
 * component binds, so all code in that scope shares it.
 */
package uk.co.elnotix.healthystadia.permissions;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

import uk.co.elnotix.healthystadia.scopes.ActivityScope;

@Module
public class PermissionModule {

    @ActivityScope
    @Provides
    public RxPermissions rxPermissions(Activity activity) {
        return new RxPermissions(activity);
    }

}
