/*
 * Shows one point on a map. onCreate keeps the "LAT" and "LNG" text extras and asks the map
 * fragment for its map. onMapReady later parses them, drops a marker and centres the camera there.
 */
package in.gov.nordario.apedaapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import in.gov.nordario.apedaapp.R;

/**
 * Shows the point given by the String extras "LAT" and "LNG" on a map, with a marker and the
 * camera on it.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    String latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        latitude = getIntent().getStringExtra("LAT");
        longitude = getIntent().getStringExtra("LNG");
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later, once the map is ready, so both extras are already read by then.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Both extras must be present and hold numeric text; Double.parseDouble throws on null or
        // non-numeric input.
        LatLng point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        googleMap.addMarker(new MarkerOptions().position(point));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
    }
}
