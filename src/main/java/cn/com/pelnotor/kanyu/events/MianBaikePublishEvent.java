/*
 * Holds an int publish type set through the one-argument constructor or the setter; TYPE_ONE to
 * TYPE_THREE supply 1, 2 and 3, but any int is accepted.
 */
package cn.com.pelnotor.kanyu.events;

public class MianBaikePublishEvent {

    private int publishType;

    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;

    public static final int TYPE_THREE = 3;

    /**
     * The no-argument form leaves publishType at 0, which matches none of the constants.
     */
    public MianBaikePublishEvent(){

    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public MianBaikePublishEvent(int publishType){
        this.publishType=publishType;
    }
}
