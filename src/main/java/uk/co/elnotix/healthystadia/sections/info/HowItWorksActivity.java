package uk.co.elnotix.healthystadia.sections.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.sections.welcome.WelcomePagerAdapter;
import uk.co.elnotix.healthystadia.sections.welcome.views.WelcomePagerPageView;
import uk.co.elnotix.healthystadia.sections.welcome.views.WelcomePagerTopItemView;
import uk.co.elnotix.healthystadia.views.HSButton;
import uk.co.elnotix.healthystadia.views.ScrollingBackgroundView;

/**
 * The welcome pager's explanation pages again, opened from settings, with a back toolbar and
 * without the register button.
 */
public class HowItWorksActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, HowItWorksActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_it_works);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        Button healthyHeartButton = makeButton(R.string.settings_button_healthy_heart, view -> InfoActivity.start(this, R.string.healthy_heart_title, R.string.healthy_heart_body, false));
        Button benefitsButton = makeButton(R.string.settings_button_benefits, view -> InfoActivity.start(this, R.string.benefits_title, R.string.benefits_body_html, true));
        Button prizesButton = makeButton(R.string.settings_button_prizes, view -> InfoActivity.start(this, R.string.prizes_title, R.string.prizes_body, R.drawable.euro_logo, false));

        List<View> views = new ArrayList<>();
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_1_title, R.string.welcome_1_description), healthyHeartButton));
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_2_title, R.string.welcome_2_description), benefitsButton));
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_3_title, R.string.welcome_3_description)));
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_4_title, R.string.welcome_4_description)));
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_5_title, R.string.welcome_5_description), prizesButton));

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new WelcomePagerAdapter(views));
        // The adapter must be set first, so the indicator gets the page count.
        ((CircleIndicator) findViewById(R.id.welcome_circle_indicator)).setViewPager(viewPager);

        ScrollingBackgroundView container = (ScrollingBackgroundView) findViewById(R.id.container);
        container.setBackgroundImage(R.drawable.bg_onboarding, R.drawable.bg_onboarding_low_res);
        container.attachToViewPager(viewPager);
    }

    /**
     * Same buttons as on the welcome pages: full width, with welcome_button_spacing below.
     */
    private Button makeButton(@StringRes int titleResId, View.OnClickListener onClickListener) {
        Button button = new HSButton(this);
        button.setOnClickListener(onClickListener);
        button.setText(getString(titleResId));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.welcome_button_spacing));
        button.setLayoutParams(layoutParams);

        return button;
    }
}
