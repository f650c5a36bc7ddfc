/*
 * Shared request constants: client type strings, page sizes, a sort order, integer content type
 * codes, a signing header name and value, search filter keywords, and enums that each carry the
 * string or integer they stand for.
 */
package zenvavik.utils;

public class RequestConstants {
    /**
     * Client type strings, each paired with an _i18n variant.
     */
    public static final String TYPE_ANDROID="android_hbl";
    public static final String TYPE_ANDROID_EN="android_hbv_i18n";

    /**
     * The _rn pair follows the same plain and _i18n scheme.
     */
    public static final String TYPE_ANDROID_RN="android_rn";
    public static final String TYPE_ANDROID_RN_EN="android_rn_i18n";

    /**
     * 首页默认页面数据拉取大小
     */

    public static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * 首页 special 接口拉取数据大小
     */
    public static final int HOME_PAGE_SIZE = 15;

    /**
     *首页 feature 接口 拉取数据大小
     */
    public static final  int HOME_PAGE_FEATURE_SIZE= 2;
    /**
     * 首页默认页面数据排序
     */
    public static final  String DEFAULT_SORT = "creationTime,desc";
    /**
     * 首页默认页面评论数据拉取大小
     */
    public static final int DEFAULT_COMMENTS_PAGE_SIZE = 10;
    /**
     * 问题type
     */
    public static final int TYPE_QUESTION = 1;
    /**
     * Integer content type codes continuing from TYPE_QUESTION; no constant uses 5 or 7.
     */
    public static final int TYPE_ANSWER = 2;
    public static final int TYPE_FLOWER_DIARY = 3;
    public static final int TYPE_COMMENT = 4;
    public static final int TYPE_NEARBY_PICTURE = 6;
    public static final int TYPE_EXPERT = 8;
    public static final int TYPE_BAIKE = 9;
    public static final int TYPE_IDENTIFY = 10;

    /**
     * 签名header
     */
    public static final String SIGN_HEAD_NAME = "need_sign";
    public static final String SIGN_HEAD_VALUE = "yes";
    /**
     * Evaluates to "need_sign:yes", the name and value joined in the name:value form of a header
     * line.
     */
    public static final String SIGN_HEAD = SIGN_HEAD_NAME+":"+SIGN_HEAD_VALUE;

    /**
     * 搜索过滤类型标签
     */
    public static final String SEARCH_FILTER_TYPE_ALL = "all";
    public static final String SEARCH_FILTER_TYPE_PLANT = "plant";  // 搜花草
    public static final String SEARCH_FILTER_TYPE_BAIKE = "sick";   // 搜花草百科
    public static final String SEARCH_FILTER_TYPE_DIARY = "diary"; // 搜养护日志
    public static final String SEARCH_FILTER_TYPE_EXPERT = "expert"; // 搜花友
    public static final String SEARCH_FILTER_TYPE_ARTICLE = "article"; // 搜文章
    public static final String SEARCH_FILTER_TYPE_IDENTIFY = "sickClassify";
    public static final String SEARCH_FILTER_TYPE_QUESTION = "question";
    public static final String SEARCH_TYPE_KNOWLEDGE = "knowledge";  // 搜问答

    /*
    *   视频列表类型
    */
       public static  enum  VIDEO_LIST{
           /**
            * Constant names mix upper and lower case; getContent returns the string passed to the
            * constructor, not the constant's name.
            */
           ATTENTION ("attention"),
           recommend("recommend"),
           collection("collection"),
            homepage("homepage");

           public String getContent() {
               return content;
           }

           private String content;

           private VIDEO_LIST(String content){
               this.content=content;
           }
       }
    /**
     * 社交联系人类型
     */
    public enum SOCIAL_CONTACT{
        /**
         * Same pattern: getContent returns the string given to each constant.
         */
        ATTENTION ("attention"),
        FANS ("fans");

        public String getContent() {
            return content;
        }

        private String content;

        SOCIAL_CONTACT(String content){
            this.content=content;
        }
    }

    /**
     * 问题排序方式
     */
    public enum QUESTION_SORT {

        /**
         * ALL carries "all", the same string as SEARCH_FILTER_TYPE_ALL and QUESTION_INCLUDE.ALL.
         */
        QUESTION("question"),
        ANSWER("answer"),
        ALL("all");

        public String getContent() {
            return content;
        }

        private String content;

        QUESTION_SORT(String content){
            this.content= content;
        }
    }

    /**
     * 问题解决状态
     */
    public enum QUESTION_INCLUDE{

        ALL("all"),
        SOLVED("solved"),
        UNSOLVED("unsolved");

        public String getContent() {
            return content;
        }

        private String content;

        QUESTION_INCLUDE(String content){
            this.content = content;
        }

//        unsolved	未解决
//        solved	已解决
//        all	全部
    }

    /**
     * 问题类型
     */
    public enum QUESTION_TYPE{
        /**
         * Each type carries an integer index from 1 to 3, read through getIndex.
         */
        QUESTION(1),PLANT_IDENTIFICATION(2),TRANSACTION(3);
        private int index;
        QUESTION_TYPE(int index){this.index=index;}

        public int getIndex() {
            return index;
        }
        //问题类型：1、问题 2、识花 3、交易
    }

    /**
     * 交互通知类型
     */
    public enum TYPE_NOTIFICATION{
        /**
         * LAUD carries "vote" and PRODUCT carries "product_chat", so getContent, not name(), gives
         * the string for these constants.
         */
        AT("at"),
        COMMENT("comment"),
        LAUD("vote"),
        PRIVATE("private"),
        SYSTEM("system"),
        PRODUCT("product_chat"),
        ;//1、@ 2、评论 3、点赞 4、私信 5、系统消息

        private String content;

        public String getContent() {
            return content;
        }

        private TYPE_NOTIFICATION(String content){
            this.content=content;
        }
    }
}
