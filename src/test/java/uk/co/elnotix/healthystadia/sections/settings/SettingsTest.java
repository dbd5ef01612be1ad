/*
 * Tests the settings screen by clicking each button and reading the intent it started: edit
 * profile and how it works open their screens, three buttons open InfoActivity with different
 * titles and image visibility, the terms link opens a browser view, and about us and privacy start
 * nothing. click() idles the main looper after each click so the next click is not swallowed. The
 * second test swipes the how-it-works pager page by page with fake drags and steps its settle
 * animation by hand.
 */
package uk.co.elnotix.healthystadia.sections.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.sections.edit_profile.EditProfileActivity;
import uk.co.elnotix.healthystadia.sections.info.HowItWorksActivity;
import uk.co.elnotix.healthystadia.sections.info.InfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elnotix.healthystadia.TestSupport.pressToolbarNavigation;

/**
 * The settings screen's buttons and links, and the how-it-works pager it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void eachButtonOpensItsScreenTheTermsOpenTheBrowserAndBackCloses() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        assertEquals(EditProfileActivity.class.getName(), click(settings, R.id.button_edit_profile).getComponent().getClassName());
        assertEquals(HowItWorksActivity.class.getName(), click(settings, R.id.button_how_it_works).getComponent().getClassName());
        // InfoActivity is built from the intent the button started, so this checks what that
        // intent carries: only the prizes page shows its image.
        assertInfo(click(settings, R.id.button_prizes), R.string.prizes_title, View.VISIBLE);
        assertInfo(click(settings, R.id.button_healthy_heart), R.string.healthy_heart_title, View.GONE);
        assertInfo(click(settings, R.id.button_benefits), R.string.benefits_title, View.GONE);
        Intent terms = click(settings, R.id.link_terms_and_conditions);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(Uri.parse(settings.getString(R.string.terms_and_conditions_url)), terms.getData());
        // These two buttons start no activity, so no intent is recorded.
        assertNull(click(settings, R.id.button_about_us));
        assertNull(click(settings, R.id.link_privacy));

        pressToolbarNavigation(settings);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void howItWorksPagesSwipeAndBackCloses() {
        Activity activity = Robolectric.buildActivity(HowItWorksActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Five indicator dots for five pages, indices 0 to 4.
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.welcome_circle_indicator)).getChildCount());

        for (int page = 1; page <= 5; page++) {
            pager.beginFakeDrag();
            // A leftward drag of 70% of the width moves to the next page once the drag ends.
            pager.fakeDragBy(-pager.getWidth() * 0.7f);
            pager.endFakeDrag();
            // 60 frames of 16 ms each, nearly a second of looper time, with computeScroll pulling
            // the scroller forward every frame.
            for (int frame = 0; frame < 60; frame++) { // the settle animation's frames, which nothing draws here
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                pager.computeScroll();
            }
            // Worked: drags 1 to 4 land on pages 1 to 4; the fifth drag stays on the last page,
            // min(5, 4) = 4.
            assertEquals(Math.min(page, 4), pager.getCurrentItem());
        }

        pressToolbarNavigation(activity);
        assertTrue(activity.isFinishing());
    }

    /** Clicks the view and returns the activity it started, if any. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // ButterKnife's click debounce lifts on the next main looper turn
        shadowOf(Looper.getMainLooper()).idle();
        // Taking the next started intent also removes it, so each click sees only its own.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertInfo(Intent intent, int title, int imageVisibility) {
        // Builds the info screen from the captured intent, then checks its title, a non-empty body
        // and the image visibility.
        Activity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        assertEquals(info.getString(title), ((TextView) info.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) info.findViewById(R.id.body)).getText().length() > 0);
        assertEquals(imageVisibility, info.findViewById(R.id.image).getVisibility());
    }
}
