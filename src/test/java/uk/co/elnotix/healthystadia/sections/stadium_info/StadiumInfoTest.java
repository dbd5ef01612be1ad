/*
 * Opens StadiumInfoActivity for a stadium taken from a match saved through TestSupport and checks
 * what it shows for three cities. The map arrives through a callback, so the first test keeps it
 * in a one-element array and polls with waitFor until it has its marker. It then checks the
 * marker, the camera and the toolbar's back navigation.
 */
package uk.co.elnotix.healthystadia.sections.stadium_info;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Stadium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static uk.co.elnotix.healthystadia.TestSupport.pressToolbarNavigation;
import static uk.co.elnotix.healthystadia.TestSupport.saveMatch;
import static uk.co.elnotix.healthystadia.TestSupport.text;
import static uk.co.elnotix.healthystadia.TestSupport.waitFor;

/**
 * Stadium info: name, picture, address, bike parking and the stadium marked on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class StadiumInfoTest {

    @Test
    public void stadiumInfoShowsTheStadiumAndMarksItOnTheMap() {
        Stadium stadium = saveMatch(1, DateTime.now(), true, "Rotterdam").getStadium();
        StadiumInfoActivity info = open(stadium);

        assertEquals("Rotterdam Stadium", text(info, R.id.title));
        assertNotNull(((ImageView) info.findViewById(R.id.stadium_image_address_image)).getDrawable());
        assertEquals("Stadionplein 1, 1101 AX, Rotterdam", text(info, R.id.stadium_image_address_text));
        assertEquals(info.getString(R.string.parking_rotterdam_stadium), text(info, R.id.stadium_bike_parking_text));
        assertEquals(View.VISIBLE, info.findViewById(R.id.stadium_parking_info).getVisibility());

        // A one-element array lets the lambda store the map, since a captured local must be
        // effectively final.
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) info.findViewById(R.id.map_view)).getMapAsync(ready -> map[0] = ready);
        // Reading map[0] before the callback runs would throw a NullPointerException, so both the
        // map and its single marker are awaited.
        waitFor(() -> map[0] != null && map[0].getMarkers().size() == 1);
        // A delta of 0 asks for exact double equality, so the marker and the camera's target must
        // sit on exactly the same point.
        for (LatLng point : new LatLng[]{map[0].getMarkers().get(0).getPosition(), map[0].getCameraPosition().target}) {
            assertEquals(52.1, point.getLatitude(), 0);
            assertEquals(5.1, point.getLongitude(), 0);
        }
        assertEquals(14, map[0].getCameraPosition().zoom, 0);

        // Finishing can come after the press returns, so isFinishing is polled rather than read
        // once.
        pressToolbarNavigation(info);
        waitFor(info::isFinishing);
    }

    @Test
    public void parkingAndPictureAreLeftOutForAStadiumWithoutThem() {
        // Utrecht keeps its picture but hides parking, while Groningen hides its picture; the
        // address line still ends in the city's name.
        StadiumInfoActivity utrecht = open(saveMatch(1, DateTime.now(), true, "Utrecht").getStadium());
        StadiumInfoActivity unknown = open(saveMatch(2, DateTime.now(), true, "Groningen").getStadium());

        assertEquals(View.GONE, utrecht.findViewById(R.id.stadium_parking_info).getVisibility());
        assertEquals(View.VISIBLE, utrecht.findViewById(R.id.stadium_image_address_image).getVisibility());
        assertEquals(View.GONE, unknown.findViewById(R.id.stadium_image_address_image).getVisibility());
        assertEquals("Stadionplein 1, 1101 AX, Groningen", text(unknown, R.id.stadium_image_address_text));
    }

    private static StadiumInfoActivity open(Stadium stadium) {
        // putExtra accepts the Stadium only because it is Serializable or Parcelable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StadiumInfoActivity.class)
                .putExtra(StadiumInfoActivity.STADIUM, stadium);
        return Robolectric.buildActivity(StadiumInfoActivity.class, intent).setup().get();
    }
}
