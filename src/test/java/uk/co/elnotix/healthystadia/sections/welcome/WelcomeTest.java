/*
 * Walks WelcomeActivity's five-page pager with fake drags and checks each page as it lands: the
 * current index, the indicator dots and the background offset. On pages that have an info button,
 * the InfoActivity it opens must show the button's label as its title. After the last swipe, the
 * Register button must start SignUpActivity. The test method sets the two fields before any helper
 * reads them.
 */
package uk.co.elnotix.healthystadia.sections.welcome;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.sections.info.InfoActivity;
import uk.co.elnotix.healthystadia.sections.signup.SignUpActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elnotix.healthystadia.TestSupport.startedActivity;

/**
 * The onboarding pager, swiped as a finger does, with its page buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private WelcomeActivity activity;
    private ViewPager pager;

    @Test
    public void fivePagesSwipeWithIndicatorAndBackgroundAndTheirButtonsOpenInfoPagesAndSignUp() {
        activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        pager = activity.findViewById(R.id.view_pager);
        ViewGroup indicator = activity.findViewById(R.id.welcome_circle_indicator);
        ImageView background = activity.findViewById(R.id.container);
        assertEquals(5, indicator.getChildCount());
        // Indexed by page; null marks pages 2 and 3 (counting from 0), which have no info button
        // to tap.
        String[] buttons = {"Healthy heart", "Benefits", null, null, "Prizes"};

        // Starts at 1 so page 0 passes with any offset below 1, such as 0; after that, each page's
        // X translation must be strictly smaller than the one before, e.g. 0, then -40, then -80.
        float shift = 1;
        for (int page = 0; page < 5; page++) {
            assertEquals(page, pager.getCurrentItem());
            for (int dot = 0; dot < 5; dot++) {
                // The current page's dot is fully opaque and the others are half, within 0.01.
                assertEquals(dot == page ? 1f : 0.5f, indicator.getChildAt(dot).getAlpha(), 0.01f);
            }
            float[] matrix = new float[9];
            background.getImageMatrix().getValues(matrix);
            assertTrue(matrix[Matrix.MTRANS_X] < shift);
            shift = matrix[Matrix.MTRANS_X];
            if (buttons[page] != null) {
                assertEquals(buttons[page], infoTitleAfterTapping(buttons[page]));
            }
            // Also swipes on the last page, which must leave the pager at index 4.
            swipeLeft();
        }
        assertEquals(4, pager.getCurrentItem());
        button("Register").performClick();
        startedActivity(activity, SignUpActivity.class);
    }

    private String infoTitleAfterTapping(String text) {
        button(text).performClick();
        return ((TextView) startedActivity(activity, InfoActivity.class).findViewById(R.id.title)).getText().toString();
    }

    private View button(String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Text search also matches views that are not buttons, such as titles, so they are
        // dropped; get(0) throws if no Button shows the text.
        found.removeIf(view -> !(view instanceof Button));
        return found.get(0);
    }

    /**
     * Drags the pager two thirds of its width to the left, then lets the frames run while it
     * settles (the pager scrolls as it is drawn).
     */
    private void swipeLeft() {
        pager.beginFakeDrag();
        for (int step = 0; step < 10; step++) {
            // Each step moves a fifteenth of the width, so ten steps make two thirds: on a
            // 1080-pixel pager that is -72 pixels each and -720 in all. Idling 16 ms advances the
            // clock, so the drag events carry distinct times.
            pager.fakeDragBy(-pager.getWidth() / 15f);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        pager.endFakeDrag();
        // Drawing only drives the pager's scroll, so a 1x1 bitmap is enough; 40 frames of 16 ms
        // give it 640 ms to settle.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }
}
