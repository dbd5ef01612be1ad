/*
 * Builds a five-page onboarding pager. Each page pairs a title and description block with zero or
 * more buttons, a circle indicator follows the current page, and the scrolling background is
 * attached to the same pager. The buttons open information screens or sign-up, and start()
 * launches this screen at the root of a fresh task.
 */
package uk.co.elnotix.healthystadia.sections.welcome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.sections.info.InfoActivity;
import uk.co.elnotix.healthystadia.sections.signup.SignUpActivity;
import uk.co.elnotix.healthystadia.sections.welcome.views.WelcomePagerPageView;
import uk.co.elnotix.healthystadia.sections.welcome.views.WelcomePagerTopItemView;
import uk.co.elnotix.healthystadia.views.HSButton;
import uk.co.elnotix.healthystadia.views.ScrollingBackgroundView;

public class WelcomeActivity extends AppCompatActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.welcome_circle_indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.container)
    ScrollingBackgroundView container;

    /**
     * The flags clear the existing task before launching, so pressing back here does not return to
     * earlier screens. NEW_TASK also lets a non-activity context start this activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Binding has to follow setContentView so the annotated fields can find their views; using
        // them before this point would hit null.
        ButterKnife.bind(this);

        // The prizes button uses an InfoActivity.start overload that takes an extra drawable
        // argument; otherwise the buttons differ only in their string resources and the final
        // boolean.
        Button healthyHeartButton = makeButton(R.string.settings_button_healthy_heart, view -> InfoActivity.start(this, R.string.healthy_heart_title, R.string.healthy_heart_body, false));
        Button benefitsButton = makeButton(R.string.settings_button_benefits, view -> InfoActivity.start(this, R.string.benefits_title, R.string.benefits_body_html, true));
        Button prizesButton = makeButton(R.string.settings_button_prizes, view -> InfoActivity.start(this, R.string.prizes_title, R.string.prizes_body, R.drawable.euro_logo, false));
        Button registerButton = makeButton(R.string.register_button, view -> SignUpActivity.start(this));

        // The order of this list is the page order: pages 1 and 2 carry one button each, page 5
        // carries two, and pages 3 and 4 carry none.
        List<View> views = new ArrayList<>();
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_1_title, R.string.welcome_1_description), healthyHeartButton));
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_2_title, R.string.welcome_2_description), benefitsButton));
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_3_title, R.string.welcome_3_description)));
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_4_title, R.string.welcome_4_description)));
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_5_title, R.string.welcome_5_description), prizesButton, registerButton));

        viewPager.setAdapter(new WelcomePagerAdapter(views));

        // The adapter is set before this call, so the indicator can read the page count from the
        // pager.
        circleIndicator.setViewPager(viewPager);

        // Passes both a full and a low-resolution background image, then attaches the background
        // to the pager that the indicator follows.
        container.setBackgroundImage(R.drawable.bg_onboarding, R.drawable.bg_onboarding_low_res);
        container.attachToViewPager(viewPager);
    }

    /**
     * Each call creates a new HSButton that fills the parent's width, with a bottom margin of
     * welcome_button_spacing, so buttons stacked on one page are spaced apart. LinearLayout params
     * are used because the button is added to the buttonsLayout in WelcomePagerPageView.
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
