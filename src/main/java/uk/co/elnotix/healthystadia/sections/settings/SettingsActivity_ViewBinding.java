/*
 * Connects SettingsActivity to its layout. The constructor finds the background and toolbar views
 * and stores them in the activity's fields, then finds each button and link and gives it a click
 * listener that calls the matching activity method. Each clicked view is kept in its own field so
 * unbind can remove its listener later. The binding must be built on the UI thread after the
 * layout is set, and unbind may be called only once; after it the activity's view fields are null.
 */
package uk.co.elnotix.healthystadia.sections.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.BackgroundView;

public class SettingsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SettingsActivity target;

    private View view2131820702;
    private View view2131820703;
    private View view2131820704;
    private View view2131820705;
    private View view2131820706;
    private View view2131820707;
    private View view2131820708;
    private View view2131820709;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // With only the activity given, the decor view is the root searched, so every bound id
        // must be inside the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing, with a message naming the field or method,
        // rather than leaving a null to fail later; the typed variant also checks the view's
        // class.
        target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundView'", BackgroundView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.button_edit_profile, "method 'onEditProfileClicked'");
        view2131820702 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditProfileClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_how_it_works, "method 'onHowItWorksClicked'");
        view2131820703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHowItWorksClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_prizes, "method 'onPrizesClicked'");
        view2131820704 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrizesClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_about_us, "method 'onAboutUsClicked'");
        view2131820705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutUsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_healthy_heart, "method 'onHealthyHeartClicked'");
        view2131820706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHealthyHeartClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_benefits, "method 'onBenefitsClicked'");
        view2131820707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBenefitsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.link_terms_and_conditions, "method 'onTermsAndConditionsClicked'");
        view2131820708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsAndConditionsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.link_privacy, "method 'onPrivacyClicked'");
        view2131820709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsActivity target = this.target;
        // Throwing here makes a repeated unbind fail loudly instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields stops it from holding on to the views after unbinding.
        target.backgroundView = null;
        target.toolbar = null;

        // Removing each listener means the view no longer references the activity through the
        // anonymous listener.
        view2131820702.setOnClickListener(null);
        view2131820702 = null;
        view2131820703.setOnClickListener(null);
        view2131820703 = null;
        view2131820704.setOnClickListener(null);
        view2131820704 = null;
        view2131820705.setOnClickListener(null);
        view2131820705 = null;
        view2131820706.setOnClickListener(null);
        view2131820706 = null;
        view2131820707.setOnClickListener(null);
        view2131820707 = null;
        view2131820708.setOnClickListener(null);
        view2131820708 = null;
        view2131820709.setOnClickListener(null);
        view2131820709 = null;
    }
}
