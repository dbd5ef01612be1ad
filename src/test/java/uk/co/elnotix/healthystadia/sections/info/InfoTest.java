/*
 * Opens InfoActivity the way the welcome screen does, through InfoActivity.start from a real
 * WelcomeActivity, and picks up the activity that call launched. One test covers three argument
 * sets: a plain body whose web address becomes a clickable link, an HTML body parsed into styled
 * and linked text, and a body with an image. The helper builds a fresh caller for each open.
 */
package uk.co.elnotix.healthystadia.sections.info;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.sections.welcome.WelcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elnotix.healthystadia.TestSupport.startedActivity;

/**
 * The info page with the texts the welcome and settings screens open it with.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    @Test
    public void showsTitlePlainBodyWithClickableWebLinksOrHtmlBodyAndTheImageOrNone() {
        // An image of 0 means no image. With html false, the body is plain text whose web address
        // is turned into a link.
        InfoActivity info = open(R.string.healthy_heart_title, R.string.healthy_heart_body, 0, false);
        TextView body = info.findViewById(R.id.body);

        assertEquals("Healthy heart", ((TextView) info.findViewById(R.id.title)).getText().toString());
        assertEquals(info.getString(R.string.healthy_heart_body), body.getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.image).getVisibility());
        assertTrue(body.getMovementMethod() instanceof LinkMovementMethod);
        // The plain body must yield exactly one URLSpan.
        URLSpan[] links = ((Spanned) body.getText()).getSpans(0, body.length(), URLSpan.class);
        assertEquals(1, links.length);
        // Clicking the span must start an ACTION_VIEW intent carrying the link's address.
        links[0].onClick(body);
        Intent browser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.example.org/healthy-heart"), browser.getData());

        // With html true, the markup is parsed into one StyleSpan and two URLSpans, kept in
        // document order.
        body = open(R.string.benefits_title, R.string.benefits_body_html, 0, true).findViewById(R.id.body);
        Spanned text = (Spanned) body.getText();
        assertTrue(text.toString().startsWith("Walking and cycling to the stadium"));
        assertEquals(1, text.getSpans(0, text.length(), StyleSpan.class).length);
        links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals("https://www.example.org/benefits https://www.example.org/active-travel",
                links[0].getURL() + " " + links[1].getURL());
        assertTrue(body.getMovementMethod() instanceof LinkMovementMethod);

        // A real drawable resource makes the image view visible with that drawable set.
        ImageView image = open(R.string.prizes_title, R.string.prizes_body, R.drawable.euro_logo, false).findViewById(R.id.image);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
    }

    private static InfoActivity open(int title, int body, int image, boolean html) {
        // A new WelcomeActivity for each call, so each open reads that call's own started intent.
        WelcomeActivity caller = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        InfoActivity.start(caller, title, body, image, html);
        return startedActivity(caller, InfoActivity.class);
    }
}
