/*
 * Renders a lane-guidance strip in which each lane is described by one character from each of
 * three strings, and those characters together name a lane asset. The assets are scaled to a fixed
 * lane size and drawn side by side over a solid background, with a thin divider between
 * neighbours. Sizes and the divider live in static fields set by initResources, which must run
 * before createLaneBitmap; until then the sizes are zero and the divider is null. release drops
 * the divider, so the next initResources reloads everything.
 */
package app.image;

import app.util.ResUtil;
import app.util.StringUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.tencent.map.navigation.guidance.data.LaneInfo;

public class LaneBitmapFactory {
	private static Bitmap dividerBitmap = null;

	private static int laneWidth = 0;
	private static int laneHeight = 0;
	private static int dividerWidth = 0;
	private static int laneMarginY = 0;
	private static int laneOffsetX = 0;

	public static Bitmap createLaneBitmap(Context context, LaneInfo laneInfo, boolean dayMode) {
		if ((laneInfo == null) || (StringUtil.isEmpty(laneInfo.arrow)) || (StringUtil.isEmpty(laneInfo.flag))
				|| (StringUtil.isEmpty(laneInfo.property))) {
			return null;
		}
		if ((laneInfo.flag.length() == 0) || (laneInfo.property.length() == 0)) {
			return null;
		}
		char[] laneArrowChars = laneInfo.arrow.toCharArray();
		char[] laneFlagChars = laneInfo.flag.toCharArray();
		char[] lanePropertyChars = laneInfo.property.toCharArray();
		Bitmap[] laneBitmaps = loadLaneBitmaps(context, laneArrowChars, laneFlagChars, lanePropertyChars, laneWidth,
				laneHeight, dayMode);
		if ((laneBitmaps != null) && (laneBitmaps.length > 0)) {
			return composeLanes(laneBitmaps, laneWidth, laneHeight, laneOffsetX, dividerBitmap);
		}
		return null;
	}

	public static void initResources(Context context, boolean dayMode) {
		// Runs only while the divider is null, and loads it with the dayMode of that call. The
		// divider is the lane height minus two margins, so an 88 px lane with 12 px margins gives
		// a 64 px divider.
		if (dividerBitmap == null) {
			laneWidth = ResUtil.dpToPx(context, 32.0F);
			laneHeight = ResUtil.dpToPx(context, 44.0F);
			dividerWidth = ResUtil.dpToPx(context, 1.0F);
			laneMarginY = ResUtil.dpToPx(context, 6.0F);
			laneOffsetX = ResUtil.dpToPx(context, 3.0F);
			dividerBitmap = scaleBitmap(ResUtil.loadBitmap(context, "lane", "tnk_lane_dividingline.png", dayMode), dividerWidth, laneHeight - laneMarginY * 2);
		}
	}

	private static Bitmap scaleBitmap(Bitmap sourceBitmap, int targetWidth, int targetHeight) {
		if (sourceBitmap == null) {
			return null;
		}
		int sourceWidth = sourceBitmap.getWidth();
		int sourceHeight = sourceBitmap.getHeight();
		Matrix matrix = new Matrix();
		// Width and height scale independently, so the aspect ratio is not kept; a 10×100 source
		// scaled to 2×64 uses factors 0.2 and 0.64.
		float scaleX = (float) targetWidth / sourceWidth;
		float scaleY = (float) targetHeight / sourceHeight;
		matrix.postScale(scaleX, scaleY);
		return Bitmap.createBitmap(sourceBitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
	}

	public static void release() {
		if (dividerBitmap != null) {
			dividerBitmap.recycle();
			dividerBitmap = null;
		}
	}

	private static Bitmap composeLanes(Bitmap[] laneBitmaps, int laneWidth, int laneHeight, int laneOffsetX,
			Bitmap dividerBitmap) {
		if ((laneBitmaps == null) || (laneBitmaps.length < 1)) {
			return null;
		}
		int laneCount = laneBitmaps.length;
		// A slot is the lane width plus the offset on both sides: with 64 px lanes and 6 px
		// offsets each slot is 76 px, so three lanes make a strip 228 px wide.
		int laneSlotWidth = laneWidth + laneOffsetX * 2;
		int totalWidth = laneSlotWidth * laneCount;
		try {
			Bitmap targetBitmap = Bitmap.createBitmap(totalWidth, laneHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(targetBitmap);
			canvas.drawARGB(255, 45, 124, 246);

			for (int i = 0; i < laneCount; i++) {
				// Dividers sit on the left edge of every slot after the first, lowered by
				// laneMarginY; lane images are inset by laneOffsetX, and a null image leaves its
				// slot as plain background.
				if ((i != 0) && (dividerBitmap != null)) {
					canvas.drawBitmap(dividerBitmap, i * laneSlotWidth, laneMarginY, null);
				}
				if (laneBitmaps[i] != null) {
					canvas.drawBitmap(laneBitmaps[i], i * laneSlotWidth + laneOffsetX, 0.0F, null);
				}
			}
			canvas.save();
			canvas.restore();
			return targetBitmap;
		} catch (OutOfMemoryError localOutOfMemoryError) {
		} catch (Exception localException) {
		}
		return null;
	}

	private static Bitmap[] loadLaneBitmaps(Context context, char[] arrowArray, char[] flagArray,
			char[] propertyArray, int width, int height, boolean dayMode) {
		if ((arrowArray == null) || (flagArray == null) || (propertyArray == null)) {
			return null;
		}
		int laneCount = arrowArray.length;
		// All three strings must have one character per lane; a length mismatch gives null, and no
		// image is built.
		if ((flagArray.length != laneCount) || (propertyArray.length != laneCount)) {
			return null;
		}
		Bitmap[] laneBitmaps = new Bitmap[laneCount];
		for (int i = 0; i < laneCount; i++) {
			char arrowChar = arrowArray[i];
			char flagChar = flagArray[i];
			char propertyChar = propertyArray[i];
			String imageName = laneImageName(arrowChar, flagChar, propertyChar);
			Bitmap rawBitmap = ResUtil.loadBitmap(context, "lane", imageName, dayMode);
			laneBitmaps[i] = scaleBitmap(rawBitmap, width, height);
		}
		return laneBitmaps;
	}

	/**
	 * Arrow '1', flag '0', property '2' gives "tnk_lane_1_0_2.png". Arrow '!' becomes "text" and a
	 * property of '0' is dropped, so '!', '1', '0' gives "tnk_lane_text_1.png"; arrow 'D' ignores
	 * the other two characters.
	 */
	private static String laneImageName(char arrowChar, char flagChar, char propertyChar) {
		if (arrowChar == 'D') {
			return "tnk_lane_D.png";
		}
		String arrowPart = arrowChar == '!' ? "text" : "" + arrowChar;
		if (propertyChar == '0') {
			return "tnk_lane_" + arrowPart + "_" + flagChar + ".png";
		}
		return "tnk_lane_" + arrowPart + "_" + flagChar + "_" + propertyChar + ".png";
	}
}
