/*
 * Shows an information screen whose title, body and optional image come from resource IDs passed
 * in the launching Intent. The static start methods pack the IDs and an HTML flag into extras.
 * onCreate inflates the layout, binds the views, reads the extras back and renders them. The body
 * is either parsed as HTML with clickable links, or shown as plain text with web addresses turned
 * into links.
 */
package uk.co.elnotix.healthystadia.sections.info;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.BackgroundView;

public class InfoActivity extends AppCompatActivity {

    private static final String BODY_ID_EXTRA = "body_id_extra";
    private static final String TITLE_ID_EXTRA = "title_id_extra";
    private static final String IMAGE_ID_EXTRA = "image_id_extra";
    private static final String HTML_BODY_EXTRA = "html_body_extra";

    /**
     * Launches without an image by passing 0 as the drawable ID, which onCreate treats as no image
     * and hides the image view.
     */
    public static void start(Context context, @StringRes int titleId, @StringRes int bodyId, boolean htmlBody) {
        start(context, titleId, bodyId, 0, htmlBody);
    }

    public static void start(Context context, @StringRes int titleId, @StringRes int bodyId, @DrawableRes int imageId, boolean htmlBody) {
        Intent i = new Intent(context, InfoActivity.class);
        i.putExtra(TITLE_ID_EXTRA, titleId);
        i.putExtra(BODY_ID_EXTRA, bodyId);
        i.putExtra(IMAGE_ID_EXTRA, imageId);
        i.putExtra(HTML_BODY_EXTRA, htmlBody);

        context.startActivity(i);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.background)
    BackgroundView backgroundView;

    @BindView(R.id.title)
    TextView titleTextView;

    @BindView(R.id.body)
    TextView bodyTextView;

    @BindView(R.id.image)
    ImageView imageView;

    /**
     * Filled by readExtras from the launching Intent; title and body hold the resolved strings,
     * not their IDs.
     */
    private String title;
    private String body;
    private @DrawableRes int drawableResId;
    private boolean htmlBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        // Binding must come before every view access below, because the annotated fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);

        backgroundView.setBackgroundImage(R.drawable.main_bg);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Must run before the title, body and image below are used, since it is what sets those
        // fields.
        readExtras();

        titleTextView.setText(title);

        if (htmlBody) {
            // LinkMovementMethod lets taps on links inside the parsed HTML open them; without it
            // the links would display but not respond.
            bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
            bodyTextView.setText( fromHtml(body) );
        } else {
            bodyTextView.setText(body);
            Linkify.addLinks(bodyTextView, Linkify.WEB_URLS);
        }

        if (drawableResId == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(drawableResId);
        }
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();

        // The IDs are resolved to strings here, so both text extras must name real string
        // resources; the image ID is kept raw, and a missing one reads as 0.
        title = getString(bundle.getInt(TITLE_ID_EXTRA));
        body = getString(bundle.getInt(BODY_ID_EXTRA));
        drawableResId = bundle.getInt(IMAGE_ID_EXTRA);
        htmlBody = bundle.getBoolean(HTML_BODY_EXTRA);
    }

   @SuppressWarnings("deprecation")
   private static Spanned fromHtml(String html){
      Spanned result;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
      } else {
         result = Html.fromHtml(html);
      }
      return result;
   }

} // end of class
