/*
 * Renders a category name into a bitmap once, in the constructor, and serves it as the span's
 * drawable, aligned to the text baseline. The text color follows the category's target type. For
 * target types that EmojiUtil.isEmojiCategory accepts, a type-specific icon is drawn at the left
 * in place of the first character of the name.
 */
package emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

import zenvavik.bean.UserCategories;

/**
 * 将@的分类名绘制成图片的Span
 * <p>
 * 继承自DynamicDrawableSpan
 */

public class AtDrawableSpan extends DynamicDrawableSpan {

    private UserCategories category;
    private Bitmap bitmap;
    private WeakReference<Drawable> drawableRef;
    private Context context;

    private final int defaultColor = Color.parseColor("#00C1F2");
    private final int greenColor = Color.parseColor("#29B283");
    private final int purpleColor = Color.parseColor("#B229B1");

    public AtDrawableSpan(Context context, UserCategories category) {
        super(ALIGN_BASELINE);
        this.context = context;
        this.category = category;
        bitmap = createTextBitmap(category.getName());
    }

    /**
     * 根据文字获取文字图片
     */
    private Bitmap createTextBitmap(String text) {
        //创建画笔
        Paint paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        //设置画笔颜色
        paint.setColor(getTextColor());
        //按屏幕密度设置字体大小
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().density);
        // Text size is 16 times the display density, so 48 px at density 3. getTextBounds gives
        // the tight ink box, whose height becomes the bitmap height.
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);

        // Width is the text's advance width plus 6 px, or plus 32 px when an icon is drawn.
        final int width = ((int) paint.measureText(text)) + 6;
        boolean isIconEmoji = EmojiUtil.isEmojiCategory(category);
        final int finalWidth = isIconEmoji ? ((int) paint.measureText(text)) + 32 : width;
        // An empty name gives height 0, and createBitmap rejects that with an exception.
        Bitmap bitmap = Bitmap.createBitmap(finalWidth, textBounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (isIconEmoji) {
            int resId = getIconResId(category.getTargetType());
            Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            // The icon is drawn unscaled at the top-left. The first character of the name is
            // dropped and the rest starts after the icon's width.
            canvas.drawBitmap(iconBitmap, 0, 0, null);
            canvas.drawText(text.substring(1), textBounds.left + iconBitmap.getWidth(), textBounds.height() -
                    textBounds.bottom + 1, paint);
        } else {
            // Baseline y = height - bottom + 1. Since height is bottom - top, this puts the ink
            // top at y 1; for example, top -12 and bottom 3 give height 15 and baseline 13.
            canvas.drawText(text, textBounds.left, textBounds.height() - textBounds.bottom + 1, paint);
        }

        return bitmap;
    }

    private int getIconResId(int categoryType) {
        int drawableResId;

        // The keys match the types isEmojiCategory accepts; any other type falls back to the type
        // 4 icon.
        switch (categoryType) {
            case 4:
                drawableResId = R.mipmap.wenzhangicon;
                break;
            case 5:
                drawableResId = R.mipmap.yujiicon;
                break;
            case 6:
                drawableResId = R.mipmap.jiandingicon;
                break;
            case 7:
                drawableResId = R.mipmap.shangpinicon;
                break;
            case 8:
                drawableResId = R.mipmap.qiyeicon;
                break;
            case 9:
                drawableResId = R.mipmap.baikeicon;
                break;
            case 14:
                drawableResId = R.mipmap.tushuicon;
                break;
            case 15:
                drawableResId = R.mipmap.shipinicon;
                break;
            case 16:
                drawableResId = R.mipmap.shuixiicon;
                break;
            case 91:
                drawableResId = R.mipmap.fenleiicon;
                break;
            default:
                drawableResId = R.mipmap.wenzhangicon;
                break;
        }

        return drawableResId;
    }

    private int getTextColor() {
        int textColor = defaultColor;
        int targetType = category.getTargetType();
        // Types 11 and 12 get their own colors; every other type uses the default color.
        switch (targetType) {
            case 11:
                return purpleColor;
            case 12:
                return greenColor;
        }
        return textColor;
    }

    public UserCategories getCategories() {
        return category;
    }

    /**
     * Only the stored category changes; the bitmap built in the constructor keeps the old name and
     * color.
     */
    public void setCategories(UserCategories category) {
        this.category = category;
    }

    @Override
    public Drawable getDrawable() {
        // Each call makes a new BitmapDrawable. Its bounds are 10 px wider than the bitmap, which
        // leaves a gap after the image in the span's width.
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        //设置图片的大小
        drawable.setBounds(0, 0, bitmap.getWidth() + 10, bitmap.getHeight());
        return drawable;
    }
}
