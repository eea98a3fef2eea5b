/*
 * Stateless static helpers grouped by use: the stored device id, MD5 hashing, input checks,
 * toasts, soft keyboard and dialog placement, birthday and relative-time text, temp files, bitmap
 * sampling, uri-to-path lookup, small file reads and writes, and a map-to-JSON round trip. Most
 * helpers catch their failures and return "", null or an empty result, logging under TAG where
 * useful. The birthday helpers share parseBirthday, and the file readers share readStream and
 * closeQuietly.
 */
package com.selnolio.zanzan.util;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selnolio.zanzan.UserPrefs;
import com.selnolio.zanzan.ZZApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: device id, hashing, toasts, keyboard, dates, files and
 * sizes.
 */
public class CommonUtils {

    private static final String TAG = "CommonUtils";

    /**
     * matches() needs the whole text to fit, so a leading +86 or inner spaces make it fail.
     */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1\\d{10}$");
    private static final Pattern NUMERIC_PATTERN = Pattern.compile("^\\d+$");

    /**
     * ZODIAC_START_DAYS[m] is the day of month m (0 = January) on which ZODIAC_SIGNS[m + 1]
     * begins; earlier days of that month belong to ZODIAC_SIGNS[m].
     */
    private static final String[] ZODIAC_SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座",
            "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /**
     * Twelve start days for thirteen signs: the extra last sign lets late December map past the
     * end of the months.
     */
    private static final int[] ZODIAC_START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private CommonUtils() {
    }

    /**
     * The device id kept in prefs DEVICE_UUID. A new random UUID is made and stored when none is
     * there, so it changes after the user prefs are cleared.
     */
    public static String getOrCreateUuid() {
        UserPrefs prefs = UserPrefs.getInstance(ZZApplication.getInstance());
        String uuid = prefs.getDeviceUuid();
        // An empty stored value counts as missing too, so it is replaced.
        if (uuid == null || uuid.length() == 0) {
            uuid = UUID.randomUUID().toString();
            prefs.setDeviceUuid(uuid);
        }
        return uuid;
    }

    /**
     * Lowercase hex MD5 of the UTF-8 bytes of text.
     */
    public static String md5Hex(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // UTF-8 makes the hash the same on every device for the same text.
            byte[] hash = digest.digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // The & 0xf masks undo sign extension: byte 0xAB is -85, -85 >> 4 is -6, and -6 &
                // 0xf is 10, giving 'a'; then 0xAB & 0xf gives 'b'.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 and UTF-8 are required on every Java platform, so these branches are not
            // expected to run.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True for a remote address starting with http:// or https://; false for null and local
     * paths.
     */
    public static boolean isHttpUrl(String path) {
        if (path == null) {
            return false;
        }
        return path.regionMatches(true, 0, "http://", 0, 7)
                || path.regionMatches(true, 0, "https://", 0, 8);
    }

    /**
     * Eleven digits starting with 1, e.g. "13800138000".
     */
    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE_PATTERN.matcher(text).matches();
    }

    /**
     * One or more digits and nothing else.
     */
    public static boolean isNumericCode(String text) {
        return text != null && NUMERIC_PATTERN.matcher(text).matches();
    }

    /**
     * The SIM's own number without a +86 prefix, or "" when the phone does not tell it.
     */
    public static String getPhoneNumber(ZZApplication application) {
        String number = null;
        try {
            TelephonyManager manager = (TelephonyManager) application
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null) {
                // getLine1Number may return null when the number is not known, and it needs the
                // phone-state permission; without it the SecurityException below is logged and the
                // result is "".
                number = manager.getLine1Number();
            }
        } catch (SecurityException e) {
            Log.w(TAG, "phone number not readable", e);
        }
        if (number == null) {
            return "";
        }
        if (number.startsWith("+86")) {
            // Only the "+86" form is stripped; other country codes stay as returned.
            number = number.substring(3);
        }
        return number;
    }

    public static void showToastText(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToastRes(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    /**
     * Toast in the middle of the screen.
     */
    public static void showStyledToast(Context context, String text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        // Offsets 0, 0 put it exactly at the centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Toast with its own view: white text on a dark rounded box in the middle of the screen.
     */
    public static void showCustomToast(Context context, String text, int duration) {
        TextView view = new TextView(context);
        int padding = dpToPx(context, 16);
        // Vertical padding is half the horizontal: 16 dp at the sides, 8 dp above and below.
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dpToPx(context, 6));
        view.setBackgroundDrawable(background);

        // A Toast made with its constructor needs setView before show, which is why the text view
        // is built first.
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Focuses editText and opens the soft keyboard for it.
     */
    public static void showKeyboard(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it; requestFocus above is what
            // lets the input method attach to this field.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the soft keyboard of editText's window; the focus stays where it is.
     */
    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token comes from editText, so a detached field has no token and nothing
            // is hidden; flag 0 sets no condition on how the keyboard was opened.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Puts the dialog's window at the bottom of the screen at full width. Call after show().
     */
    public static void setDialogBottomFullWidth(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Only width and gravity change; the height and the other attributes already set on the
        // window are kept.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the cast rounds to nearest: 6 dp at density 1.33 is 7.98, becoming 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Parses "yyyy-MM-dd"; null when the text is no such date.
     */
    private static Calendar parseBirthday(String birthday) {
        if (birthday == null || birthday.length() == 0) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Non-lenient parsing rejects out-of-range fields such as month 13 or day 32 instead of
        // rolling them into the next month.
        format.setLenient(false);
        try {
            Date date = format.parse(birthday.trim());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /**
     * Full years from a "yyyy-MM-dd" birthday to today; 0 for an unreadable date and a
     * negative number for a date in the future.
     */
    public static int calculateAge(String birthday) {
        Calendar birth = parseBirthday(birthday);
        if (birth == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        // Years are subtracted first and one is taken off if this year's birthday is still ahead:
        // with a year difference of 24, a birth month of May and today in March, the age is 23.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * Month and day of a "yyyy-MM-dd" birthday, e.g. "3月15日"; "" for an unreadable date.
     */
    public static String getBirthdayText(String birthday) {
        Calendar birth = parseBirthday(birthday);
        if (birth == null) {
            return "";
        }
        // Calendar.MONTH counts from 0, hence the + 1.
        return (birth.get(Calendar.MONTH) + 1) + "月" + birth.get(Calendar.DAY_OF_MONTH) + "日";
    }

    /**
     * Western zodiac sign of a "yyyy-MM-dd" birthday in Chinese, e.g. "双鱼座" for 03-15; "" for
     * an unreadable date.
     */
    public static String getZodiacSign(String birthday) {
        Calendar birth = parseBirthday(birthday);
        if (birth == null) {
            return "";
        }
        int month = birth.get(Calendar.MONTH);
        int day = birth.get(Calendar.DAY_OF_MONTH);
        // 25 December gives month 11 and day 25, which is not below 22, so the sign is
        // ZODIAC_SIGNS[12]; 10 January gives month 0 and a day below 20, so ZODIAC_SIGNS[0].
        return day < ZODIAC_START_DAYS[month] ? ZODIAC_SIGNS[month] : ZODIAC_SIGNS[month + 1];
    }

    /**
     * How long ago a time in Unix seconds was: "刚刚", "5分钟前", "3小时前", "2天前", or the date
     * ("yyyy-MM-dd") from 30 days on.
     */
    public static String formatTimeAgo(long time) {
        // A time in the future gives a negative gap, which also shows as the first text.
        long seconds = System.currentTimeMillis() / 1000 - time;
        if (seconds < 60) {
            return "刚刚";
        }
        // Each unit is the previous one divided with truncation: 90 seconds is 1 minute, and 7199
        // seconds is 119 minutes and so 1 hour.
        long minutes = seconds / 60;
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时前";
        }
        long days = hours / 24;
        if (days < 30) {
            return days + "天前";
        }
        // time * 1000 turns seconds back into the milliseconds Date expects.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time * 1000));
    }

    /**
     * Directory for temporary files: the external cache, or the internal cache when there is no
     * external storage.
     */
    private static File tempDir() {
        Context context = ZZApplication.getInstance();
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir gives null when external storage is not available, hence the
        // fallback.
        return dir != null ? dir : context.getCacheDir();
    }

    /**
     * A new, uniquely named empty file. If it cannot be created, a unique path in the same
     * directory is returned for the caller to write.
     */
    private static File createTempFile(String prefix, String suffix, File dir) {
        try {
            return File.createTempFile(prefix, suffix, dir);
        } catch (IOException e) {
            Log.w(TAG, "temp file not created", e);
            // The nanosecond clock makes the fallback name differ between calls; the file itself
            // is not created here.
            return new File(dir, prefix + System.nanoTime() + suffix);
        }
    }

    /**
     * Target file for a downloaded update package.
     */
    public static File createTempApkFile() {
        return createTempFile("ZZ_APK_", ".apk", tempDir());
    }

    /**
     * Target file for an image downloaded from the image search.
     */
    public static File createTempCacheImageFile() {
        return createTempFile("ZZ_CACHE_", ".jpg", tempDir());
    }

    /**
     * Target file for a compressed or rotated JPEG.
     */
    public static File createTempImageFile() {
        return createTempFile("ZZ_TEMP_FILE_", ".jpg", tempDir());
    }

    /**
     * Target file for the splash picture. It lives in the app's picture directory, not the
     * cache, because later starts show it.
     */
    public static File createTempPictureFile() {
        Context context = ZZApplication.getInstance();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Same null fallback as tempDir, here to the private files directory.
        return createTempFile("ZZ_PICTURE_", ".jpg", dir != null ? dir : context.getFilesDir());
    }

    /**
     * Decodes an image file shrunk by a power of two while both sides stay at least reqSize
     * pixels. Null when the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqSize) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, with no pixels allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size while the halved image would still have both sides at least
        // reqSize: a 4000 by 3000 file with reqSize 800 stops at 2, since 3000 / 4 is 750, and
        // decodes at 2000 by 1500.
        while (options.outWidth / (sampleSize * 2) >= reqSize
                && options.outHeight / (sampleSize * 2) >= reqSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * File path behind a file: or media content: uri; null for a null uri or a row without one.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // content: uris are looked up in the media store's DATA column; any other scheme, such as
        // file:, uses the uri's own path.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the provider has no such column; the finally
                    // still closes the cursor.
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
                return null;
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    private static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        // Bytes are collected first and decoded once at the end, so a multi-byte UTF-8 character
        // split across two 4096-byte reads stays intact.
        return out.toString("UTF-8");
    }

    /**
     * Text of an asset file; "" when it cannot be read.
     */
    public static String readAsset(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            return readStream(in);
        } catch (IOException e) {
            Log.w(TAG, "asset not read: " + fileName, e);
            return "";
        } finally {
            // Runs on every path, including a failed open where in is still null; closeQuietly
            // accepts null.
            closeQuietly(in);
        }
    }

    /**
     * Text of a file in the app's private files directory; null when it does not exist or
     * cannot be read.
     */
    public static String readInternalFile(Context context, String fileName) {
        FileInputStream in = null;
        try {
            in = context.openFileInput(fileName);
            return readStream(in);
        } catch (IOException e) {
            // A missing file raises FileNotFoundException, an IOException, so it also ends here as
            // null.
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Writes text as UTF-8 to a file in the app's private files directory, replacing it. A null
     * text leaves an empty file.
     */
    public static void saveTextToFile(Context context, String fileName, String text) {
        FileOutputStream out = null;
        try {
            // MODE_PRIVATE replaces any earlier content of the file.
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            if (text != null) {
                out.write(text.getBytes("UTF-8"));
            }
        } catch (IOException e) {
            Log.w(TAG, "file not written: " + fileName, e);
        } finally {
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }

    /**
     * The map as a JSON array of {"key":…, "value":…} objects; "[]" for null.
     */
    public static String mapToJsonArray(Map<String, String> map) {
        JSONArray array = new JSONArray();
        if (map != null) {
            try {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    JSONObject item = new JSONObject();
                    item.put("key", entry.getKey());
                    // JSONObject.put with a null value drops the field, so a null map value leaves
                    // an object with only "key".
                    item.put("value", entry.getValue());
                    array.put(item);
                }
            } catch (JSONException e) {
                // An error stops the loop; entries added before it stay in the array.
                Log.w(TAG, "map not converted", e);
            }
        }
        return array.toString();
    }

    /**
     * Reads what mapToJsonArray wrote. Null, empty or malformed text gives an empty map.
     */
    public static Map<String, String> jsonToMap(String json) {
        Map<String, String> map = new HashMap<String, String>();
        if (json == null || json.length() == 0) {
            return map;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // optString with a null default reads a missing "value" back as null, matching
                // what mapToJsonArray writes for a null value; a missing "key" throws.
                map.put(item.getString("key"), item.optString("value", null));
            }
        } catch (JSONException e) {
            // Entries read before a bad item stay in the returned map, and a repeated key keeps
            // its last value.
            Log.w(TAG, "json not read", e);
        }
        return map;
    }
}
