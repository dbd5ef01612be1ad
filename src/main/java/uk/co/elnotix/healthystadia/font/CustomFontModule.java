/*
 * Dagger module that provides FontHelper under ApplicationScope. It builds the helper from the
 * application context, so the helper does not hold a reference to any activity.
 */
package uk.co.elnotix.healthystadia.font;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import uk.co.elnotix.healthystadia.application.ApplicationContext;
import uk.co.elnotix.healthystadia.scopes.ApplicationScope;

@Module
public class CustomFontModule {
    @Provides
    @ApplicationScope
    public FontHelper fontHelper(@ApplicationContext Context context) {
        return new FontHelper(context);
    }
}
