/*
 * Draws a horizontal strip of markers, one per RouteCameraInRange entry, with an arrow image at
 * the bottom-left corner. Each entry becomes a fixed-size marker: either a bundled icon chosen
 * from its type, or for types 3 and 4 its speed value drawn over a background icon.
 * createMergedBitmap then lays the markers out from left to right on one canvas.
 */
package app.image;

import app.util.ResUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.tencent.map.navigation.guidance.data.RouteCameraInRange;

import java.util.ArrayList;

public class RouteArrowBuilder {
	public static Bitmap createRouteBitmap(Context context, ArrayList<RouteCameraInRange> ees, boolean dayMode) {
		if ((context == null) || (ees == null) || (ees.size() == 0)) {
			return null;
		}
		int eeSize = ees.size();
		Bitmap[] bitmaps = new Bitmap[eeSize];
		for (int i = 0; i < eeSize; i++) {
			bitmaps[i] = createSegmentBitmap(context, (RouteCameraInRange) ees.get(i), dayMode);
		}
		return createMergedBitmap(context, bitmaps, dayMode);
	}

	private static Bitmap createSegmentBitmap(Context context, RouteCameraInRange ee, boolean dayMode) {
		if ((context == null) || (ee == null)) {
			return null;
		}
		// Unlisted types keep the normal icon; types 3 and 4 set the name to the speed number,
		// which the endsWith("png") test below tells apart from an asset name.
		String name = "marker_watcher_normal.png";
		switch (ee.type) {
		case 9:
			name = "marker_watcher_start.png";
			break;
		case 10:
			name = "marker_watcher_end.png";
			break;
		case 11:
			name = "marker_watcher_start.png";
			break;
		case 12:
			name = "marker_watcher_end.png";
			break;
		case 7:
			name = "marker_watcher_emergenx.png";
			break;
		case 5:
			name = "marker_watcher_bus.png";
			break;
		case 6:
			name = "marker_watcher_single.png";
			break;
		case 8:
			name = "marker_watcher_vehicle.png";
			break;
		case 3:
			name = String.valueOf(ee.speed);
			break;
		case 4:
			name = String.valueOf(ee.speed);
		}
		// Any Throwable while loading or drawing yields null, and the merged strip then skips this
		// marker.
		try {
			int markerWidth = ResUtil.dpToPx(context, 38.6F);
			int markerHeight = ResUtil.dpToPx(context, 38.6F);
			Bitmap markerBmp = null;
			if (name.endsWith("png")) {
				Bitmap src = ResUtil.loadBitmap(context, name, dayMode);
				markerBmp = Bitmap.createScaledBitmap(src, markerWidth, markerHeight, true);
			} else {
				// speed limit: draw the number onto the background marker
				markerBmp = Bitmap.createBitmap(markerWidth, markerHeight, Bitmap.Config.ARGB_8888);
				Canvas tempCanvas = new Canvas(markerBmp);
				Bitmap bg = ResUtil.loadBitmap(context, "marker_electronic_eye_bg.png", dayMode);
				Bitmap bgScaled = Bitmap.createScaledBitmap(bg, markerWidth, markerHeight, true);
				tempCanvas.drawBitmap(bgScaled, 0.0F, 0.0F, null);
				// Numbers of three or more characters, such as "120", use 20 sp text and shorter
				// ones such as "60" use 23 sp, so wider numbers still fit the marker.
				float textSize = name.length() > 2 ? ResUtil.spToPx(context, 20.0F) : ResUtil.spToPx(context, 23.0F);
				Paint textPaint = new Paint(1);
				textPaint.setColor(-16777216);
				textPaint.setTextSize(textSize);
				textPaint.setStyle(Paint.Style.FILL);
				textPaint.setTypeface(Typeface.DEFAULT_BOLD);
				textPaint.setTextAlign(Paint.Align.CENTER);
				textPaint.setAntiAlias(true);
				Paint.FontMetrics fm = textPaint.getFontMetrics();
				// fm.top is negative, so a baseline at half height minus the mean of top and
				// bottom centres the glyph box: for a 77 px marker with top -20 and bottom 5 it is
				// 38.5 + 10 - 2.5 = 46.
				tempCanvas.drawText(name, markerWidth / 2.0F, (int) (markerHeight / 2.0D - fm.top / 2.0D - fm.bottom / 2.0D), textPaint);
				tempCanvas.save();
				tempCanvas.restore();
			}
			return markerBmp;
		} catch (Throwable localThrowable) {
		}
		return null;
	}

	private static Bitmap createMergedBitmap(Context context, Bitmap[] bitmaps, boolean dayMode) {
		if ((context == null) || (bitmaps == null) || (bitmaps.length < 1)) {
			return null;
		}
		int margin = ResUtil.dpToPx(context, 2.2F);
		int singleWidth = ResUtil.dpToPx(context, 38.6F);
		int singleHeight = ResUtil.dpToPx(context, 38.6F);

		int totalCount = bitmaps.length;
		int startX = ResUtil.dpToPx(context, 5.2F);
		int startY = ResUtil.dpToPx(context, 7.3F);

		// Three 77 px markers with startX 10 and a 4 px margin give 10 + 231 + 8 = 249 px; the
		// height adds startY below the markers.
		int totalWidth = startX + singleWidth * totalCount + (totalCount - 1) * margin;
		int totalHeight = startY + singleHeight;
		try {
			Bitmap resultBmp = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
			Canvas tempCanvas = new Canvas(resultBmp);

			Bitmap arrow = ResUtil.loadBitmap(context, "marker_electronic_eye_arrow.png", dayMode);
			int arrowWidth = ResUtil.dpToPx(context, 17.5F);
			int arrowHeight = ResUtil.dpToPx(context, 16.6F);
			Bitmap arrowBmp = Bitmap.createScaledBitmap(arrow, arrowWidth, arrowHeight, true);
			// The arrow is drawn first, bottom-aligned at x 0, so markers starting at startX are
			// drawn over any part of it they overlap.
			tempCanvas.drawBitmap(arrowBmp, 0.0F, totalHeight - arrowHeight, null);

			for (Bitmap icon : bitmaps) {
				if (icon != null) {
					Bitmap scaled = Bitmap.createScaledBitmap(icon, singleWidth, singleHeight, true);
					tempCanvas.drawBitmap(scaled, startX, 0.0f, null);
					// Null markers are skipped without advancing x, so the width reserved for them
					// stays empty at the right end.
					startX += singleWidth + margin;
				}
			}
			tempCanvas.save();
			tempCanvas.restore();
			return resultBmp;
		} catch (OutOfMemoryError localOutOfMemoryError) {
		}
		return null;
	}
}
