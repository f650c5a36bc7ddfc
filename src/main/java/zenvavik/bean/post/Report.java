/*
 * Holds a report reason that is set only through the constructor, plus named integer TYPE_ codes.
 */
package zenvavik.bean.post;

public class Report {

    public static final int TYPE_QUESTION = 1;
    public static final int TYPE_ANSWER = 2;
    public static final int TYPE_DIARY = 3;
    public static final int TYPE_COMMENT = 4;
    public static final int TYPE_PLANT_PICTURE = 5;
    public static final int TYPE_NEARBY_PICTURE = 6;
    public static final int TYPE_VIDEO = 7;
    public static final int TYPE_ARTICLE = 8;
    public static final int TYPE_ENTERPRISE = 9;
    public static final int TYPE_PRIVATE_MESSAGE = 10;
    /**
     * The codes run 1 to 10, then 12 and 13. No constant here has the value 11.
     */
    public static final int TYPE_PRODUCT = 12;
    public static final int TYPE_IDENTITY = 13;

    /**
     * Set once by the constructor. The class declares no getter or setter for it.
     */
    private String reason;

    public Report(String reason) {
        this.reason = reason;
    }
}
