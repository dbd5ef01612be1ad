/*
 * One pager page: it inflates its layout into itself, places the given top view in the top
 * container and appends each button, in order, to the buttons layout. With no buttons, that layout
 * stays empty.
 */
package uk.co.elnotix.healthystadia.sections.welcome.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elnotix.healthystadia.R;

@SuppressLint("ViewConstructor")
public class WelcomePagerPageView extends FrameLayout {

    @BindView(R.id.buttons_layout)
    LinearLayout buttonsLayout;

    @BindView(R.id.top_view)
    FrameLayout topView;

    private Context context;

    public WelcomePagerPageView(@NonNull Context context, View topView, Button... buttons){
        super(context);

        this.context = context;

        inflate(context, R.layout.welcome_pager_page_view, this);
        // Binding must come after inflate so both fields can resolve. The topView parameter
        // shadows the field, which is why the next line uses this.topView.
        ButterKnife.bind(this);

        this.topView.addView(topView);

        for(Button button : buttons){
            buttonsLayout.addView(button);
        }
    }
}
