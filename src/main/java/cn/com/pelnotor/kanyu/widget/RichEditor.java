/*
 * An article editor built on a WebView that loads one inline page holding a contenteditable div
 * and a small script object, RE. Java methods send JavaScript through exec, which queues scripts
 * until the page has finished loading and then runs them in order. The page calls back through a
 * JavaScript interface named by BRIDGE. It reports the full HTML, which is cached in html, and the
 * plain text with the active formatting names, after every edit. It also reports formatting names
 * on every selection change, and image taps. Bridge callbacks are posted to the view's thread
 * before they touch state or listeners.
 */
package cn.com.pelnotor.kanyu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rich text editor for articles: a WebView holding one contenteditable block. Formatting calls
 * run document.execCommand on the selection; the page reports its HTML after every change
 * (getHtml returns the last one) and the decorations active at the cursor.
 */
public class RichEditor extends WebView {

    /**
     * The names must match the n array in PAGE exactly, because onStates maps them back with
     * valueOf.
     */
    public enum Type {
        BOLD, ITALIC, UNDERLINE, STRIKETHROUGH, JUSTIFYCENTER, JUSTIFYLEFT, JUSTIFYRIGHT,
        ORDEREDLIST, UNORDEREDLIST
    }

    private static final String BRIDGE = "RichEditorBridge";

    /**
     * The page script lists each command in t and its enum name at the same position in n, so
     * adding a Type means adding to both in the same order. RE.exec refocuses the editor, runs the
     * command and then calls RE.changed, so every formatting call also reports HTML and states.
     */
    private static final String PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name='viewport' content='width=device-width, initial-scale=1.0, user-scalable=no'>"
            + "<style>html,body{margin:0;padding:0;}#editor{min-height:100%;padding:10px;outline:none;}"
            + "#editor:empty:before{content:attr(placeholder);color:#999;}img{max-width:100%;}</style>"
            + "</head><body><div id='editor' contenteditable='true'></div><script>"
            + "var RE={};RE.editor=document.getElementById('editor');"
            + "RE.changed=function(){" + BRIDGE + ".onHtml(RE.editor.innerHTML);RE.states();};"
            + "RE.states=function(){var t=['bold','italic','underline','strikeThrough','justifyCenter','justifyLeft','justifyRight','insertOrderedList','insertUnorderedList'];"
            + "var n=['BOLD','ITALIC','UNDERLINE','STRIKETHROUGH','JUSTIFYCENTER','JUSTIFYLEFT','JUSTIFYRIGHT','ORDEREDLIST','UNORDEREDLIST'];"
            + "var s=[];for(var i=0;i<t.length;i++){if(document.queryCommandState(t[i]))s.push(n[i]);}"
            + BRIDGE + ".onStates(JSON.stringify({text:RE.editor.innerText,types:s}));};"
            + "RE.exec=function(c,v){RE.editor.focus();document.execCommand(c,false,v);RE.changed();};"
            + "RE.setHtml=function(h){RE.editor.innerHTML=h;RE.changed();};"
            + "RE.editor.addEventListener('input',RE.changed);"
            + "document.addEventListener('selectionchange',RE.states);"
            + "RE.editor.addEventListener('click',function(e){if(e.target.tagName=='IMG')" + BRIDGE + ".onImage(e.target.src);});"
            + "</script></body></html>";

    /**
     * The last HTML known on the Java side: set at once by setHtml and overwritten by every onHtml
     * report from the page.
     */
    private String html = "";
    private boolean ready;
    /**
     * Scripts issued before onPageFinished; they are replayed in the order they were issued, then
     * cleared.
     */
    private final List<String> pendingScripts = new ArrayList<>();
    private OnTextChangeListener onTextChangeListener;
    private OnDecorationStateListener onDecorationStateListener;
    private ImageClickListener imageClickListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The interface name must equal BRIDGE, because the page script calls its methods through
        // that global name.
        addJavascriptInterface(new Bridge(), BRIDGE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // From here on exec runs scripts directly; the scripts queued earlier run first,
                // in their original order.
                ready = true;
                for (String script : pendingScripts) {
                    evaluateJavascript(script, null);
                }
                pendingScripts.clear();
            }
        });
        // The asset base URL lets relative paths in the content, such as image sources, resolve
        // against the app's assets folder.
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    /**
     * Without the queue, scripts called right after construction would run against a page where RE
     * is not yet defined.
     */
    private void exec(String script) {
        if (ready) {
            evaluateJavascript(script, null);
        } else {
            pendingScripts.add(script);
        }
    }

    private static String quote(String value) {
        // JSONObject.quote gives a double-quoted, escaped string that is also a valid JavaScript
        // string literal, so quotes or newlines in the value cannot end the literal early; null
        // becomes an empty string.
        return JSONObject.quote(value == null ? "" : value);
    }

    private static String cssColor(int color) {
        // Drops the alpha byte and prints the 24-bit RGB part as six upper-case hex digits; for
        // example, 0xFF3366CC becomes #3366CC.
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String contents) {
        // Cached at once, so getHtml returns the new value even before the page loads; RE.setHtml
        // then calls RE.changed, which reports the value back.
        html = contents == null ? "" : contents;
        exec("RE.setHtml(" + quote(html) + ");");
    }

    public void setPlaceholder(String placeholder) {
        exec("RE.editor.setAttribute('placeholder'," + quote(placeholder) + ");");
    }

    public void setInputEnabled(boolean enabled) {
        // Java's string concatenation writes the boolean into the script as true or false.
        exec("RE.editor.contentEditable=" + enabled + ";");
    }

    public void setEditorFontSize(int px) {
        // Applies to the whole editor block, unlike setFontSize, which changes only the selection.
        exec("RE.editor.style.fontSize='" + px + "px';");
    }

    public void setEditorFontColor(int color) {
        exec("RE.editor.style.color='" + cssColor(color) + "';");
    }

    public void setEditorBackgroundColor(int color) {
        // Sets both the WebView's own background and the page body, so the area around the editor
        // and the page itself share one colour.
        setBackgroundColor(color);
        exec("document.body.style.backgroundColor='" + cssColor(color) + "';");
    }

    public void focusEditor() {
        requestFocus();
        exec("RE.editor.focus();");
    }

    /**
     * Puts the caret at the end of the content, e.g. after an inserted image.
     */
    public void focusAfterInsert() {
        requestFocus();
        // A range over all editor contents, collapsed to its end, becomes the only selection,
        // which puts the caret after the last node.
        exec("RE.editor.focus();var r=document.createRange();r.selectNodeContents(RE.editor);r.collapse(false);"
                + "var s=window.getSelection();s.removeAllRanges();s.addRange(r);");
    }

    public void undo() {
        exec("RE.exec('undo');");
    }

    public void redo() {
        exec("RE.exec('redo');");
    }

    public void setBold() {
        exec("RE.exec('bold');");
    }

    public void setItalic() {
        exec("RE.exec('italic');");
    }

    public void setUnderline() {
        exec("RE.exec('underline');");
    }

    public void setAlignLeft() {
        exec("RE.exec('justifyLeft');");
    }

    public void setAlignCenter() {
        exec("RE.exec('justifyCenter');");
    }

    public void setAlignRight() {
        exec("RE.exec('justifyRight');");
    }

    public void setBullets() {
        exec("RE.exec('insertUnorderedList');");
    }

    public void setNumbers() {
        exec("RE.exec('insertOrderedList');");
    }

    public void setTextColor(int color) {
        // Uses cssColor, so any alpha in color is ignored.
        exec("RE.exec('foreColor','" + cssColor(color) + "');");
    }

    /**
     * size is the HTML font size, 1 to 7.
     */
    public void setFontSize(int size) {
        // The number goes to execCommand as a string; its range is not checked here.
        exec("RE.exec('fontSize','" + size + "');");
    }

    public void insertLink(String href, String title) {
        // href and title are HTML-escaped before they are wrapped in the anchor, and the whole tag
        // is then quoted as a script string; String.valueOf turns null into the text "null".
        exec("RE.exec('insertHTML'," + quote("<a href=\"" + TextUtils.htmlEncode(String.valueOf(href)) + "\">"
                + TextUtils.htmlEncode(String.valueOf(title)) + "</a>") + ");");
    }

    public void insertImage(String url, String alt) {
        // A line break follows the image, so typing continues on the line below it.
        exec("RE.exec('insertHTML'," + quote("<img src=\"" + url + "\" alt=\"" + alt + "\"/><br/>") + ");");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        this.onDecorationStateListener = listener;
    }

    public void setImageClickListener(ImageClickListener listener) {
        this.imageClickListener = listener;
    }

    private class Bridge {
        @JavascriptInterface
        public void onHtml(final String value) {
            post(() -> {
                html = value;
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChange(value);
                }
            });
        }

        @JavascriptInterface
        public void onStates(final String json) {
            post(() -> {
                // Reports are dropped before parsing when no listener is set.
                if (onDecorationStateListener == null) return;
                try {
                    JSONObject object = new JSONObject(json);
                    List<Type> types = new ArrayList<>();
                    for (int i = 0; i < object.getJSONArray("types").length(); i++) {
                        // valueOf throws on an unknown name, and the catch below then drops the
                        // whole report.
                        types.add(Type.valueOf(object.getJSONArray("types").getString(i)));
                    }
                    onDecorationStateListener.onDecorationStateChanged(object.optString("text"), types);
                } catch (Exception e) {
                    // A malformed state report is ignored.
                }
            });
        }

        @JavascriptInterface
        public void onImage(final String url) {
            // url is the src value the page reads from the tapped img element.
            post(() -> {
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(url);
                }
            });
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnDecorationStateListener {
        void onDecorationStateChanged(String text, List<Type> types);
    }

    public interface ImageClickListener {
        void onImageClick(String url);
    }
}
