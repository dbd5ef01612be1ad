/*
 * Dagger factory that turns CustomFontModule.fontHelper into a Factory of FontHelper. Each get
 * call takes a fresh context from contextProvider and asks the module for a helper. The factory
 * keeps no instance of its own, so every get builds a new FontHelper. create is the static way to
 * build the factory.
 */
package uk.co.elnotix.healthystadia.font;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomFontModule_FontHelperFactory implements Factory<FontHelper> {
    private final CustomFontModule module;
    private final Provider<Context> contextProvider;

    public CustomFontModule_FontHelperFactory(CustomFontModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public FontHelper get() {
        // If the module method returns null, checkNotNull throws here with this message instead of
        // passing null on to the injection site.
        return Preconditions.checkNotNull(
                module.fontHelper(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FontHelper> create(CustomFontModule module, Provider<Context> contextProvider) {
        return new CustomFontModule_FontHelperFactory(module, contextProvider);
    }
}
