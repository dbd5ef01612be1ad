// Stand-in for com.mapbox.mapboxsdk.annotations.Icon (Mapbox Maps SDK 5.x, not usable here): the
// image a marker shows; nothing is drawn here, so it holds none.
package com.mapbox.mapboxsdk.annotations;

public class Icon {

    Icon() {
    }
}
