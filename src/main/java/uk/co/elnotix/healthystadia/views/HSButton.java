package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button that can look and report disabled while still delivering clicks, so a click handler
 * can react to a press on a "disabled" button (for example to say why it is disabled).
 */
public class HSButton extends AppCompatButton {
    private boolean disabledWithClicking;

    public HSButton(@NonNull Context context) {
        super(context);
    }

    public HSButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The button stays clickable either way. isEnabled() and the drawable state follow enabled.
     */
    public void setEnabledWithClicking(boolean enabled) {
        disabledWithClicking = !enabled;
        super.setEnabled(true);
        refreshDrawableState();
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled() && !disabledWithClicking;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace);
        if (!disabledWithClicking) {
            return state;
        }
        // A new array without state_enabled, since the one returned may be shared.
        int[] disabledState = new int[state.length];
        int i = 0;
        for (int item : state) {
            if (item != android.R.attr.state_enabled) {
                disabledState[i++] = item;
            }
        }
        return disabledState;
    }
}
