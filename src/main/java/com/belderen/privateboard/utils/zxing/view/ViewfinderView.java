package com.belderen.privateboard.utils.zxing.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.belderen.privateboard.R;
import com.belderen.privateboard.utils.zxing.camera.ScanFrameManager;

import java.util.Collection;
import java.util.HashSet;

public final class ViewfinderView extends View {

	/**
	 * Top edge of the scan line in canvas pixels. It is static, so every instance shares it and it
	 * outlives the view. Zero means not yet seeded, and onDraw then copies the framing rect's top
	 * into it.
	 */
	public static int scanLineY = 0;
	/**
	 * Lowest top position at which the scan line may be drawn; onDraw seeds it from the framing
	 * rect's bottom, and drawScanLine wraps back once scanLineY passes it.
	 */
	public static int scanLineLimit = 0;
	private static final long ANIMATION_DELAY = 10;
	
	private final int gradientColor;
	private final int cornerColor;
	private final int frameColor;
	private final int resultPointColor;
	private final int maskColor;
	private final int resultMaskColor;
	private final int labelColor;
	private final String labelText;
	private final float labelTextSize;
	

	private final Paint paint;
	private Bitmap resultBitmap;
	private int scanCounter;
	/**
	 * Points reported since the last drawn frame; onDraw swaps in a fresh set rather than clearing
	 * this one, because the old set lives on as lastResultPoints.
	 */
	private Collection<ResultPoint> possibleResultPoints;
	/**
	 * Points drawn large in the previous frame, which are redrawn small and half transparent in
	 * the next; null when that frame had none.
	 */
	private Collection<ResultPoint> lastResultPoints;

	// This constructor is used when the class is built from an XML resource.
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Attributes are read by fixed position, so the indices 0 to 8 must match the order of
		// attributes in the ViewfinderView styleable. A missing attribute falls back to the given
		// default, except labelText, which has no default and stays null.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
		gradientColor = ta.getColor(1, 0x0000FF00);
		cornerColor = ta.getColor(0, 0x0000FF00);
		frameColor = ta.getColor(2, 0x00FFFFFF);
		resultPointColor = ta.getColor(4, 0xC0FFFF00);
		maskColor = ta.getColor(3, 0x60000000);
		resultMaskColor = ta.getColor(5, 0xB0000000);
		labelColor = ta.getColor(6, 0x90FFFFFF);
		labelText = ta.getString(7);
		labelTextSize = ta.getDimension(8, 36f);

		
		// One Paint serves every draw helper. Each helper sets its own color first, and setColor
		// also resets alpha, so only the shader needs explicit clearing.
		paint = new Paint();
		paint.setAntiAlias(true);
		scanCounter = 0;
		possibleResultPoints = new HashSet<ResultPoint>(5);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Without a framing rect nothing is drawn and no further redraw is scheduled, so the
		// animation only starts on a later invalidate.
		Rect scanRect = ScanFrameManager.getInstance().getFramingRect();
		if (scanRect == null) {
			return;
		}
		
		// The values are seeded only while one of them is zero; afterwards both keep their values
		// across frames. With a rect whose top is 300 and bottom is 800, scanLineY starts at 300
		// and the limit is 800.
		if (scanLineY == 0 || scanLineLimit == 0) {
			scanLineY = scanRect.top;
			scanLineLimit = scanRect.bottom;
		}
		
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		
		// Draw the exterior (i.e. outside the framing rect) darkened.
		drawMask(canvas, scanRect, width, height);
		
		// A set result bitmap freezes the overlay: this branch schedules no new redraw, and
		// drawMask picks resultMaskColor instead of maskColor. The bitmap is drawn unscaled at the
		// rect's top-left.
		if (resultBitmap != null) {
			// Draw the opaque result bitmap over the scanning rectangle
			paint.setAlpha(0xFF);
			canvas.drawBitmap(resultBitmap, scanRect.left, scanRect.top, paint);
		} else {
			drawFrame(canvas, scanRect);
			drawCorners(canvas, scanRect);
			drawLabel(canvas, scanRect);
			drawScanLine(canvas, scanRect);
			
			// Both collections are read into locals first because the fields are replaced below:
			// the current batch becomes next frame's lastResultPoints, and later points go to the
			// new set.
			Collection<ResultPoint> currentPossible = possibleResultPoints;
			Collection<ResultPoint> currentLast = lastResultPoints;
			// When no new points came this frame, dropping lastResultPoints means the previous
			// batch, still held in currentLast, is drawn small once more below and then
			// disappears.
			if (currentPossible.isEmpty()) {
				lastResultPoints = null;
			} else {
				possibleResultPoints = new HashSet<ResultPoint>(5);
				lastResultPoints = currentPossible;
				paint.setAlpha(0xFF);
				paint.setColor(resultPointColor);
				for (ResultPoint point : currentPossible) {
					// Point coordinates are offsets inside the framing rect, hence the added left
					// and top.
					canvas.drawCircle(scanRect.left + point.getX(), scanRect.top + point.getY(), 6.0f, paint);
				}
			}
			if (currentLast != null) {
				paint.setAlpha(0x7F);
				paint.setColor(resultPointColor);
				for (ResultPoint point : currentLast) {
					canvas.drawCircle(scanRect.left + point.getX(), scanRect.top + point.getY(), 3.0f, paint);
				}
			}
			
			// Request another update at the animation interval, repainting
			// only the framing rect, not the entire viewfinder mask.
			postInvalidateDelayed(ANIMATION_DELAY, scanRect.left, scanRect.top, scanRect.right, scanRect.bottom);
		}
	}

	/**
	 * Centre alignment makes x the middle of the text, so the label is centred over the rect with
	 * its baseline 40 px above the top edge.
	 */
	private void drawLabel(Canvas canvas, Rect scanRect) {
		paint.setColor(labelColor);
		paint.setTextSize(labelTextSize);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(labelText, scanRect.left + scanRect.width() / 2, scanRect.top - 40, paint);
	}

	/**
	 * Each corner is an L made of two filled bars, 8 px thick and 40 px long, laid inside the rect
	 * and overlapping in the 8 by 8 square at the corner.
	 */
	private void drawCorners(Canvas canvas, Rect scanRect) {
		paint.setColor(cornerColor);
		// top-left corner
		canvas.drawRect(scanRect.left, scanRect.top, scanRect.left + CORNER_THICKNESS, scanRect.top + CORNER_LENGTH,
				paint);
		canvas.drawRect(scanRect.left, scanRect.top, scanRect.left + CORNER_LENGTH, scanRect.top + CORNER_THICKNESS,
				paint);
		// top-right corner
		canvas.drawRect(scanRect.right - CORNER_THICKNESS, scanRect.top, scanRect.right, scanRect.top + CORNER_LENGTH,
				paint);
		canvas.drawRect(scanRect.right - CORNER_LENGTH, scanRect.top, scanRect.right, scanRect.top + CORNER_THICKNESS,
				paint);
		// bottom-left corner
		canvas.drawRect(scanRect.left, scanRect.bottom - CORNER_THICKNESS, scanRect.left + CORNER_LENGTH,
				scanRect.bottom, paint);
		canvas.drawRect(scanRect.left, scanRect.bottom - CORNER_LENGTH, scanRect.left + CORNER_THICKNESS,
				scanRect.bottom, paint);
		// bottom-right corner
		canvas.drawRect(scanRect.right - CORNER_THICKNESS, scanRect.bottom - CORNER_LENGTH, scanRect.right,
				scanRect.bottom, paint);
		canvas.drawRect(scanRect.right - CORNER_LENGTH, scanRect.bottom - CORNER_THICKNESS, scanRect.right,
				scanRect.bottom, paint);
	}

	private static final int CORNER_THICKNESS = 8;
	private static final int CORNER_LENGTH = 40;
	/**
	 * Pixels the scan line moves per frame. With top 300 and limit 800, the line is drawn at 300,
	 * 305 and so on up to 800, which is 101 frames, then skipped for one frame while it resets.
	 */
	private static final int SCAN_STEP = 5;

	private static final int FULL_ALPHA = 255;
	private static final int GRADIENT_HEIGHT = 10;

	/**
	 * 透明渐变，颜色比例
	 */
	private static final int[] SCAN_ALPHA_WAVE = { 0x00, 0x40, 0x80, 0xC0, 0xFF, 0xC0, 0x80, 0x40 };

	private void drawScanLine(Canvas canvas, Rect frame) {
		paint.setColor(gradientColor);
		// 多种颜色构造Shader  
        LinearGradient mLinearGradient = new LinearGradient(frame.left, scanLineY,frame.left,scanLineY+GRADIENT_HEIGHT,this.dimColor(gradientColor),this.gradientColor,Shader.TileMode.MIRROR);
        RadialGradient rGradient=new RadialGradient(frame.left+frame.width()/2, scanLineY+5, 360, this.gradientColor, this.dimColor(gradientColor), Shader.TileMode.MIRROR);  
        SweepGradient sGradient=new SweepGradient(frame.left+frame.width()/2, scanLineY+GRADIENT_HEIGHT,this.dimColor(gradientColor), this.gradientColor);
        // 多种效果叠加
        ComposeShader mComposeShader=new ComposeShader(rGradient, mLinearGradient, PorterDuff.Mode.ADD);
        
        // Only the radial gradient becomes the shader. It is centred on the rect's middle, 5 px
        // below the line's top, with radius 360, and runs from gradientColor to its dimmed form,
        // mirrored past the radius.
        paint.setShader(rGradient);

		if(scanLineY <= scanLineLimit){//扫描线未超出扫描框时绘制并下移
			// The oval is inset 20 px from both sides of the rect and spans GRADIENT_HEIGHT px
			// down from scanLineY.
			RectF scanLineRect = new RectF(frame.left + 20, scanLineY, frame.right - 20, scanLineY + GRADIENT_HEIGHT);
			canvas.drawOval(scanLineRect, paint);
			scanLineY = scanLineY + SCAN_STEP;
		} else {
			// No line is drawn on the wrap frame; the next frame starts again at the rect's top.
			scanLineY = frame.top;//绘制完收回到初始状态
		}
		// Removing the shader keeps the result-point circles and the next frame's mask in plain
		// color on the shared Paint.
		paint.setShader(null);

	}
	
	/**
	 * Returns the same RGB with alpha 0x20. OR-ing in 0xFF000000 makes toHexString yield exactly
	 * eight digits, so dropping the first two removes the alpha and the prefix replaces it. For
	 * 0x0000FF00 the steps are ff00ff00, 00ff00 and 2000ff00, giving 0x2000FF00. The leading 2
	 * keeps the parsed value below Integer.MAX_VALUE, so valueOf never overflows.
	 */
	public int dimColor(int color){
		String hex = Integer.toHexString(color | 0xFF000000);
		String s1 = hex.substring(2);
		String s2 = "20" + s1;
		return Integer.valueOf(s2, 16);
	}

	/**
	 * The border is 2 px wide. The right and bottom bars straddle the edge, reaching to right + 1
	 * and bottom + 1, so the rect's edge column and row are covered.
	 */
	private void drawFrame(Canvas canvas, Rect frame) {
		paint.setColor(frameColor);
		// Top
		canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2, paint);
		// Left
		canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1, paint);
		// Right
		canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1, paint);
		// Bottom
		canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1, paint);
	}

	/**
	 * 绘制扫描框外边的部分，边框外边的遮罩背景
	 */
	private void drawMask(Canvas canvas, Rect frame, int width, int height) {
		// Four bands surround the rect: full width above, side strips level with the rect, and
		// full width below.
		paint.setColor(resultBitmap != null ? resultMaskColor : maskColor);
		// 绘制矩形的构造器(left, top, right, bottom, paint)
		canvas.drawRect(0, 0, width, frame.top, paint);// 上面
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);// 左边，+1.f都是为了把扫描框边框绘制上去
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);// 右边
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);// 下边
	}

	/**
	 * Returning to the scanning branch of onDraw restarts the self-scheduling animation after this
	 * invalidate.
	 */
	public void clearResultBitmap() {
		resultBitmap = null;
		invalidate();
	}
	
	/**
	 * The next onDraw paints this bitmap over the rect and stops scheduling redraws until
	 * clearResultBitmap is called.
	 */
	public void setResultBitmap(Bitmap bitmap){
		resultBitmap = bitmap;
		invalidate();
	}

	/**
	 * Adds a possible result point.
	 */
	public void addPossibleResultPoint(ResultPoint point) {
		// Called by ViewfinderResultForwarder as the decoder reports points; they are shown on the
		// next frame and then swapped out by onDraw.
		possibleResultPoints.add(point);
	}
}
