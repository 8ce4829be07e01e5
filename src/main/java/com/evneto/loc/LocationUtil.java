/*
 * Static helpers that link the location service to persisted storage. startLocation launches
 * LocactionService. The service then calls saveLoc, which copies the address, coordinates and
 * region fields of an AMap result into a Location object and stores it through SharedPreUtil.
 * getLastLoc and getLastAddress read that stored object back. Each save replaces the previous one.
 */
package com.evneto.loc;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.evneto.advertisement.utils.SharedPreUtil;

public class LocationUtil {

    public static void startLocation(Context context){
        // Starting the service again while it is running still causes a new one-shot request,
        // because onStartCommand rebuilds the client.
        context.startService(new Intent(context,LocactionService.class));
    }

    public static void saveLoc(Context context, AMapLocation location){
        Location loc=new Location();
        loc.setAddress(location.getAddress());
        loc.setLat(location.getLatitude());
        loc.setLon(location.getLongitude());
        loc.setProvince(location.getProvince());
        loc.setCity(location.getCity());
        loc.setCountry(location.getCountry());
        loc.setDistrict(location.getDistrict());
        // Stored under file and key "loc"/"loc". getLastLoc must use the same pair, or reads will
        // miss this value.
        boolean b = SharedPreUtil.putObject(context, "loc", "loc", loc);
        Log.e("location","save"+b);
    }

    public static Location getLastLoc(Context context){
        return SharedPreUtil.getObject(context,  "loc", "loc", Location.class);
    }

    public static String getLastAddress(Context context){
        Location lastLoc = getLastLoc(context);
        // With no stored location, the method returns an empty string instead of null, so callers
        // can display the result directly.
        if(lastLoc==null){
            return "";
        }else{
            return lastLoc.getAddress();
        }
    }
}
