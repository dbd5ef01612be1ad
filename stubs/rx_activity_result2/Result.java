// Stand-in for rx_activity_result2.Result (RxActivityResult 2.x, not served): the result code and
// data an activity started for a result finished with.
package rx_activity_result2;

import android.app.Activity;
import android.content.Intent;

public class Result<T extends Activity> {

    private final int resultCode;
    private final Intent data;

    Result(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int resultCode() {
        return resultCode;
    }

    public Intent data() {
        return data;
    }
}
