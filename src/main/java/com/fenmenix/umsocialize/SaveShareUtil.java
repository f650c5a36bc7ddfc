/*
 * Static fields, so there is one share type and one id for the whole process, written by screens
 * and read when the share is recorded; the named constants cover only some codes, and the rest are
 * used as plain numbers.
 */
package com.fenmenix.umsocialize;

/**
 * What is being shared, for the share record SocialShare sends to the server after a successful
 * share. A screen sets both fields before it opens its share panel; they keep their values until
 * the next screen sets them.
 */
public class SaveShareUtil {

    /**
     * Server codes of shared content types (screens also use the plain numbers: 2 diary,
     * 4 identification, 5 ad, 6 video, 7 recognition record, 8 activity page, 9 topic, 14 product
     * or book, 111 classification).
     */
    public static final int TYPE_ARTICLE = 3;
    public static final int SHARE_TYPE_WIKI = 10;
    /**
     * An enterprise, shared from its menu or from its share button.
     */
    public static final int SOURCE_MENU = 12;
    public static final int SOURCE_SHARE = 12;

    /**
     * Type code of the shared content.
     */
    public static int shareType;

    /**
     * Id of the shared content; null when it has none.
     */
    public static Long shareId;
}
