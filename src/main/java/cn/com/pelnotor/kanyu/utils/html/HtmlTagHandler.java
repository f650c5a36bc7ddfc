/*
 * Plugs custom HTML tags into Html.fromHtml. For each tag the parser reports, the handler looks up
 * a Tag by lower-cased name, reads the opening tag's attributes from the parser by reflection, and
 * passes them with the output buffer to that Tag. Tags with no registration are ignored.
 */
package cn.com.pelnotor.kanyu.utils.html;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Html.fromHtml 的标签处理器：按标签名把 Html 不认识的标签交给注册的 Tag 处理，并读出标签的属性。
 */
public class HtmlTagHandler implements Html.TagHandler {

    /**
     * 一种自定义标签的处理
     */
    public interface Tag {
        /**
         * @param attributes 开始标签的属性（结束标签时为空）
         */
        void handleTag(boolean opening, Map<String, String> attributes, Editable output);
    }

    /**
     * Keyed by lower-case tag name; registering the same name twice keeps the last handler.
     */
    private final Map<String, Tag> tags = new HashMap<>();

    /**
     * 标签名不区分大小写
     */
    public HtmlTagHandler registerTag(String tagName, Tag tag) {
        // Returns this so several tags can be registered in a chain.
        tags.put(tagName.toLowerCase(), tag);
        return this;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // The reported tag name is lower-cased too, so lookup matches registration regardless of
        // case.
        Tag handler = tags.get(tag.toLowerCase());
        if (handler == null) {
            return;
        }
        // The handler gets a fresh empty map for closing tags, so it never sees null.
        Map<String, String> attributes = opening ? readAttributes(xmlReader) : new HashMap<String, String>();
        handler.handleTag(opening, attributes, output);
    }

    /**
     * 属性只能从解析器的内部字段反射读取；读取失败时为空
     */
    private static Map<String, String> readAttributes(XMLReader reader) {
        // Walks the parser's current element to its attribute list and copies each local name and
        // value into the map.
        Map<String, String> attributes = new HashMap<>();
        try {
            // Depends on these private field names in the parser class; if any is missing, the
            // exception path returns what was read so far.
            Field elementField = reader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(reader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int length = (Integer) lengthField.get(atts);
            // 每个属性占 5 格：uri、本地名、限定名、类型、值
            for (int i = 0; i < length; i++) {
                // E.g. the second attribute (i = 1) has its local name at data[6] and its value at
                // data[9].
                attributes.put(data[i * 5 + 1], data[i * 5 + 4]);
            }
        } catch (Exception ignored) {
        }
        return attributes;
    }
}
