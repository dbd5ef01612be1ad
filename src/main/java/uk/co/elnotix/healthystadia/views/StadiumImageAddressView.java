/*
 * Shows a stadium's picture above its address line, hiding the picture when the stadium has no
 * image resource. setStadium sets both parts on every call, so the view can be reused for another
 * stadium.
 */
package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Stadium;

/**
 * Picture of a stadium above its address. Stadiums without a picture show the address only.
 */
public class StadiumImageAddressView extends FrameLayout {
    @BindView(R.id.stadium_image_address_image)
    ImageView imageView;
    @BindView(R.id.stadium_image_address_text)
    TextView addressTextView;

    public StadiumImageAddressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_stadium_image_address, this);
        ButterKnife.bind(this);
    }

    public void setStadium(Stadium stadium) {
        // 0 is never a valid Android resource id, so it serves as the no-image answer.
        int imageRes = stadium.getImageRes(getContext());
        if (imageRes == 0) {
            imageView.setVisibility(GONE);
        } else {
            // Visibility is set in both branches, so a view that hid the image for one stadium
            // shows it again for the next.
            imageView.setVisibility(VISIBLE);
            imageView.setImageResource(imageRes);
        }
        // The stadium must be non-null; the first call on it would throw otherwise.
        addressTextView.setText(stadium.getAddressPostcodeCityString());
    }
}
