/*
 * Draws a horizontally centred row of numbered circular dots and highlights the one at
 * selectedIndex. setDotCount and setSelectedDotIndex update that state and schedule redraws, and
 * setupWithViewPager drives both from a ViewPager's page count and selected page.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class IndicatorView extends View {
  private static final int DEFAULT_RADIUS = 30;
  private static final int DEFAULT_SPACING = 50;
  private static final int DEFAULT_TEXT_COLOR = Color.WHITE;
  private static final int DEFAULT_SELECTED_COLOR = Color.parseColor("#00C1F2");
  private static final int DEFAULT_UNSELECTED_COLOR = Color.parseColor("#EEEEEE");
  private static final int DEFAULT_TEXT_SIZE = 36;

  private int radius; //圆点大小
  private int spacing;//圆点间隔
  private int count;
  private int selectedIndex;

  private Paint dotPaint,textPaint;
  private int selectedColor, unselectedColor, textColor;
  private float textSize;

  public IndicatorView(Context context) {
    super(context);
    init(null);
  }

  public IndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  /**
   * The attrs argument is not read, so sizes and colours always come from the DEFAULT_ constants.
   */
  private void init(AttributeSet attrs) {
    radius = DEFAULT_RADIUS;
    spacing = DEFAULT_SPACING;
    selectedColor = DEFAULT_SELECTED_COLOR;
    unselectedColor = DEFAULT_UNSELECTED_COLOR;
    textColor = DEFAULT_TEXT_COLOR;
    textSize = DEFAULT_TEXT_SIZE;
    dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setTextSize(textSize);
    textPaint.setColor(textColor);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth();
    int height = getHeight();
    // Centres the row: count 3, radius 30 and spacing 50 give 3*60 + 2*50 = 280, so in a 400-wide
    // view startLeft is 60 and the centres fall at 90, 170 and 250.
    float totalWidth = radius * 2 * count + spacing * (count - 1);
    float startLeft = (width - totalWidth) / 2;
    for (int i = 0; i < count; i++) {
      float centreX = startLeft + radius + (2 * radius + spacing) * i;
      float centreY = height / 2;
      // 绘制圆点
      dotPaint.setColor(i == selectedIndex ? selectedColor : unselectedColor);
      canvas.drawCircle(centreX, centreY, radius, dotPaint);

      //绘制数字
      textPaint.setColor(i == selectedIndex ? textColor : selectedColor);
      String numberStr = String.valueOf(i + 1);
      float textWidth = textPaint.measureText(numberStr);
      // Half the measured width is subtracted to centre the number on the dot, and the baseline
      // sits 12 pixels below the centre.
      canvas.drawText(numberStr, centreX - textWidth / 2, centreY + 12, textPaint);
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Uses the same row width as onDraw and one diameter for the height, then resolveSize applies
    // the parent's constraints.
    int width = radius * 2 * count + spacing * (count - 1);
    width = resolveSize(width, widthMeasureSpec);
    int height = resolveSize(radius * 2, heightMeasureSpec);
    setMeasuredDimension(width, height);
  }

  public void setDotCount(int count) {
    this.count = count;
    // 重新测量视图以便重绘
    requestLayout();
    invalidate();
  }

  public void setSelectedDotIndex(int index) {
    // An index outside 0 to count-1 leaves every dot drawn as unselected.
    selectedIndex = index;
    invalidate();
  }

  //与viewPager联动
  public void setupWithViewPager(ViewPager viewPager) {
    if (viewPager!=null){
      viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override public void onPageSelected(int position) {
          setSelectedDotIndex(position);
        }

        @Override public void onPageScrollStateChanged(int state) {

        }
      });
      // The count is read only once here, so later adapter size changes need another setDotCount
      // call.
      setDotCount(viewPager.getAdapter().getCount());
      setSelectedDotIndex(viewPager.getCurrentItem());
    }
  }
}
