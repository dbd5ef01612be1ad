package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import uk.co.elnotix.healthystadia.R;

/**
 * A tile showing a value above its label. The label comes from the layout's app:label; the owner
 * fills in the value.
 */
public class ProfileInfoTileView extends FrameLayout {
    private final TextView valueTextView;

    public ProfileInfoTileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_profile_info_tile, this);
        valueTextView = findViewById(R.id.profile_info_tile_value);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProfileInfoTileView);
        ((TextView) findViewById(R.id.profile_info_tile_label)).setText(a.getString(R.styleable.ProfileInfoTileView_label));
        a.recycle();
    }

    public TextView getValueTextView() {
        return valueTextView;
    }
}
