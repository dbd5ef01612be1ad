/*
 * Shows bike parking text in a fixed layout and hides the whole view, heading included, when the
 * text is null or empty.
 */
package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elnotix.healthystadia.R;

/**
 * Bike parking instructions under a heading. Hidden when there are none.
 */
public class StadiumBikeParkingInfoView extends FrameLayout {
    @BindView(R.id.stadium_bike_parking_text)
    TextView textView;

    public StadiumBikeParkingInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_stadium_bike_parking_info, this);
        ButterKnife.bind(this);
    }

    public void setText(String text) {
        textView.setText(text);
        // Whitespace-only text still counts as present and keeps the view visible. Null clears the
        // TextView, which TextView shows as empty.
        setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }
}
