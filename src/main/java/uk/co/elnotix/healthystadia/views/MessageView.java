/*
 * A text bar that starts hidden and can be shown, hidden, or shown and then hidden after a delay.
 * Every path first cancels a pending delayed hide, so an old timer never undoes a newer call.
 */
package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A message bar showing the text given in its layout. It is hidden until shown.
 */
public class MessageView extends AppCompatTextView {
    /**
     * One shared instance, so removeCallbacks can match the Runnable that postDelayed queued.
     */
    private final Runnable hideRunnable = this::hide;

    public MessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void show() {
        removeCallbacks(hideRunnable);
        setVisibility(VISIBLE);
    }

    public void hide() {
        removeCallbacks(hideRunnable);
        setVisibility(GONE);
    }

    public void showAndAutoHide(long durationMillis) {
        show();
        // Posted after show has cancelled the previous timer, so only the latest duration applies.
        postDelayed(hideRunnable, durationMillis);
    }
}
