/*
 * Builds QR code bitmaps with ZXing and decodes base64 image strings into bitmaps. createQrCode
 * encodes text at high error correction in UTF-8 and trims the blank margin with trimQrMatrix. It
 * paints the bits as black and white pixels, then overlayLogo draws the launcher icon at the
 * center, scaled to a fifth of the code width. createQrCodeAsync moves this kind of work onto a
 * thread pool through BitmapLoader.
 */
package fall.out.app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.app.FOBApplication;
import fall.out.bbb.callback.ImageLoadListener;
import fall.out.bbb.threads.ThreadPools;

import java.util.HashMap;
import java.util.Map;

public final class QrCodeUtils {

    /**
     * 把一个Bitmap 画到 另一个Bitmap的正中间。
     * 场景： 在二维码图中间绘制logo。
     */
    private static Bitmap overlayLogo(Bitmap codeBitmap, Bitmap logoBitmap) {
        // A null code image gives null, while a missing logo returns the code image unchanged.
        // Zero sizes below follow the same split.
        if(codeBitmap == null)return null;
        if (logoBitmap == null) return codeBitmap;

        int codeBitmapWidth = codeBitmap.getWidth();
        int codeBitmapHeight = codeBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmaHeight = logoBitmap.getHeight();
        if (codeBitmapWidth == 0 || codeBitmapHeight == 0) return null;
        if (logoBitmapWidth == 0 || logoBitmaHeight == 0) return codeBitmap;
        // This scale makes the logo one fifth of the code width. Example: a 500 px code and a 200
        // px logo give 100/200 = 0.5. Height uses the same ratio, so the logo keeps its shape.
        float resizeRatio = (1.0f * codeBitmapWidth / 5) / logoBitmapWidth;

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap finalBitmap = Bitmap.createBitmap(codeBitmapWidth, codeBitmapHeight, config);

        try {
            Canvas canvas = new Canvas(finalBitmap);
            canvas.drawBitmap(codeBitmap, 0, 0, null);

            // Scaling about the center means the logo, drawn at the centered offset in unscaled
            // coordinates, stays centered after scaling.
            canvas.scale(resizeRatio, resizeRatio, codeBitmapWidth / 2, codeBitmapHeight / 2);
            canvas.drawBitmap(logoBitmap,
                    (codeBitmapWidth - logoBitmapWidth) / 2,
                    (codeBitmapHeight - logoBitmaHeight) / 2,
                    null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.getStackTrace();
            // Any drawing failure yields null rather than a partly drawn image.
            finalBitmap = null;
        }

        return finalBitmap;
    }
    /**
     * Base64字符串转Bitmap
     *
     * */
    public static final Bitmap decodeBase64Image(String base64Image) {
        // Strips a PNG or JPEG data-URL prefix. For other input containing a comma, it keeps only
        // the text between the first comma and any second one. The rest is then decoded.
        try {
            // 步骤1：去除Base64图片前缀
            if (base64Image.startsWith("data:image/png;base64,")) {
                // 标准Base64图片格式，移除前缀
                base64Image = base64Image.replace("data:image/png;base64,", "");
                String logMsg = "Base64图片截取，开头：" + base64Image;
            } else if (base64Image.startsWith("data:image/jpeg;base64,")) {
                base64Image = base64Image.replace("data:image/jpeg;base64,", "");
                String logMsg = "Base64图片截取，开头：" + base64Image;
            } else if (base64Image.contains(",")) {
                // 非常规前缀，按逗号分割取后半部分（兜底逻辑）
                String[] parts = base64Image.split(",");
                if (parts.length > 1) {
                    base64Image = parts[1];
                    String logMsg = "Base64图片截取，逗号：" + base64Image;
                }
            }

            // 步骤2：解码Base64
            byte[] imageBytes = Base64Util.decodeBase64(base64Image);

            // 步骤3：转换为Bitmap
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        } catch (Exception e) {
            // A null input or a decoding failure returns null. BitmapFactory also returns null for
            // bytes that are not an image.
            String logMsg = "Base64图片转换失败：" + base64Image;
            return null;
        }
    }
    /**
     * 根据输入的字符串描述.创建一个二维码图片并返回.
     * 偏移和尺寸裁剪后的矩阵,矩阵其实是处理过的.
     * 背景必须是白色底色.相机在识别黑白分明的扫二维码的时候有更好的效果.
     */
    public static final Bitmap createQrCode(String url, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Level H lets a QR code survive about 30% damage, which leaves room for the logo
            // covering its center.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");

            // 计算用户给定的 图片尺寸能容纳下多大尺寸的二维码. 让后自己动手裁剪.
            // 使用QR-code图形码格式.
            BitMatrix matrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);

            // The bitmap takes the trimmed size, so it can be smaller than the requested width and
            // height.
            matrix = trimQrMatrix(matrix);
            int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
            int _matrixHeight = matrix.getHeight();
            int _matrixWidth = matrix.getWidth();
            for (int y = 0; y < _matrixHeight; y++) {
                for (int x = 0; x < _matrixWidth; x++) {
                    if (matrix.get(x, y)) {
                        // Row-major index: pixel (x, y) sits at y * width + x. Set bits become
                        // opaque black and clear bits opaque white.
                        pixels[y * _matrixWidth + x] = 0xff000000;
                    } else {
                        pixels[y * _matrixWidth + x] = 0xffffffff;
                    }
                }
            }

            // 生成图片.
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap finalBitmap = Bitmap.createBitmap(_matrixWidth, _matrixHeight, config);
            finalBitmap.setPixels(pixels, 0, _matrixWidth, 0, 0, _matrixWidth, _matrixHeight);

            Bitmap logoBitmap = BitmapFactory.decodeResource(FOBApplication.getInstance().getResources(), R.drawable.ic_launcher);
            return overlayLogo(finalBitmap, logoBitmap);
        } catch (WriterException e) {
            // Encoding failures, such as content too long for a QR code, return null.
            return null;
        }
    }

    /**
     * 在线程池中异步生成二维码
     * */
    public static void createQrCodeAsync(Activity context, String url, ImageLoadListener listener) {
        // Runs BitmapLoader with the activity, url and listener on the large pool, so this call
        // returns at once.
        ThreadPools.getLargePool().execute(new BitmapLoader(context, url, listener));
    }

    /**
     * 由于MultiFormatWriter生成的矩阵是包含留白的.
     * 我们将此留白进行裁剪, 这样我们的二维码尺寸就刚刚好了.
     *
     * @param original 原始生成得到的带有一定留白的矩阵.
     * @return 返回裁剪后的矩阵.
     */
    private static BitMatrix trimQrMatrix(BitMatrix original) {
        // getEnclosingRectangle gives the left, top, width and height of the set bits. The copy
        // starts at that left and top corner.
        int[] matrixRange = original.getEnclosingRectangle();//获取点阵的左上角及宽高数据
        int newWidth = matrixRange[2] + 1;
        int newHeight = matrixRange[3] + 1;
        // 创建出一个新的矩阵.
        BitMatrix finalMatrix = new BitMatrix(newWidth, newHeight);
        finalMatrix.clear();
        for (int newX = 0; newX < newWidth; newX++) {
            for (int newY = 0; newY < newHeight; newY++) {
                // Each set bit is copied shifted by left and top, so the top-left corner of the
                // code lands at (0, 0) in the new matrix.
                if (original.get(matrixRange[0] + newX, matrixRange[1] + newY)) {
                    finalMatrix.set(newX, newY);
                }
            }
        }

        return finalMatrix;
    }
}
