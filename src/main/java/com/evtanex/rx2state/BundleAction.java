/*
 * Single-method callback that receives an Android Bundle to act on.
 */
package com.evtanex.rx2state;

import android.os.Bundle;

public interface BundleAction {
    void call(Bundle bundle);
}
