package uk.co.elnotix.healthystadia.mvp_base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity. Should be extended by all activities.
 */
public class BaseActivity extends AppCompatActivity {
}
