package com.evneto;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.evneto.loc.LocactionService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * The device's part, which the host plays under Robolectric (tests and the README's start command).
 * Robolectric records the services the app starts without running them, and AMap's location client
 * finds no location under it: its network attempt (no Wi-Fi or cell data here) answers error 13, and a
 * GPS fix given through Robolectric's location shadow (it takes one with "satellites" extras and an
 * altitude) reaches it only when its own threads happen to let the fix in before that answer, and then
 * without an address (which comes from AMap's servers). So locate() runs the LocactionService that the
 * app started (MainActivity starts it), whose AMap client starts as on a device, and hands one fix,
 * with its address, to the service's own listener, as AMap's client does on a device; the service
 * stores it through LocationUtil (and posts it on EventBus), as the app's code does.
 */
public final class Device {
    /** The fix the host hands: 上海市黄浦区, People's Square. */
    public static final double LATITUDE = 31.2304;
    public static final double LONGITUDE = 121.4737;
    public static final String CITY = "上海市";

    private Device() {
    }

    /** Runs the LocactionService that the app asked to start and hands the fix to its listener. */
    public static LocactionService locate() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (started == null || !LocactionService.class.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("the app started no LocactionService: " + started);
        }
        LocactionService service = Robolectric.buildService(LocactionService.class, started).create().startCommand(0, 1).get();
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setCountry("中国");
        fix.setProvince("上海市");
        fix.setCity(CITY);
        fix.setDistrict("黄浦区");
        fix.setAddress("上海市黄浦区人民大道");
        try {
            Field listener = LocactionService.class.getDeclaredField("mLocationListener");
            listener.setAccessible(true);
            ((AMapLocationListener) listener.get(service)).onLocationChanged(fix);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return service;
    }
}
