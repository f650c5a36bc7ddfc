/*
 * Shows a scenic spot's HTML introduction in a TextView. onCreate renames span tags to spann so
 * Html.fromHtml passes them to CustomTagHandler. That handler reads each tag's attributes by
 * reflection and turns color, background-color, size and inline style values into spans over the
 * tag's text. CustomImageGetter returns a placeholder drawable for each image at once and, when
 * Glide delivers the bitmap, swaps it in scaled to screen width and re-sets the text so the layout
 * picks up the new size. The handler's start, end and styles fields carry state from a tag's
 * opening callback to its closing one.
 */
package cn.com.pelnotor.kanyu.presentation.nearby;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.html.HtmlTagHandler;
import cn.com.pelnotor.kanyu.utils.html.SpannTag;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.XMLReader;

public class NearbyScenicIntroduceActivity extends TitledActivityV2 {
    /**
     * Log tag shared by the activity and its nested handler.
     */
    private static final String TAG = "CustomTagHandler";

    private int pendingIndex;
    private String scriptTag = "<script type=\"text/javascript\">var imgs = document.getElementsByTagName(\'img\');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = \'100%\';imgs[i].style.height = \'auto\';}</script>";
    private String viewportMeta = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>";
    private String bodyStartTag = "<body width=320px style=\"word-wrap:break-word; font-family:Arial\">";
    private String cssRule = "p {word-wrap: break-word;}";
    private String htmlHeadTag = "<html><head><style type=\"text/css\">p {word-wrap: break-word;}img {max-width:100%; height:auto; }</style><meta name=\"viewport\" content=\"width=320, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/></head><body>";
    private String bodyEndTag = "</body></html>";

    /**
     * The HTML travels in the "intro" extra, which onCreate reads back under the same key.
     */
    public static void start(Context context, String intro) {
        Intent intent = new Intent(context, NearbyScenicIntroduceActivity.class);
        intent.putExtra("intro", intro);
        context.startActivity(intent);
    }

    TextView contentView;

    /**
     * The fromHtml overload that takes flags exists only from API 24, so the NewApi lint check is
     * suppressed for this method.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_scenic_introduce);
        contentView = findViewById(R.id.content_tv);

        String intro = getIntent().getStringExtra("intro");
        // Html.fromHtml handles span itself, so span tags would never reach the custom handler;
        // renaming them to an unknown tag routes them to handleTag. replaceAll rewrites every
        // occurrence of the letters, in text as well as tag names.
        intro = intro.replaceAll("span", "spann");
        Log.i(TAG, "intro = " + intro);
        new HtmlTagHandler().registerTag("spann", new SpannTag(this));
        // The TextView's current text colors go to the tag handler as the fallback when a color
        // value cannot be parsed.
        contentView.setText(Html.fromHtml(intro, Html.FROM_HTML_OPTION_USE_CSS_COLORS, new CustomImageGetter(this), new CustomTagHandler(this, contentView.getTextColors())));
        // LinkMovementMethod makes links inside the rendered HTML respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getTitleResId() {
        return R.string.nearby_scenic_intro;
    }

    /**
     * Html calls handleTag for every tag it does not handle itself, at both its opening and its
     * closing; only spann tags get spans here.
     */
    static class CustomTagHandler implements Html.TagHandler {
        private Context context;
        private ColorStateList colors;

        public CustomTagHandler(Context context, ColorStateList colors) {
            this.context = context;
            this.colors = colors;
        }

        /**
         * A single start and end pair is kept, so for nested spann tags the innermost opening
         * position overwrites the outer one.
         */
        private int start = 0;
        private int end = 0;

        /**
         * Applies, in order, the inline style string, the background color, the text color and
         * then the size attribute, all over the range from start to end. A later span of the same
         * kind covers an earlier one.
         */
        public void closeTag(String tag, Editable output, XMLReader xmlReader) {
            end = output.length();
            String color = styles.get("color");
            String background_color = styles.get("background-color");
            String fontSize = styles.get("size");
            String style = styles.get("style");
            if (!TextUtils.isEmpty(style)) {
                applySpanStyle(start, end, output, style);
            }
            if (!TextUtils.isEmpty(fontSize)) {
                // Keeps only the part before "px", so "14px" becomes "14" and a bare "14" stays as
                // it is.
                fontSize = fontSize.split("px")[0];
            }
            if (!TextUtils.isEmpty(background_color)) {
                // A value starting with "@" is looked up by name among the platform's color
                // resources; a lookup result of 0 means not found, and no span is set.
                if (background_color.startsWith("@")) {
                    Resources res = Resources.getSystem();
                    String name = background_color.substring(1);
                    int colorRes = res.getIdentifier(name , "color", "android");
                    if (colorRes != 0) {
                        output.setSpan(new BackgroundColorSpan(colorRes), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    try {
                        if (background_color.startsWith("rgb")) {
                            // Turns "rgb(255, 0, 0)" into the parts 255, 0 and 0, and then into
                            // "#FF0000". The split expects a comma followed by one space.
                            String[] cs = background_color.replace("rgb(", "").replace(")", "").split(", ");
                            background_color = toHexColor(Integer.parseInt(cs[0]), Integer.parseInt(cs[1]), Integer.parseInt(cs[2]));
                        }
                        output.setSpan(new BackgroundColorSpan(Color.parseColor(background_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse failure, such as an unknown color name or a badly formed rgb
                        // value, falls back to the view's own colors.
                        applyFallbackColor(start, end, output);
                    }
                }
            }
            if (!TextUtils.isEmpty(color)) {
                if (color.startsWith("@")) {
                    Resources res = Resources.getSystem();
                    String name = color.substring(1);
                    int colorRes = res.getIdentifier(name , "color", "android");
                    if (colorRes != 0) {
                        output.setSpan(new ForegroundColorSpan(colorRes), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    try {
                        // Unlike the background path, this color attribute is not converted from
                        // rgb form, so an rgb value fails parseColor and takes the fallback.
                        output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        applyFallbackColor(start, end, output);
                    }
                }
            }
            if (!TextUtils.isEmpty(fontSize)) {
                int size;
                if (context != null) {
                    try {
                        size = ScreenUtil.sp2px(context, Integer.parseInt(fontSize));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        // A size that is not an integer skips only the size span, because it is
                        // the last step.
                        return;
                    }
                } else {
                    // Without a context the size is 16 raw pixels, not scaled sp; applySpanStyle
                    // uses 14 in the same case.
                    size = 16;
                }
                output.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * Attribute name to value, filled by readAttributes on every tag and cleared only after a
         * spann tag closes, so attributes of other tags in between can also end up here.
         */
        final HashMap<String, String> styles = new HashMap<>();

        public void openTag(String tag, Editable output, XMLReader xmlReader) {
            // Records where the tag's text begins; closeTag later records where it ends.
            start = output.length();
        }

        /**
         * Reaches the parser's private fields by reflection to get the current element's attribute
         * array. Any failure, such as a parser without these fields, is swallowed and leaves
         * styles unchanged.
         */
        private void readAttributes(XMLReader reader) {
            try {
                Class elementClass = reader.getClass();
                Field field;
                //获取theNewElement对象
                field = elementClass.getDeclaredField("theNewElement");
                field.setAccessible(true);
                Object element = field.get(reader);
                field = element.getClass().getDeclaredField("theAtts");
                field.setAccessible(true);
                Object attributes = field.get(element);
                field = attributes.getClass().getDeclaredField("data");
                field.setAccessible(true);
                String[] data = (String[]) field.get(attributes);
                field = attributes.getClass().getDeclaredField("length");
                field.setAccessible(true);
                int len = (Integer) field.get(attributes);

                for (int i = 0; i < len; i++) {
                    // The array holds five slots for each attribute, with the local name at offset
                    // 1 and the value at offset 4. Example: style="color:red" stores the key
                    // "style" with the value "color:red".
                    styles.put(data[i * 5 + 1], data[i * 5 + 4]);//格式为：styles.put("color","#ffffff");
                }
            } catch (Exception e) {
            }
        }

        /**
         * Parses a CSS declaration string such as "color: #FF0000; font-size: 14px" into a map,
         * then applies background, color and font-size the same way closeTag does. Unlike
         * closeTag, it also converts rgb() text colors.
         */
        private void applySpanStyle(int start, int end, Editable output, String stylesString) {
            Log.e(TAG, "style：" + stylesString);
            String[] styles = stylesString.split(";");
            Map<String, String> styleMap = new HashMap<>();
            if (styles != null) {
                for (String style : styles) {
                    String[] keyValue = style.split(":");
                    // Entries without exactly one colon, such as a trailing empty entry after the
                    // last ";", are skipped.
                    if (keyValue != null && keyValue.length == 2) {
                        styleMap.put(keyValue[0].trim(), keyValue[1].trim());
                    }
                }
            }
            String color = styleMap.get("color");
            String background_color = styleMap.get("background-color");
            String fontSize = styleMap.get("font-size");
            if (!TextUtils.isEmpty(fontSize)) {
                fontSize = fontSize.split("px")[0];
            }
            if (!TextUtils.isEmpty(background_color)) {
                if (background_color.startsWith("@")) {
                    Resources res = Resources.getSystem();
                    String name = background_color.substring(1);
                    int colorRes = res.getIdentifier(name , "color", "android");
                    if (colorRes != 0) {
                        output.setSpan(new BackgroundColorSpan(colorRes), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    try {
                        if (background_color.startsWith("rgb")) {
                            String[] cs = background_color.replace("rgb(", "").replace(")", "").split(", ");
                            background_color = toHexColor(Integer.parseInt(cs[0]), Integer.parseInt(cs[1]), Integer.parseInt(cs[2]));
                        }
                        output.setSpan(new BackgroundColorSpan(Color.parseColor(background_color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        applyFallbackColor(start, end, output);
                    }
                }
            }
            if (!TextUtils.isEmpty(color)) {
                if (color.startsWith("@")) {
                    Resources res = Resources.getSystem();
                    String name = color.substring(1);
                    int colorRes = res.getIdentifier(name , "color", "android");
                    if (colorRes != 0) {
                        output.setSpan(new ForegroundColorSpan(colorRes), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    try {
                        if (color.startsWith("rgb")) {
                            String[] cs = color.replace("rgb(", "").replace(")", "").split(", ");
                            color = toHexColor(Integer.parseInt(cs[0]), Integer.parseInt(cs[1]), Integer.parseInt(cs[2]));
                        }
                        output.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        applyFallbackColor(start, end, output);
                    }
                }
            }
            if (!TextUtils.isEmpty(fontSize)) {
                int size;
                if (context != null) {
                    try {
                        size = ScreenUtil.sp2px(context, Integer.parseInt(fontSize));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // Without a context the size is 14 raw pixels, unscaled.
                    size = 14;
                }
                output.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * Restores the TextView's original colors over the range when they are known; otherwise it
         * applies a fixed foreground color.
         */
        private void applyFallbackColor(int start, int end, Editable output) {
            if (colors != null) {
                output.setSpan(new TextAppearanceSpan(null, 0, 0, colors, null), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                output.setSpan(new ForegroundColorSpan(Color.parseColor("#2B2B2B")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        private static String toHexByte(int n) {
            // Masking keeps the low byte, so 256 becomes "00" and -1 becomes "FF"; 10 becomes "a",
            // which is padded to "0a" and upper-cased to "0A".
            int value = n & 0xFF;
            StringBuilder str = new StringBuilder(Integer.toHexString(value));
            while (str.length() < 2) {
                str.insert(0, "0");
            }
            return str.toString().toUpperCase();
        }

        /**
         * Builds a six-digit #RRGGBB string that Color.parseColor accepts, for example (255, 0, 0)
         * gives "#FF0000".
         */
        public static String toHexColor(int red, int green, int blue) {
            return "#" + toHexByte(red) + toHexByte(green) + toHexByte(blue);
        }

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            // Attributes are read before the tag check, so non-spann tags also add their
            // attributes to styles.
            readAttributes(xmlReader);
            if (tag.equalsIgnoreCase("spann")) {
                if (opening) {
                    openTag(tag, output, xmlReader);
                } else {
                    closeTag(tag, output, xmlReader);
                    // Clearing after the close keeps one spann tag's attributes from carrying over
                    // to the next.
                    styles.clear();
                }
            }
        }
    }

    /**
     * Html calls getDrawable once per img tag and keeps the returned object, so the image has to
     * be swapped inside that same object later.
     */
    public class CustomImageGetter implements Html.ImageGetter {

        private Context context;

        public CustomImageGetter(Context context) {
            this.context = context;
            // Replaces the field's initial value, since field initializers run before the
            // constructor body.
            cacheDir = context.getExternalCacheDir().getAbsolutePath();
        }

        String cacheDir = "/sdcard/DIC/image_cache/";

        @Override
        public Drawable getDrawable(String source) {
            MyDrawableWrapper drawableWrapper = new MyDrawableWrapper();

            // 初始化
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.ic_default_no_image_2);
            int width = drawable.getIntrinsicWidth(); // 获得初始宽（固有宽）
            int height = drawable.getIntrinsicHeight(); // 获得初始 高（固有高）
            drawable.setBounds(0, 0, width, height); // 设置边界

            drawableWrapper.setDrawable(drawable); // 将初始化的 drawable 添加进去吧

            // Glide 中加载资源
            Glide.with(this.context)
                    .asBitmap() // 加载静态图片
                    .load(source)
                    .into(new BitmapTarget(drawableWrapper));

            return drawableWrapper;
        }

        /**
         * Drawing is delegated to whatever drawable is set inside it, which lets the placeholder
         * be swapped for the loaded bitmap without Html knowing.
         */
        class MyDrawableWrapper extends BitmapDrawable {
            private Drawable drawable;

            public Drawable getDrawable2() {
                return drawable;
            }

            public void setDrawable(Drawable drawable) {
                this.drawable = drawable;
            }

            @Override
            public void draw(Canvas canvas) {
                if (drawable != null) {
                    drawable.draw(canvas);
                }
            }
        }

        /**
         * Holds the wrapper for one image and fills it when Glide delivers the bitmap.
         */
        class BitmapTarget extends SimpleTarget<Bitmap> {
            private final MyDrawableWrapper wrapper;

            public BitmapTarget(MyDrawableWrapper wrapper) {
                this.wrapper = wrapper;
            }

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Drawable drawable = new BitmapDrawable(getResources(), resource);

                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                // 按屏幕宽度等比缩放
                width = ScreenUtil.getScreenRect().right - ScreenUtil.dp2px(context, 30.0F);
                height = (int) (drawable.getIntrinsicHeight() * width * 1.f / drawable.getIntrinsicWidth());
                drawable.setBounds(0, 0, width, height); // 设置边界

                // The wrapper needs the new bounds too, since the text layout measures the wrapper
                // and not the inner drawable.
                wrapper.setBounds(0, 0, width, height);
                wrapper.setDrawable(drawable);


                CharSequence text = contentView.getText();
                // Setting the same text again makes the TextView lay out once more and measure the
                // image at its new size.
                contentView.setText(text);

                contentView.invalidate();
            }
        }

    }


    /**
     * Draws the drawable held in its field, if any, in place of its own bitmap.
     */
    public class UrlDrawable extends BitmapDrawable {
        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

}
