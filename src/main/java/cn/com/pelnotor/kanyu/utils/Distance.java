package cn.com.pelnotor.kanyu.utils;

/**
 * 地球两点距离算法
 */

public class Distance {

    private static final double earthRadius = 6378137.0; //赤道的半径,单位为米

    /**
     * 计算两点的距离
     *
     * @param lng1 经度1
     * @param lat1 纬度1
     * @param lng2 经度2
     * @param lat2 纬度2
     * @return 距离
     */
    public static double calculateDistance(double lng1, double lat1, double lng2, double lat2) {
        double radLat1 = toRadians(lat1);   //将角度转换为弧度
        double radLat2 = toRadians(lat2);
        double radLng1 = toRadians(lng1);
        double radLng2 = toRadians(lng2);
        double a = radLat1 - radLat2;
        double b = radLng1 - radLng2;
        // Haversine central angle in radians. Note that longitude comes before latitude in the
        // parameters.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // One degree of longitude along the equator gives about 111319 m.
        s = s * earthRadius; //应该乘以地球半径才对
        s = Math.round(s * 10000) / 10000.0;

        return (long) s;
    }

    /**
     * 经纬度转换为弧度
     */
    private static double toRadians(double degree) {
        return degree * Math.PI / 180.0;
    }

}
