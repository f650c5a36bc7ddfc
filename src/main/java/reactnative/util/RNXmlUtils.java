package reactnative.util;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import reactnative.RNVersion;

/**
 * Reads the version file of the installed game: version.xml in the game folder, holding
 * &lt;version&gt;3&lt;/version&gt;.
 */
public class RNXmlUtils {

    private static final String VERSION_FILE = "version.xml";
    private static final String VERSION_TAG = "version";

    /**
     * The installed game's version, or null when no game or no readable version file is there.
     */
    public static RNVersion readVersion(Context context) {
        File file = new File(RNFileUtils.getGameDir(context), VERSION_FILE);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && VERSION_TAG.equals(parser.getName())) {
                    return new RNVersion(parser.nextText().trim());
                }
                event = parser.next();
            }
        } catch (IOException | XmlPullParserException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
        return null;
    }
}
