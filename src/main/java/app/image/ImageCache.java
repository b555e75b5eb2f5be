/*
 * Caches downloaded images under their URL in three bounded memory maps and a disk cache: decoded
 * bitmaps, raw byte arrays, and a per-URL flag saying whether the data is kept as raw bytes.
 * putData either stores the bytes as they are or decodes them to a bitmap, and writes the same
 * bytes to disk under a name derived from the URL. get and getBytes look in memory first and fall
 * back to reading that disk file. Every public method other than the constructor is synchronized
 * on the instance.
 */
package app.image;

import app.cache.LruMemoryCache;
import app.util.DiskCache;
import app.util.FlagUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.tencent.map.commonlib.CommonLibJni;
import com.tencent.navi.surport.logutil.TLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class ImageCache {
	private LruMemoryCache<String, Bitmap> bitmapCache;
	private LruMemoryCache<String, byte[]> bytesCache;
	private LruMemoryCache<String, Boolean> typeCache;
	private DiskCache diskCache;

	/**
	 * Each memory cache gets the same maxMemSize limit; the disk cache lives in cacheDir and is
	 * bounded by maxDiskSize.
	 */
	public ImageCache(String cacheDir, int maxMemSize, long maxDiskSize) {
		this.bitmapCache = new LruMemoryCache(maxMemSize);
		this.bytesCache = new LruMemoryCache(maxMemSize);
		this.typeCache = new LruMemoryCache(maxMemSize);
		this.diskCache = new DiskCache(cacheDir, maxDiskSize);
	}

	/**
	 * Keeps the last path component up to its first dot and appends the MD5 of the whole URL, so
	 * different URLs ending in the same file name map to different files. For
	 * ".../img/abc.png?v=2" the result is "abc_" plus 32 hex digits plus ".dat"; a URL with no
	 * slash uses the whole string, and null, empty or failing input gives null.
	 */
	private String toCacheFileName(String url) {
		if ((url == null) || (url.isEmpty())) {
			return null;
		}
		try {
			String name = url.substring(url.lastIndexOf('/') + 1);
			int dotIndex = name.indexOf(".");
			if (dotIndex >= 0) {
				name = name.substring(0, dotIndex);
			}
			return name + "_" + md5Hex(url) + ".dat";
		} catch (Exception e) {
			return null;
		}
	}

	private static String md5Hex(String s) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			sb.append(String.format("%02x", b & 0xFF));
		}
		return sb.toString();
	}

	/**
	 * Reads the whole disk entry into memory in 1 KB chunks and closes the stream in every case; a
	 * missing name, a missing entry or a read error gives null.
	 */
	private byte[] readDiskBytes(String url) {
		String cacheName = toCacheFileName(url);
		if (cacheName == null) {
			return null;
		}
		InputStream is = this.diskCache.getInputStream(cacheName);
		if (is == null) {
			return null;
		}
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			while ((len = is.read(buf)) != -1) {
				baos.write(buf, 0, len);
			}
			return baos.toByteArray();
		} catch (Exception e) {
			TLog.e("ImageCache", 1, e, new Object[0]);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				TLog.e("ImageCache", 1, e, new Object[0]);
			}
		}
		return null;
	}

	// data starting with 'A' is encrypted
	private boolean isEncryptedData(byte[] data) {
		return (data[0] & 0xFF) == 65;
	}

	// data starting with 'A' or 'R' is decoded as webp
	private boolean isWebpData(byte[] data) {
		return ((data[0] & 0xFF) == 65) || ((data[0] & 0xFF) == 82);
	}

	public synchronized void putType(String url, Boolean isWebp) {
		this.typeCache.put(url, isWebp);
	}

	/**
	 * Decodes the disk copy and stores it in the bitmap cache so the next lookup hits memory;
	 * unlike the public methods it is not synchronized.
	 */
	Bitmap loadBitmapFromDisk(String url) {
		try {
			byte[] data = readDiskBytes(url);
			if ((data == null) || (data.length == 0)) {
				return null;
			}
			Bitmap bmp;
			// On platforms older than API 17, data whose first byte marks it as webp goes through
			// libwebp; everything else goes through BitmapFactory.
			if ((isWebpData(data)) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)) {
				int[] width = { 0 };
				int[] height = { 0 };
				byte[] rgba = com.google.webp.libwebp.WebPDecodeARGB(data, data.length, width, height);
				if ((rgba == null) || (rgba.length == 0)) {
					return null;
				}
				// libwebp yields four bytes per pixel in A, R, G, B order, and ByteBuffer reads
				// big-endian, so each int becomes 0xAARRGGBB as Bitmap.createBitmap expects; a
				// 10×10 image gives 400 bytes and 100 ints.
				int[] pixels = new int[rgba.length / 4];
				ByteBuffer.wrap(rgba).asIntBuffer().get(pixels);
				bmp = Bitmap.createBitmap(pixels, width[0], height[0], Bitmap.Config.ARGB_4444);
			} else {
				bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
			}
			if (bmp != null) {
				this.bitmapCache.put(url, bmp);
			}
			return bmp;
		} catch (Exception e) {
			TLog.e("ImageCache", 1, e, new Object[0]);
		}
		return null;
	}

	public synchronized Bitmap getCachedBitmap(String key) {
		if (key == null) {
			return null;
		}
		try {
			return (Bitmap) this.bitmapCache.get(key);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Only the raw-bytes map is checked before disk, and unlike get this path is not gated by
	 * FlagUtil.
	 */
	public synchronized byte[] getBytes(String url) {
		byte[] result = getCachedBytes(url);
		if (result != null) {
			return result;
		}
		return readDiskBytes(url);
	}

	public synchronized byte[] getCachedBytes(String key) {
		if (key == null) {
			return null;
		}
		try {
			return (byte[]) this.bytesCache.get(key);
		} catch (Exception e) {
		}
		return null;
	}

	public synchronized Bitmap get(String url) {
		if (!FlagUtil.isEnabled()) {
			return null;
		}
		Bitmap bitmap = getCachedBitmap(url);
		if (bitmap != null) {
			return bitmap;
		}
		return loadBitmapFromDisk(url);
	}

	public synchronized boolean getType(String url) {
		boolean isWebp;
		if (this.typeCache.get(url) != null) {
			isWebp = ((Boolean) this.typeCache.get(url)).booleanValue();
		} else {
			isWebp = false;
		}
		return isWebp;
	}

	/**
	 * Type flags and disk files are left in place, so later calls can still reload from disk.
	 */
	public synchronized void clearCaches() {
		this.bitmapCache.clear();
		this.bytesCache.clear();
	}

	public synchronized void putData(String url, byte[] data, boolean isHWebp) {
		if (!FlagUtil.isEnabled()) {
			return;
		}
		if ((data == null) || (data.length == 0)) {
			return;
		}
		String cacheName = toCacheFileName(url);
		if (cacheName == null) {
			return;
		}
		if (isHWebp) {
			this.bytesCache.put(url, data);
			this.diskCache.put(cacheName, data);
			return;
		}
		Bitmap obj = getCachedBitmap(url);
		if (obj != null) {
			return;
		}
		// Both checks read the first byte before CommonLibJni.decryptEnlargeImageData receives the
		// array as both source and destination; the length check above guarantees that byte
		// exists.
		boolean isWebp = isWebpData(data);
		boolean isEncrypted = isEncryptedData(data);
		if (isEncrypted) {
			CommonLibJni.decryptEnlargeImageData(data, data);
		}
		try {
			Bitmap bmp = null;
			if ((isWebp) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)) {
				int[] width = { 0 };
				int[] height = { 0 };
				byte[] rgba = com.google.webp.libwebp.WebPDecodeARGB(data, data.length, width, height);
				if ((rgba == null) || (rgba.length == 0)) {
					return;
				}
				int[] pixels = new int[rgba.length / 4];
				ByteBuffer.wrap(rgba).asIntBuffer().get(pixels);
				bmp = Bitmap.createBitmap(pixels, width[0], height[0], Bitmap.Config.ARGB_4444);
			} else {
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// Inputs over 1,048,576 bytes decode at half width and height, a quarter of the
				// pixels: a 1.5 MB file uses sample size 2, a 900 KB file full size.
				if (data.length > 1048576) {
					opts.inSampleSize = 2;
				} else {
					opts.inSampleSize = 1;
				}
				bmp = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
			}
			// The disk copy is written only after a successful decode, so data that fails to
			// decode is not persisted on this path.
			if (bmp != null) {
				this.bitmapCache.put(url, bmp);
				this.diskCache.put(cacheName, data);
			}
		} catch (Exception ex) {
			TLog.e("ImageCache", 1, ex, new Object[0]);
		}
	}
}
