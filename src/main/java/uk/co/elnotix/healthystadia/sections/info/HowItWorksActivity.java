/*
 * Shows five explanation pages in a swipeable ViewPager, with a dot indicator and a background
 * that scrolls with the pages. onCreate inflates the layout and binds the views with ButterKnife.
 * It then builds the pages and hooks the adapter, the indicator and the background to the same
 * pager.
 */
package uk.co.elnotix.healthystadia.sections.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.sections.welcome.WelcomePagerAdapter;
import uk.co.elnotix.healthystadia.sections.welcome.views.WelcomePagerPageView;
import uk.co.elnotix.healthystadia.sections.welcome.views.WelcomePagerTopItemView;
import uk.co.elnotix.healthystadia.views.ScrollingBackgroundView;

/**
 * The welcome pager's explanation pages again, opened from settings, with a back toolbar and
 * without buttons (settings offers the info screens itself).
 */
public class HowItWorksActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.welcome_circle_indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.container)
    ScrollingBackgroundView container;

    /**
     * A plain start with no flags, so Back returns to the screen that opened this one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HowItWorksActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_it_works);
        // Binding must follow setContentView, since the bound views are looked up in the inflated
        // layout. Until it runs, all four fields are null.
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.icon_back);
        // The back arrow behaves like the system Back key and closes this screen.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // The order of this list is the swipe order. Each page wraps one title and description
        // pair.
        List<View> views = new ArrayList<>();
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_1_title, R.string.welcome_1_description)));
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_2_title, R.string.welcome_2_description)));
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_3_title, R.string.welcome_3_description)));
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_4_title, R.string.welcome_4_description)));
        views.add(new WelcomePagerPageView(this, new WelcomePagerTopItemView(this, R.string.welcome_5_title, R.string.welcome_5_description)));

        viewPager.setAdapter(new WelcomePagerAdapter(views));
        // The adapter must be set first, so the indicator gets the page count.
        circleIndicator.setViewPager(viewPager);

        // Receives the onboarding image and its low-res variant. attachToViewPager then links the
        // background to the pager's scrolling.
        container.setBackgroundImage(R.drawable.bg_onboarding, R.drawable.bg_onboarding_low_res);
        container.attachToViewPager(viewPager);
    }
}
