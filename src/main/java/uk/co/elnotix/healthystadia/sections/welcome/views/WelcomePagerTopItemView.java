/*
 * Title-and-subtitle block for a welcome page: it resolves both string resources, inflates its
 * layout into itself, binds the two TextViews and sets their text. The strings are read before
 * inflation, and getString throws on an unknown id, so a bad id fails before any layout work.
 */
package uk.co.elnotix.healthystadia.sections.welcome.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elnotix.healthystadia.R;

@SuppressLint("ViewConstructor")
public class WelcomePagerTopItemView extends FrameLayout {

    @BindView(R.id.welcome_title)
    TextView title;

    @BindView(R.id.welcome_subtitle)
    TextView subtitle;

    private Context context;

    public WelcomePagerTopItemView(@NonNull Context context, @StringRes int titleStringRes, @StringRes int subtitleStringRes){
        super(context);

        this.context = context;

        String titleString = context.getString(titleStringRes);
        String subtitleString = context.getString(subtitleStringRes);

        inflate(context, R.layout.welcome_pager_top_item_view, this);
        // The title and subtitle fields stay null until this bind runs.
        ButterKnife.bind(this);

        title.setText(titleString);
        subtitle.setText(subtitleString);
    }
}
