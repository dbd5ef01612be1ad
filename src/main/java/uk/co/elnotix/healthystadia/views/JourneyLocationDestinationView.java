/*
 * Inflates its layout and binds the destination text and the back control. setDestinationText
 * replaces the shown text, and backClicks gives the back control's clicks as an Observable,
 * leaving what a click does to the subscriber.
 */
package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.R;

/**
 * Back button and the destination of the journey.
 */
public class JourneyLocationDestinationView extends FrameLayout {
    @BindView(R.id.journey_destination_text)
    TextView destinationTextView;
    @BindView(R.id.journey_destination_back)
    View backButton;

    public JourneyLocationDestinationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_journey_location_destination, this);
        // Binding must come after inflation, because the fields are looked up among the inflated
        // children.
        ButterKnife.bind(this);
    }

    public void setDestinationText(String text) {
        destinationTextView.setText(text);
    }

    public Observable<Object> backClicks() {
        // The back control is bound as a plain View, so any clickable view in the layout works.
        return RxView.clicks(backButton);
    }
}
