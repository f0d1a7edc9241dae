package com.fenvatec.yuanpinxiaoke.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {
	/**
	 * Draws content as a black-on-white QR code of widthPix x heightPix, with logo (when not null)
	 * at a fifth of the width in the middle, and writes it to filePath as a JPEG. Returns whether
	 * the file was written.
	 */
	public static boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logo, String filePath) {
		if (content == null || "".equals(content)) {
			return false;
		}
		Map<EncodeHintType, Object> hints = new HashMap<>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// The highest error correction keeps the code readable under the logo.
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		hints.put(EncodeHintType.MARGIN, 2);
		FileOutputStream out = null;
		try {
			BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
			int[] pixels = new int[widthPix * heightPix];
			for (int y = 0; y < heightPix; y++) {
				for (int x = 0; x < widthPix; x++) {
					pixels[y * widthPix + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
			if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
				float logoWidth = widthPix / 5f;
				float logoHeight = logoWidth * logo.getHeight() / logo.getWidth();
				float left = (widthPix - logoWidth) / 2;
				float top = (heightPix - logoHeight) / 2;
				new Canvas(bitmap).drawBitmap(logo, null, new RectF(left, top, left + logoWidth, top + logoHeight), null);
			}
			out = new FileOutputStream(filePath);
			return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (WriterException | IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			Utils.closeQuietly(out);
		}
	}
}
