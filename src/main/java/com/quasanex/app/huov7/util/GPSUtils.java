/*
 * Singleton that reports the device location to one OnLocationResultListener. getLngAndLat picks
 * an enabled provider and delivers the last known fix at once through onLocationResult. It then
 * registers locationListener, so later fixes arrive through onLocationChange. removeListener
 * unregisters it and must follow a getLngAndLat call, because only that call assigns
 * locationManager.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;

public class GPSUtils {

    private Context mContext;
    private static GPSUtils instance;
    private LocationManager locationManager;
    private OnLocationResultListener mOnLocationListener;

    private GPSUtils(Context context){
        this.mContext = context;
    }

    /**
     * The Context from the first call is kept for the life of the singleton, and contexts passed
     * later are ignored.
     */
    public static GPSUtils getInstance(Context context){
        if(instance == null) {
            instance = new GPSUtils(context);
        }
        return instance;
    }

    /**
     * 获取经纬度信息的方法
     */
    public String getLngAndLat(OnLocationResultListener listener){
        // Overwrites the previous listener, so only the latest caller receives callbacks.
        mOnLocationListener = listener;
        //1.获取位置管理器
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        //2.获取位置提供器，GPS或是NetWork
        List<String> providers = locationManager.getProviders(true);
        String locationProvider;
        // getProviders(true) lists only enabled providers; GPS wins when both GPS and network are
        // enabled.
        if (providers.contains(LocationManager.GPS_PROVIDER)){
            //是否为GPS位置控制器
            locationProvider = LocationManager.GPS_PROVIDER;
        }else if (providers.contains(LocationManager.NETWORK_PROVIDER)){
            //是否为网络位置控制器
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }else {
            // With neither provider enabled, nothing is registered.
            return null;
        }
        // Cached last fix, null when the provider has none; in that case the first result comes
        // only through onLocationChange.
        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null){
            //不为空,回调最近一次的位置
            if(mOnLocationListener != null) {
                mOnLocationListener.onLocationResult(location);
            }
        }
        //监视地理位置变化
        locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
        // Always null, so results arrive only through the listener; the registration above (at
        // least 3000 ms and 1 metre between updates) stays active until removeListener.
        return null;

    }

    /**
     * 位置变化监听器
     */
    public LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            if(mOnLocationListener != null) {
                mOnLocationListener.onLocationChange(location);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    public interface OnLocationResultListener {
        void onLocationResult(Location location);

        void onLocationChange(Location location);
    }

    public void removeListener(){
        // Throws NullPointerException if getLngAndLat has never run, since locationManager is
        // assigned only there.
        locationManager.removeUpdates(locationListener);
    }

}
