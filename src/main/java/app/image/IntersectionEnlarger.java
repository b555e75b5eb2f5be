/*
 * Builds an enlarged junction image for a route segment by stacking a background chosen from the
 * segment type, a pattern image and an arrow image, all fetched by URL through an ImageCache kept
 * in an "intersection" subfolder. Asking for a segment prefetches the next segment that has image
 * info by registering this object with DownloadManager. onDownloaded hands the bytes back to the
 * cache, to be kept raw or decoded depending on the flag recorded at request time. For type 20000
 * only the pattern is fetched and kept as raw bytes, which getPatternBytes returns.
 */
package app.image;

import app.util.ResUtil;
import app.util.StringUtil;

import app.download.DownloadManager;
import app.download.ImageDownloadListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.tencent.map.ama.data.route.IntersectionInfo;
import com.tencent.map.ama.data.route.RouteItem;
import com.tencent.map.ama.data.route.RouteSegment;
import com.tencent.navi.surport.logutil.TLog;

import java.util.ArrayList;

public class IntersectionEnlarger implements ImageDownloadListener {
	private ImageCache imageCache;

	private Context mContext;

	public IntersectionEnlarger(String cacheRootPath, Context context) {
		// 52428800 is 50 × 1024 × 1024, a 50 MiB disk limit; each memory cache receives a limit of
		// 4.
		this.imageCache = new ImageCache(cacheRootPath + "/intersection", 4, 52428800L);
		this.mContext = context;
	}

	private synchronized Bitmap getCachedBitmap(String key) {
		if (StringUtil.isEmpty(key))
			return null;
		return this.imageCache.getCachedBitmap(key);
	}

	/**
	 * Only the first image of the segment's intersection info is used; a bad index, a missing
	 * segment or info, or an empty image list gives null.
	 */
	private IntersectionInfo.Image getSegmentInfo(RouteItem route, int index) {
		if ((route == null) || (route.segments == null) || (index < 0) || (index >= route.segments.size()))
			return null;
		RouteSegment segment = (RouteSegment) route.segments.get(index);
		if (segment == null)
			return null;
		IntersectionInfo segmentInfo = segment.intersectionInfo;
		if (segmentInfo == null)
			return null;
		ArrayList<IntersectionInfo.Image> list = segmentInfo.images;
		if (list.isEmpty()) {
			return null;
		}
		return list.get(0);
	}

	private static void recycleBitmap(Bitmap bmp) {
		if ((bmp != null) && (!bmp.isRecycled()))
			bmp.recycle();
	}

	public Bitmap createEnlargedBitmap(RouteItem route, int segmentIndex, boolean nightMode) {
		if (segmentIndex < 0)
			return null;
		IntersectionInfo.Image segInfo = getSegmentInfo(route, segmentIndex);
		if (segInfo == null)
			return null;
		Bitmap patternBmp = getCachedBitmap(segInfo.pattern);
		Bitmap arrowBmp = getCachedBitmap(segInfo.arrow);
		// Only the next segment with image info is requested here; this segment's images must
		// already be in memory from an earlier prefetch.
		prefetchSegment(route, segmentIndex + 1);
		// mergeBitmaps recycles its inputs, which can be the very objects the memory cache holds,
		// so a recycled hit is reloaded from the disk copy before use.
		if ((patternBmp != null) && (patternBmp.isRecycled())) {
			patternBmp = this.imageCache.loadBitmapFromDisk(segInfo.pattern);
		}
		if ((arrowBmp != null) && (arrowBmp.isRecycled())) {
			arrowBmp = this.imageCache.loadBitmapFromDisk(segInfo.arrow);
		}
		if ((patternBmp == null) || (arrowBmp == null)) {
			return null;
		}
		RouteSegment segment = (RouteSegment) route.segments.get(segmentIndex);
		IntersectionInfo segmentInfo = segment.intersectionInfo;
		int w = patternBmp.getWidth();
		int h = patternBmp.getHeight();
		// All layers are drawn at the origin on a canvas the size of the pattern: background, then
		// pattern, then arrow; without a background the arrow goes straight over the pattern.
		Bitmap baseBmp = loadTypeBitmap(segInfo.type, nightMode, w, h);
		if (baseBmp == null) {
			baseBmp = mergeBitmaps(patternBmp, arrowBmp, w, h);
		} else {
			baseBmp = mergeBitmaps(baseBmp, patternBmp, w, h);
			baseBmp = mergeBitmaps(baseBmp, arrowBmp, w, h);
		}
		return baseBmp;
	}

	public void prefetchSegment(RouteItem route, int fromIndex) {
		if ((route == null) || (route.segments == null))
			return;
		// Returns after the first segment with image info, so each call requests at most one
		// segment.
		for (int i = fromIndex; i < route.segments.size(); i++) {
			IntersectionInfo.Image segInfo = getSegmentInfo(route, i);
			if (segInfo != null) {
				requestImageDownload(segInfo);
				return;
			}
		}
	}

	public boolean isSpecialSegment(RouteItem route, int segmentIndex) {
		if (segmentIndex < 0)
			return false;
		IntersectionInfo.Image segInfo = getSegmentInfo(route, segmentIndex);
		if (segInfo == null) {
			return false;
		}
		return segInfo.type == 20000;
	}

	public void clear() {
		DownloadManager.getInstance().removeCallback(null, this);
		this.imageCache.clearCaches();
	}

	@Override
	public void onFail(String url) {
		TLog.e("navisdk_intersectionenlarger", 2, "download fail: " + url);
	}

	@Override
	public void onDownloaded(String url, byte[] data) {
		if (data == null)
			return;
		// Cuts the URL at the "?type=hwebp" marker so the key matches the one used by putType and
		// the caches; ".../a.png?type=hwebp" becomes ".../a.png".
		if (url.contains("?type=hwebp")) {
			url = url.substring(0, url.indexOf("?type=hwebp"));
		}
		this.imageCache.putData(url, data, this.imageCache.getType(url));
	}

	@Override
	public void onCancel(String url) {
	}

	public byte[] getPatternBytes(RouteItem route, int segmentIndex, boolean nightMode) {
		if (segmentIndex < 0)
			return null;
		prefetchSegment(route, segmentIndex + 1);
		IntersectionInfo.Image segInfo = getSegmentInfo(route, segmentIndex);
		if (segInfo == null)
			return null;
		return this.imageCache.getBytes(segInfo.pattern);
	}

	@SuppressWarnings("deprecation")
	private Bitmap createColorBitmap(String color, int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
		b.eraseColor(Color.parseColor(color));
		return b;
	}

	/**
	 * Types 11–13 and 14–20 pick a bundled day or night asset, and 130101–130201 a solid fill of
	 * the pattern size; any other type logs and returns null, and then only pattern and arrow are
	 * merged.
	 */
	private Bitmap loadTypeBitmap(int type, boolean nightMode, int patternWidth, int patternHeight) {
		Bitmap typeBmp = null;
		if ((type >= 11) && (type <= 13)) {
			if (nightMode)
				typeBmp = ResUtil.loadBitmap(this.mContext, "evo_realistic_night.png", true);
			else
				typeBmp = ResUtil.loadBitmap(this.mContext, "evo_realistic_day.png", true);
		} else if ((type >= 14) && (type <= 20)) {
			if (nightMode)
				typeBmp = ResUtil.loadBitmap(this.mContext, "evo_pattern_night.png", true);
			else
				typeBmp = ResUtil.loadBitmap(this.mContext, "evo_pattern_day.png", true);
		} else if ((type >= 130101) && (type <= 130201)) {
			if (nightMode)
				typeBmp = createColorBitmap("#666e81", patternWidth, patternHeight);
			else
				typeBmp = createColorBitmap("#dddddd", patternWidth, patternHeight);
		} else
			TLog.e("navisdk_intersectionenlarger", 1, "underground type : " + type);
		return typeBmp;
	}

	private synchronized void requestImageDownload(IntersectionInfo.Image segInfo) {
		if (segInfo.type == 20000) {
			if (this.imageCache.getBytes(segInfo.pattern) == null) {
				this.imageCache.putType(segInfo.pattern, Boolean.valueOf(true));
				DownloadManager.getInstance().addCallback(segInfo.pattern, this);
			}
		} else {
			String[] urls = { segInfo.pattern, segInfo.arrow };
			for (String url : urls) {
				if (StringUtil.isEmpty(url))
					continue;
				if (this.imageCache.get(url) == null) {
					// The false flag is written under the pattern URL in both iterations; an arrow
					// URL with no entry also reads as false in getType.
					this.imageCache.putType(segInfo.pattern, Boolean.valueOf(false));
					DownloadManager.getInstance().addCallback(url, this);
				}
			}
		}
	}

	@SuppressWarnings("deprecation")
	private static Bitmap mergeBitmaps(Bitmap bottom, Bitmap top, int w, int h) {
		if ((bottom == null) || (top == null)) {
			return null;
		}
		Bitmap result = null;
		Canvas cv = null;
		try {
			result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
			cv = new Canvas(result);
			cv.drawBitmap(bottom, 0.0F, 0.0F, null);
			cv.drawBitmap(top, 0.0F, 0.0F, null);
			cv.save();
			cv.restore();
			recycleBitmap(bottom);
			recycleBitmap(top);
		} catch (OutOfMemoryError e) {
			TLog.e("navisdk", 2, "mergePics Exception", e);
			return null;
		}
		return result;
	}
}
