/*
 * A tappable stadium row showing name and address. setStadium stores the stadium and fills both
 * texts, and clicks turns taps on the whole view into emissions of that stored stadium.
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

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Stadium;

/**
 * Name and address of a stadium, tappable.
 */
public class StadiumView extends FrameLayout {
    @BindView(R.id.stadium_view_name)
    TextView nameTextView;
    @BindView(R.id.stadium_view_address)
    TextView addressTextView;
    /**
     * Read when a tap arrives, not at subscription, so taps after a later setStadium emit the new
     * stadium. It stays null until setStadium runs.
     */
    private Stadium stadium;

    public StadiumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_stadium, this);
        ButterKnife.bind(this);
    }

    /**
     * The stadium's city must be set.
     */
    public void setStadium(Stadium stadium) {
        this.stadium = stadium;
        nameTextView.setText(stadium.getName());
        addressTextView.setText(stadium.getAddressPostcodeCityString());
    }

    /**
     * Emits the stadium last set, on each tap.
     */
    public Observable<Stadium> clicks() {
        // Call setStadium before any tap. RxJava 2 map may not return null, so a tap with no
        // stadium ends the stream with an error.
        return RxView.clicks(this).map(ignored -> stadium);
    }
}
