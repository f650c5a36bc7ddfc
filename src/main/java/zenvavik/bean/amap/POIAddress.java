/*
 * Wraps a place search response: a status code, an info message and a list of POI entries. Each
 * POI mixes fields from the response (ids, names, coordinates, province, city and district names
 * with their codes) with three local display flags. One list therefore serves both as data and as
 * view state.
 */
package zenvavik.bean.amap;

import java.io.Serializable;
import java.util.List;

/**
 * 高德地图 POI 搜索的结果；status 为 1 时成功
 */
public class POIAddress implements Serializable {
    private int status;
    private String info;
    private List<POI> pois;

    public static class POI implements Serializable {
        private String id;
        private String name;
        /**
         * Because the field is typed Object, the value needs an instanceof String check before it
         * is used as text; casting the non-string form would throw ClassCastException.
         */
        private Object address;//高德无地址时返回空数组，有地址时为字符串
        /**
         * To get coordinates a caller splits on the comma. For example, "120.5,30.2" gives
         * longitude 120.5 first and latitude 30.2 second, and both are still strings to parse.
         */
        private String location;//"经度,纬度"
        private String pname;
        private String pcode;
        private String cityname;
        private String citycode;
        private String adname;
        private String adcode;
        /**
         * The class does not set these itself; they start false and change only through their
         * setters.
         */
        private boolean selected;//以下为选择地点页面自己的状态
        private boolean notShow;//不显示地址
        private boolean centerMap;//地图中心点

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getPcode() {
            return pcode;
        }

        public void setPcode(String pcode) {
            this.pcode = pcode;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getAdname() {
            return adname;
        }

        public void setAdname(String adname) {
            this.adname = adname;
        }

        public String getAdcode() {
            return adcode;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isNotShow() {
            return notShow;
        }

        public void setNotShow(boolean notShow) {
            this.notShow = notShow;
        }

        public boolean isCenterMap() {
            return centerMap;
        }

        public void setCenterMap(boolean centerMap) {
            this.centerMap = centerMap;
        }
    }

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Returns the stored list itself, not a copy. A change made by one caller, such as toggling
     * selected, is seen by every other holder of this response, and the result is null when no
     * list was stored.
     */
    public List<POI> getPois() {
        return pois;
    }
}
