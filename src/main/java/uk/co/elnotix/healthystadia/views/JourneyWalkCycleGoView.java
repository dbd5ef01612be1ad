/*
 * Lets the user choose walking or cycling and start the journey, and exposes both as RxJava
 * streams. The constructor inflates the layout into this view, binds the radio group and button,
 * then feeds each checked change into a BehaviorSubject that starts at WALK. Any checked id other
 * than the cycle button counts as WALK. Callers either subscribe to the choice or read its current
 * value, and subscribe separately to the go button's taps.
 */
package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.application.enums.TransportType;

/**
 * Choice between walking and cycling, walking at first, and the button that starts the journey.
 */
public class JourneyWalkCycleGoView extends FrameLayout {
    @BindView(R.id.journey_route_type)
    RadioGroup routeTypeGroup;
    @BindView(R.id.journey_go_button)
    Button goButton;

    private final BehaviorSubject<TransportType> routeType = BehaviorSubject.createDefault(TransportType.WALK);

    public JourneyWalkCycleGoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_journey_walk_cycle_go, this);
        ButterKnife.bind(this);
        // This must follow ButterKnife.bind, because routeTypeGroup is null until then. A
        // checkedId of -1, as after clearCheck, also maps to WALK.
        routeTypeGroup.setOnCheckedChangeListener((group, checkedId) ->
                routeType.onNext(checkedId == R.id.journey_route_type_cycle ? TransportType.CYCLE : TransportType.WALK));
    }

    /**
     * Emits the current choice first, then each change.
     */
    public Observable<TransportType> routeTypeObservable() {
        return routeType;
    }

    public TransportType getSelectedRouteType() {
        return routeType.getValue();
    }

    /**
     * RxView.clicks sets the button's click listener while subscribed, so keep one subscriber at a
     * time.
     */
    public Observable<Object> goButtonClickObservable() {
        return RxView.clicks(goButton);
    }
}
