/*
 * Draws a string as vertical columns of single characters inside a custom view, starting a new
 * column when the content height runs out or at a newline. Styling comes from XML attributes read
 * once in init, and the setters later update the shared TextPaint and font metrics and redraw.
 * Measuring computes height before width because the height pass records maxHeight, which the
 * width pass uses to count overflow columns. Characters matching the needRotateReg pattern are
 * drawn turned 90 degrees and use their measured width as their vertical advance instead of the
 * line height.
 */
package com.norrolio.l4_bottom_tab.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.norrolio.l4_bottom_tab.R;

public class VerticalText extends View {
	TextPaint paint;
	Paint.FontMetrics fontMetrics;

	private String text; // 显示的竖排文本
	private int textColor; // 文本颜色
	private int textSize; // 文本大小
	private float textScaleX = 1; // 文本水平缩放比例

	private int letterSpacing = 0; // 列间距
	private int lineSpacing = 0; // 同一列中字符间的间距

	private String needRotateReg;// 需要旋转的字符的匹配规则，只支持一个字符，符合则旋转，否则正常显示，如
									// "[\\w|\\:|\\+|\\-|(|)|\\||/|%]" 如果为null或空则不需要旋转

	private int textDirection; // 文本走向，0:从左到右，1：从右到左

	/**
	 * Usable column height in pixels, set while measuring; the width pass divides line heights by
	 * it to count extra columns, and zero means no extra columns are counted.
	 */
	private int maxHeight;

	public VerticalText(Context context) {
		super(context);
		init(context, null);
	}

	public VerticalText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public VerticalText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Attributes are read by position 0 to 7 in the styleable array; an exception leaves the
		// remaining fields at their defaults, and the finally block recycles the array in every
		// case.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.VerticalText);
		try {
			text = ta.getString(0);
			textColor = ta.getColor(1,
					Color.BLACK);
			textSize = ta.getDimensionPixelSize(
					2, 40);
			textScaleX = ta.getFloat(3, 1);
			letterSpacing = ta.getDimensionPixelSize(
					4, 0);
			lineSpacing = ta.getDimensionPixelSize(
					5, 0);
			needRotateReg = ta
					.getString(6);
			textDirection = ta.getInt(
					7, 0);
		} catch (Exception e) {
		} finally {
			ta.recycle();
		}

		// The paint is built after the attributes are read so it takes the final size, color and
		// scale; center alignment makes x the horizontal middle of each column.
		paint = new TextPaint();
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setTextScaleX(textScaleX);
		paint.setAntiAlias(true); // 设置抗锯齿
		paint.setTextAlign(Paint.Align.CENTER); // 设置居中绘图

		// Cached metrics feed the line height and baseline math; the size and typeface setters
		// refresh them.
		fontMetrics = paint.getFontMetrics();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height must be measured first because that pass sets maxHeight, which the width pass
		// reads; both results exclude padding, which is added back here.
		int height = getMeasuredSize(heightMeasureSpec, false);
		int width = getMeasuredSize(widthMeasureSpec, true);

		setMeasuredDimension(getPaddingLeft() + width + getPaddingRight(),
				getPaddingTop() + height + getPaddingBottom());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		drawText(canvas);

	}

	private void drawText(Canvas canvas) {
		if(!TextUtils.isEmpty(text)){
			char[] chars = text.toCharArray();

			int col = 0;

			int width = getWidth() - getPaddingLeft()- getPaddingRight();
			int height = getHeight() - getPaddingTop() - getPaddingBottom();
			// Vertical advance for an upright character: font height plus the extra line spacing.
			float space = fontMetrics.descent - fontMetrics.ascent + lineSpacing;
			float x,y;
			// Every column is as wide as one full-width character plus letterSpacing, whatever
			// characters it holds.
			float colSpace = paint.measureText("正") + letterSpacing;
			float blank,nextSpace;
			int m = 0;
			while (m < chars.length) {
				// 每一列都从顶部开始排列
				int top = getPaddingTop();
				int row = 0;
				while (m < chars.length) {
		            String s = String.valueOf(chars[m]);
		            // A rotated character lies on its side, so its horizontal width becomes its
		            // vertical advance; when it is the first in a column it is pushed down by
		            // lineSpacing.
		            if(needRotate(s)){
		            	blank = paint.measureText(chars, m, 1);
		            	if(row == 0){
		            		top += lineSpacing;
		            	}
		            }else{
		            	blank = space;
		            }
		            
		            // nextSpace is the advance of the following character, used to check whether
		            // this position still leaves room; it is zero at the end of the text.
		            if(m+1 < chars.length){
		            	if(needRotate(String.valueOf(chars[m+1]))){
		            		nextSpace = paint.measureText(chars, m+1, 1); 
		            		nextSpace += lineSpacing;
		            	}else{
		            		nextSpace = space;
		            	}
		            }else{
		            	nextSpace = 0;
		            }
		            
		            if(textDirection == 0)
		            	x = getPaddingLeft() + (col+0.5f)*colSpace;
		            else
		            	x = getWidth() - getPaddingRight() - (col+0.5f)*colSpace;
		            y = top + blank*0.5f;
		            
		            // 当前列放不下则换到下一列
		            if(row > 0 && y+nextSpace/2 > getPaddingTop() + height){
		                break;
		            }
		            
		            // 换行符另起一列
		            if(chars[m] == '\n'){
		            	m++;
						break;
		            }

		            if(needRotate(s)){
		            	canvas.save();
		            	// Translating to the cell center before rotating turns the glyph about its
		            	// own middle; restore undoes both transforms for later characters.
		            	canvas.translate(x, y);
		            	//中心点为坐标中心,旋转
		            	canvas.rotate(90);
		            	canvas.drawText(chars, m, 1, 0, getBaseLineY(0), paint);
		            	canvas.restore();
		            }else{
		            	canvas.drawText(chars, m, 1, x, getBaseLineY(y), paint);
		            }
		            
		            m++;
		            top += blank;
		            row++;
				}
				col++;
			}
		}
	}

	public int getLetterSpacing() {
		return letterSpacing;
	}

	/**
	 * The setters repaint only when the value changes, and they call invalidate but not
	 * requestLayout, so the measured size stays as last computed.
	 */
	public void setLetterSpacing(int letterSpacing) {
		if (this.letterSpacing != letterSpacing) {
			this.letterSpacing = letterSpacing;
			invalidate();
		}
	}

	public int getLineSpacing() {
		return lineSpacing;
	}

	public void setLineSpacing(int lineSpacing) {
		if (this.lineSpacing != lineSpacing) {
			this.lineSpacing = lineSpacing;
			invalidate();
		}
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		if (!TextUtils.equals(this.text, text)) {
			this.text = text;
			invalidate();
		}
	}

	public int getTextColor() {
		return textColor;
	}

	public void setTextColor(int textColor) {
		if (this.textColor != textColor) {
			this.textColor = textColor;
			paint.setColor(textColor);
			invalidate();
		}
	}

	public float getTextScaleX() {
		return textScaleX;
	}

	public void setTextScaleX(float textScaleX) {
		if (this.textScaleX != textScaleX) {
			this.textScaleX = textScaleX;
			paint.setTextScaleX(textScaleX);
			invalidate();
		}
	}

	public void setTypeFace(Typeface typeFace) {
		if (paint.getTypeface() != typeFace) {
			paint.setTypeface(typeFace);
			// Metrics depend on the typeface, so they are refreshed before the next draw.
			fontMetrics = paint.getFontMetrics();
			invalidate();
		}
	}

	public int getTextSize() {
		return textSize;
	}

	public void setTextSize(int textSize) {
		if (this.textSize != textSize) {
			this.textSize = textSize;
			paint.setTextSize(textSize);
			fontMetrics = paint.getFontMetrics();
			invalidate();
		}
	}
	
	public String getNeedRotateReg(){
		return this.needRotateReg;
	}
	
	public void setNeedRotateReg(String needRotateReg){
		if(!TextUtils.equals(this.needRotateReg, needRotateReg)){
			this.needRotateReg = needRotateReg;
			invalidate();
		}
	}

	/**
	 * Returns the baseline that puts the glyph's vertical midpoint at y: with top -40 and bottom
	 * 10, the baseline is y + 15.
	 */
	private float getBaseLineY(float y) {
		return y - fontMetrics.top / 2 - fontMetrics.bottom / 2;
	}

	private int getMeasuredSize(int measureSpec, boolean isWidth) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);

		int padding;
		if (isWidth)
			padding = getPaddingLeft() + getPaddingRight();
		else
			padding = getPaddingTop() + getPaddingBottom();
		
		int result;
		// An exact size is used as given; for height, maxHeight is rounded down to whole rows, so
		// 500 px with a 48 px row gives 10 rows and 480.
		if (mode == MeasureSpec.EXACTLY) {
			result = size - padding;
			if(!isWidth){
				float space = fontMetrics.descent - fontMetrics.ascent + lineSpacing;
			    maxHeight = (int) (((int)(result / space)) * space);
			}
			
		} else {
			if (TextUtils.isEmpty(text)) {
				result = 0;
			} else {
				result = 0;
				// Without a fixed size, each newline-separated line becomes a column whose
				// estimated height is its length times one character width plus lineSpacing.
				String[] tempSplitText = text.split("\n");
				if (!isWidth) {
					int maxSize = 0;
					for (String temp : tempSplitText) {
						// 统计每行文本竖排所需的高度，用来取最大值
						int tmp = (int)((paint.measureText("正") + lineSpacing) * temp.length());
						if (tmp > maxSize) {
							maxSize = tmp;
						}
					}
					result += maxSize;
				} else {
					//看需要多少列才能显示完毕
					int totalCol = tempSplitText.length;
					for (String temp : tempSplitText) {
						// 统计每行文本竖排所需的高度，超出一列则需要额外的列
						int tmp = (int)((paint.measureText("正") + lineSpacing) * temp.length());
						if(maxHeight > 0 && tmp > maxHeight){
							totalCol += tmp/maxHeight;
						}
					}
					
					// Integer division adds one column for each full maxHeight a line exceeds: a
					// 240 px line with maxHeight 100 adds 2, so a single line with 40 px columns
					// gives a width of 40 * (3 + 2) = 200.
					result = (int)(result + (paint.measureText("正") + letterSpacing) * (totalCol+2));
				}
			}
			// Under AT_MOST the estimate is capped by the available space, and maxHeight takes the
			// capped value of whichever axis is being measured.
			if (mode == MeasureSpec.AT_MOST) {
				result = Math.min(result, size - padding);
				maxHeight = result;
			}
		}
				
		return result;
	}
	
	private boolean needRotate(String s){
		// String.matches tests the whole one-character string, and a null or empty pattern
		// disables rotation.
		return !TextUtils.isEmpty(needRotateReg) && s.matches(needRotateReg);
	}
}
