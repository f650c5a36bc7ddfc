/*
 * Wraps section data together with a display name and a numeric type. In the sample JSON, data
 * holds distribution, environment and habitatItems. type is an int with no named values defined
 * here; the sample uses 4.
 */
package zenvavik.bean;

public class FbqxDetail {

    /**
     * data : {"distribution":{"description":"分布","images":[{"eventDate":"2018","remark":"eg","sha256":"814235bd91f073de8620550f2c7d6dac7edb7b50","smallUrl":"picture/84.jpg"}],"linkName":"aa0","linkUrl":"连接1"},"environment":{"description":"环境","linkName":"aa3","linkUrl":"链接2"},"habitatItems":[{"description":"生境1","images":[{"eventDate":"2018","remark":"eg","sha256":"b484694fed6c854ecf82a0bc6b233ccadc46544d","smallUrl":"picture/62.jpg"}],"linkName":"aa1","linkUrl":"链接2","riverList":[{"description":"河流1","linkName":"aa2","linkUrl":"链接3","map":{"altitude":"高程","description":"描述","google":"谷歌地图链接","mapUrl":"地图链接"}}],"type":1,"url":"链接4"}]}
     * nameCn : 分布区域及组成
     * type : 4
     */

    private FbqxInfo data;
    private String nameCn;
    /**
     * An unset type reads as 0.
     */
    private int type;

    public FbqxInfo getData() {
        return data;
    }

    public String getNameCn() {
        return nameCn;
    }

    public int getType() {
        return type;
    }

    public void setData(FbqxInfo data) {
        this.data = data;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setType(int type) {
        this.type = type;
    }
}
