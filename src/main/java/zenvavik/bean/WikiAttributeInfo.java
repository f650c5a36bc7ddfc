/*
 * Groups nested types that model a wiki entry's attribute data as a tree: a Template holds Items,
 * each Item holds Options, and an Option can carry an Icon and a list of Pictures. DataList holds
 * named DataInfo entries with a name, type name and value. WikiAttributeData pairs a Template with
 * a standard name and a byte type. The outer class has no state of its own.
 */
package zenvavik.bean;

import java.time.LocalDateTime;
import java.util.List;

public class WikiAttributeInfo {
    public static class Icon {
        /**
         * Icon and Picture keep package-private fields, so code in zenvavik.bean can read and
         * write them directly.
         */
        String fileName;
        Long id;
        String smallUrl;
    }

    public static class Picture {
        String fileName;
        Long id;
        String largeUrl;
        String mediumUrl;
        String smallUrl;
    }

    public static class Option {
        private String content;
        private Icon icon;
        private List<Picture> images;
        private String innerLinkName;
        private String innerLinkUrl;
        private String name;
        private String outerLinkName;
        private String outerLinkUrl;
        private String selections;
        private String title;
    }

    public static class Item {
        private Icon icon;
        private String name;
        private Integer position;
        private String title;
        private List<Option> values;
    }

    public static class Template {
        private String icon;
        private Long id;
        private String name;
        private Integer position;
        private String title;
        private List<Item> values;
    }

    public static class DataInfo {
        private Long id;
        private String name;
        private String typeName;
        private String value;
    }

    public static class DataList {
        /**
         * These are static and not final, so an assignment to one is seen by every reader in the
         * JVM.
         */
        public static byte TYPE_COOKING = 1;
        public static byte TYPE_PLANT_PART = 2;
        public static byte TYPE_RIVER = 3;

        private List<DataInfo> dataList;
        private String name;
    }

    public static class TemplateItem {
        private Long id;
        private Long itemId;
        private Long templateId;
        private LocalDateTime updateTime;
        private Long updateUserId;
    }

    public static class WikiAttributeData {
        private Template data;
        private String nameStd;
        private byte type;
    }

}
