/*
 * Groups a distribution section, an environment section, a list of habitat items and a display
 * name. distribution and environment share the FbqxValue shape of description, images and link,
 * while each Habitat adds a type and a river list. The sample shows environment arriving without
 * images, so that list can be null.
 */
package zenvavik.bean;

import java.util.List;

public class FbqxBean {

    /**
     * distribution : {"description":"分布","images":[{"eventDate":"2018","remark":"eg","sha256":"814235bd91f073de8620550f2c7d6dac7edb7b50","smallUrl":"picture/84.jpg"}],"linkName":"aa0","linkUrl":"连接1"}
     * environment : {"description":"环境","linkName":"aa3","linkUrl":"链接2"}
     * habitatItems : [{"description":"生境1","images":[{"eventDate":"2018","remark":"eg","sha256":"b484694fed6c854ecf82a0bc6b233ccadc46544d","smallUrl":"picture/62.jpg"}],"linkName":"aa1","linkUrl":"链接2","riverList":[{"description":"河流1","linkName":"aa2","linkUrl":"链接3","map":{"altitude":"高程","description":"描述","google":"谷歌地图链接","mapUrl":"地图链接"}}],"type":1,"url":"链接4"}]
     * nameCn : 分布区域及组成
     */

    private FbqxValue distribution;
    private FbqxValue environment;
    /**
     * The list keeps the order it was set with. A null or empty list means there are no habitat
     * entries.
     */
    private List<Habitat> habitatItems;
    private String nameCn;

    public FbqxValue getDistribution() {
        return distribution;
    }

    public FbqxValue getEnvironment() {
        return environment;
    }

    public List<Habitat> getHabitatItems() {
        return habitatItems;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setDistribution(FbqxValue distribution) {
        this.distribution = distribution;
    }

    public void setEnvironment(FbqxValue environment) {
        this.environment = environment;
    }

    public void setHabitatItems(List<Habitat> habitatItems) {
        this.habitatItems = habitatItems;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }
}
