// Stand-in for AMap's global settings (com.amap.api.maps.MapsInitializer).
package com.amap.api.maps;

public class MapsInitializer {

    private static boolean loadWorldGridMap;

    public static boolean isLoadWorldGridMap() {
        return loadWorldGridMap;
    }
}
