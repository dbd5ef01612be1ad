/*
 * A settings screen whose buttons open profile editing, how-it-works and several info screens, and
 * whose terms link opens a web page in another app. Click handlers are wired from the annotations
 * once onCreate binds the views.
 */
package uk.co.elnotix.healthystadia.sections.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.sections.edit_profile.EditProfileActivity;
import uk.co.elnotix.healthystadia.sections.info.HowItWorksActivity;
import uk.co.elnotix.healthystadia.sections.info.InfoActivity;
import uk.co.elnotix.healthystadia.views.BackgroundView;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Passes no extras, so the screen always opens in the same state.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.background) BackgroundView backgroundView;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView, because it looks up the background and toolbar in
        // the inflated layout and fails if they are absent.
        ButterKnife.bind(this);

        backgroundView.setBackgroundImage(R.drawable.main_bg);

        toolbar.setNavigationIcon(R.drawable.icon_back);
        // The back arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(o -> onBackPressed());
    }

    @OnClick(R.id.button_edit_profile)
    void onEditProfileClicked() {
        EditProfileActivity.start(this);
    }

    @OnClick(R.id.button_how_it_works)
    void onHowItWorksClicked() {
        HowItWorksActivity.start(this);
    }

    @OnClick(R.id.button_prizes)
    void onPrizesClicked() {
        // Unlike the other info screens, this one also passes a logo drawable.
        InfoActivity.start(this, R.string.prizes_title, R.string.prizes_body, R.drawable.euro_logo, false);
    }

    @OnClick(R.id.button_about_us)
    void onAboutUsClicked() {
    }

    @OnClick(R.id.button_healthy_heart)
    void onHealthyHeartClicked() {
        InfoActivity.start(this, R.string.healthy_heart_title, R.string.healthy_heart_body, false);
    }

    @OnClick(R.id.button_benefits)
    void onBenefitsClicked() {
        InfoActivity.start(this, R.string.benefits_title, R.string.benefits_body_html, true);
    }

    @OnClick(R.id.link_terms_and_conditions)
    void onTermsAndConditionsClicked() {
        String url = getString(R.string.terms_and_conditions_url);
        // ACTION_VIEW with the URL lets the system choose an app, such as a browser, to show the
        // page outside this app.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @OnClick(R.id.link_privacy)
    void onPrivacyClicked() {
    }

}
