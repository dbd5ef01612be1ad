package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.R;

/**
 * Back button and the destination of the journey.
 */
public class JourneyLocationDestinationView extends FrameLayout {
    private final TextView destinationTextView;

    public JourneyLocationDestinationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_journey_location_destination, this);
        destinationTextView = findViewById(R.id.journey_destination_text);
    }

    public void setDestinationText(String text) {
        destinationTextView.setText(text);
    }

    public Observable<Object> backClicks() {
        return RxView.clicks(findViewById(R.id.journey_destination_back));
    }
}
