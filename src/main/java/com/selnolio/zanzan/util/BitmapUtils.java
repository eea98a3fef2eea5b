package com.selnolio.zanzan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.selnolio.zanzan.ZZApplication;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap utils
 */
public final class BitmapUtils {
  /**
   * Finds a sample size for decoding a source image file.
   *
   * @param options the options object that has the source image file sizes.
   * @param minSideLength the target size of the shorter side of the image, or -1.
   * @param maxNumOfPixels the maximum number of pixels to decode, or -1.
   * @return the sample size, a power of two up to 8 and a multiple of 8 above,
   * usable as {@link BitmapFactory.Options}.inSampleSize.
   * @see BitmapFactory.Options#inSampleSize
   */
  public static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength,
      int maxNumOfPixels) {
    // e.g. initialSize 5 rounds up to 8, 11 rounds up to 16, and 16 stays 16.
    int initialSize = computeSampleSize(options, minSideLength, maxNumOfPixels);

    int roundedSize;
    if (initialSize <= 8) {
      roundedSize = 1;
      while (roundedSize < initialSize) {
        roundedSize <<= 1;
      }
    } else {
      roundedSize = (initialSize + 7) / 8 * 8;
    }

    return roundedSize;
  }

  public static Bitmap decodeDownsampled(String path) {
    if (path == null) return null;
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The first pass reads only the dimensions, so no pixel memory is allocated.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    // Only the pixel budget applies: 4000x3000 against one million pixels gives sample size 4.
    options.inSampleSize = calculateInSampleSize(options, -1, 1000 * 1000);
    options.inJustDecodeBounds = false;
    try {
      return BitmapFactory.decodeFile(path, options);
    } catch (OutOfMemoryError e) {
      return null;
    }
  }

  public static Bitmap decodeSampledFile(String path, int minSideLength, int maxNumOfPixels) {
    Bitmap retval = null;
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(path);
      // Both decode passes read through this one descriptor.
      FileDescriptor fd = fis.getFD();

      BitmapFactory.Options opts = new BitmapFactory.Options();
      opts.inSampleSize = 1;
      opts.inJustDecodeBounds = true;
      BitmapFactory.decodeFileDescriptor(fd, null, opts);
      // outWidth and outHeight stay -1 when the bounds pass cannot parse the file.
      if (opts.mCancel || opts.outWidth == -1 || opts.outHeight == -1) {
        // can't decode
        return null;
      }

      opts.inSampleSize = BitmapUtils.calculateInSampleSize(opts, minSideLength, maxNumOfPixels);
      opts.inJustDecodeBounds = false;
      opts.inDither = false;
      opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
      retval = BitmapFactory.decodeFileDescriptor(fd, null, opts);
    } catch (IOException e) {
      // unreadable file: return what was decoded so far
    } catch (OutOfMemoryError e) {
      // too large to decode: return what was decoded so far
    } finally {
      // Closes the stream on every path, including the early null return.
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          // ignore
        }
      }
    }

    return retval;
  }

  /**
   * Maps an EXIF orientation to a transform. Unknown values give the identity matrix. In the 90
   * and 270 cases rotation comes before the mirror, and swapping them changes the result.
   */
  private static Matrix orientationMatrix(int orientation) {
    Matrix m = new Matrix();
    switch (orientation) {
      case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
        m.postScale(-1, 1);
        break;
      case ExifInterface.ORIENTATION_ROTATE_180:
        m.postRotate(180);
        break;
      case ExifInterface.ORIENTATION_FLIP_VERTICAL:
        m.postRotate(180);
        m.postScale(-1, 1);
        break;
      case ExifInterface.ORIENTATION_TRANSPOSE:
        m.postRotate(90);
        m.postScale(-1, 1);
        break;
      case ExifInterface.ORIENTATION_ROTATE_90:
        m.postRotate(90);
        break;
      case ExifInterface.ORIENTATION_TRANSVERSE:
        m.postRotate(270);
        m.postScale(-1, 1);
        break;
      case ExifInterface.ORIENTATION_ROTATE_270:
        m.postRotate(270);
        break;
      case ExifInterface.ORIENTATION_NORMAL:
      case ExifInterface.ORIENTATION_UNDEFINED:
      default:
        // noop
    }
    return m;
  }

  /**
   * Compresses a bitmap by lowering its quality and saves it to a temp file
   *
   * @param bitmap the bitmap to compress
   * @param maxKb the max size of the bitmap after compression. In kilo byte.
   * @return the path of the temp file, or null if it could not be created
   */
  public static String compressBitmap(Bitmap bitmap, int maxKb) {
    int quality = 100;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

    // Size is compared in whole kilobytes, so 1500 bytes counts as 1. The loop stops at the limit
    // or once quality reaches 10.
    while (baos.toByteArray().length / 1024 > maxKb && quality > 10) {
      baos.reset();
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
      quality -= 5;
    }

    String result = saveToTempFile(bitmap, quality);

    // The caller's bitmap is recycled here and must not be used afterwards.
    bitmap.recycle();

    return result;
  }

  public static String compressImageFile(String filePath, int maxKb) {
    // Decoded within decodeDownsampled's pixel budget; null when the file can't be decoded.
    Bitmap compressedBitmap = decodeDownsampled(filePath);
    if (compressedBitmap == null) {
      return null;
    }
    int quality = 100;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    compressedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

    while (baos.toByteArray().length / 1024 > maxKb && quality > 10) {
      baos.reset();
      compressedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
      quality -= 5;
    }

    String result = saveToTempFile(compressedBitmap, quality);

    compressedBitmap.recycle();
    return result;
  }

  /**
   * Exceptions are printed, not rethrown, and the stream is closed on every path.
   */
  public static void writeJpeg(File f, Bitmap bmp, int quality) {
    FileOutputStream os = null;
    try {
      os = new FileOutputStream(f);
      bmp.compress(Bitmap.CompressFormat.JPEG, quality, os);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } finally {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private static int computeSampleSize(BitmapFactory.Options options, int minSideLength,
      int maxNumOfPixels) {
    double w = options.outWidth;
    double h = options.outHeight;

    // lowerBound is the smallest factor that keeps w*h/size² at or under maxNumOfPixels. 150 is
    // the cap when no side length is given.
    int lowerBound = (maxNumOfPixels == -1) ? 1
        : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
    // upperBound is the largest factor that keeps the shorter side at or above minSideLength, e.g.
    // 4000x3000 with 600 gives 5.
    int upperBound = (minSideLength == -1) ? 150
        : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

    // The pixel budget wins when both limits cannot be met together.
    if (upperBound < lowerBound) {
      // return the larger one when there is no overlapping zone.
      return lowerBound;
    }

    if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
      return 1;
    } else if (minSideLength == -1) {
      return lowerBound;
    } else {
      // With a side length given, the larger factor upperBound is used.
      return upperBound;
    }
  }

  public static Matrix getRotationMatrix(String imagePath) {
    return orientationMatrix(readExifOrientation(imagePath));
  }

  public static String saveToTempFile(Bitmap bitmap, int quality) {
    String resultPath = null;
    if (bitmap == null) {
      return null;
    }
    try {
      // This may be null when external storage is unavailable, and createTempFile then uses the
      // system temp directory.
      File storagePath = ZZApplication.getInstance().getExternalCacheDir();
      // Each call creates a new, uniquely named file. Nothing here deletes it.
      File resultFile = File.createTempFile("ZZ_TEMP_FILE_", ".jpg", storagePath);

      writeJpeg(resultFile, bitmap, quality);
      resultPath = resultFile.getAbsolutePath();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return resultPath;
  }

  public static String compressRotatedFile(String filePath, int minSideLength) {
    // pixel budget of twice the square of the side length
    int maxNumOfPixels = minSideLength * minSideLength * 2;
    // For minSideLength 600 the pixel budget is 720,000.
    String compressedPath = null;
    BufferedOutputStream ous = null;
    try {
      // Decode bitmap with inSampleSize set
      Bitmap bitmap = decodeSampledFile(filePath, minSideLength, maxNumOfPixels);
      // Orientation is read from the source file's EXIF, since the decoded bitmap carries none.
      Matrix m = getRotationMatrix(filePath);
      // A failed decode leaves bitmap null. The resulting exception is caught and null is
      // returned.
      Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
      File compressedFile = CommonUtils.createTempImageFile();
      ous = new BufferedOutputStream(new FileOutputStream(compressedFile));
      result.compress(Bitmap.CompressFormat.JPEG, 100, ous);
      ous.flush();
      ous.close();
      result.recycle();
      compressedPath = compressedFile.getAbsolutePath();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (ous != null) {
        try {
          ous.close();
        } catch (IOException e) {
          // ignore
        }
      }
    }

    return compressedPath;
  }

  public static Bitmap decodeThumbnail(String imagePath) {
    // Stays within a 360,000-pixel budget, keeping the shorter side at 180 or more when the budget
    // allows.
    return decodeSampledFile(imagePath, 180, 600 * 600);
  }

  public static Bitmap decodePreview(String imagePath) {
    // Stays within one million pixels, keeping the shorter side at 600 or more when the budget
    // allows.
    return decodeSampledFile(imagePath, 600, 1000 * 1000);
  }

  private static int readExifOrientation(String path) {
    try {
      ExifInterface exif = new ExifInterface(path);

      // A missing tag gives 0, the same as a failed read, and maps to no transform.
      return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
    } catch (Exception e) {
      // orientation unknown
    }
    return 0;
  }
}
