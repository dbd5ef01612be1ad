/*
 * A tile with a value above a label. The label is read once from the app:label attribute when the
 * tile is built. Callers write the value through the TextView returned by getValueTextView.
 */
package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elnotix.healthystadia.R;

/**
 * A tile showing a value above its label. The label comes from the layout's app:label; the owner
 * fills in the value.
 */
public class ProfileInfoTileView extends FrameLayout {
    @BindView(R.id.profile_info_tile_value)
    TextView valueTextView;
    @BindView(R.id.profile_info_tile_label)
    TextView labelTextView;

    public ProfileInfoTileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_profile_info_tile, this);
        ButterKnife.bind(this);

        // This must come after bind so that labelTextView is set. A missing attribute gives null,
        // and TextView shows null as empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProfileInfoTileView);
        labelTextView.setText(a.getString(R.styleable.ProfileInfoTileView_label));
        // Returns the TypedArray for reuse, so it must not be read after this line.
        a.recycle();
    }

    public TextView getValueTextView() {
        return valueTextView;
    }
}
