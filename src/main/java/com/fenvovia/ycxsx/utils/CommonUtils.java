package com.fenvovia.ycxsx.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenvovia.ycxsx.Constant;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.view.IOSLoadingDialog;

import java.io.File;
import java.math.BigDecimal;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;

/**
 * General helpers: empty checks, number and date formatting, the download folders, clipboard,
 * storage sizes, login data and WeChat pay signing.
 */
public class CommonUtils {

    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static long lastClickTime;

    // ------------------------------------------------------------------ empty checks

    /**
     * True for null, an empty string, an empty collection, map or array.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(obj) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    // ------------------------------------------------------------------ numbers

    /**
     * A price or amount with at most two decimals and no trailing zeros: 99.0 gives "99", 8.50
     * gives "8.5", 1.005 gives "1.01".
     */
    public static String double_0(double d) {
        BigDecimal b = new BigDecimal(Double.toString(d)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        if (b.signum() == 0) {
            return "0";
        }
        return b.toPlainString();
    }

    /**
     * One decimal, rounded half up: 1.25 gives "1.3", 3 gives "3.0" (counts in units of ten
     * thousand).
     */
    public static String double_(double d) {
        return new BigDecimal(Double.toString(d)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Two decimals, rounded half up (the amount to pay).
     */
    public static double double_2(double d) {
        return new BigDecimal(Double.toString(d)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Two decimals, rounded down towards negative infinity (BigDecimal.ROUND_FLOOR).
     */
    public static double double_3(double d) {
        return new BigDecimal(Double.toString(d)).setScale(2, BigDecimal.ROUND_FLOOR).doubleValue();
    }

    /**
     * Two decimals, rounded half up (BigDecimal.ROUND_HALF_UP).
     */
    public static double double_4(double d) {
        return new BigDecimal(Double.toString(d)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    // ------------------------------------------------------------------ sizes

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(float spValue) {
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Height of the system navigation bar in pixels, 0 when the platform defines none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    // ------------------------------------------------------------------ dates

    /**
     * A millisecond timestamp in the given format; an empty format means "yyyy-MM-dd HH:mm:ss".
     */
    public static String timeStamp2Date(long millis, String format) {
        if (format == null || format.isEmpty()) {
            format = DEFAULT_DATE_FORMAT;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(millis));
    }

    /**
     * A timestamp given as text (milliseconds, or seconds when it has 10 digits) in the given
     * format; "" when it isn't a number.
     */
    public static String timeStamp2Date(String timestamp, String format) {
        long millis = parseMillis(timestamp);
        if (millis < 0) {
            return "";
        }
        return timeStamp2Date(millis, format);
    }

    /**
     * A timestamp given as text (milliseconds, or seconds when it has 10 digits) as
     * "yyyy-MM-dd HH:mm"; "" when it isn't a number.
     */
    public static String timestamp2Date(String timestamp) {
        return timeStamp2Date(timestamp, "yyyy-MM-dd HH:mm");
    }

    private static long parseMillis(String timestamp) {
        if (isEmpty(timestamp)) {
            return -1;
        }
        try {
            long value = Long.parseLong(timestamp.trim());
            return timestamp.trim().length() == 10 ? value * 1000 : value;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A date relative to today: "今天", "昨天", "MM月dd日" within this year, else "yyyy年MM月dd日".
     */
    public static String formatDateTime(long millis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (sameDay(time, today)) {
            return "今天";
        } else if (sameDay(time, yesterday)) {
            return "昨天";
        } else if (time.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return timeStamp2Date(millis, "MM月dd日");
        }
        return timeStamp2Date(millis, "yyyy年MM月dd日");
    }

    /**
     * A time relative to now: "HH:mm" today, "昨天 HH:mm", "MM-dd HH:mm" within this year, else
     * "yyyy-MM-dd HH:mm".
     */
    public static String formatDateTime2(long millis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        if (sameDay(time, today)) {
            return timeStamp2Date(millis, "HH:mm");
        } else if (sameDay(time, yesterday)) {
            return "昨天 " + timeStamp2Date(millis, "HH:mm");
        } else if (time.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return timeStamp2Date(millis, "MM-dd HH:mm");
        }
        return timeStamp2Date(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * Timestamps (ms, current time of day) of the last days + 1 days, oldest first and today last:
     * getDaysBetwwen(6) gives the 7 days of the past week.
     */
    public static List<Long> getDaysBetwwen(int days) {
        List<Long> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        for (int i = 0; i <= days; i++) {
            list.add(calendar.getTimeInMillis());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private static final String[] MONTHS = {"Jan.", "Feb.", "Mar.", "Apr.", "May", "Jun.",
            "Jul.", "Aug.", "Sept.", "Oct.", "Nov.", "Dec."};

    /**
     * The English short name of month 1 to 12, e.g. 9 gives "Sept."; "" outside that range.
     */
    public static String getMonth(int month) {
        if (month < 1 || month > 12) {
            return "";
        }
        return MONTHS[month - 1];
    }

    /**
     * Lets a click through only when at least intervalMillis passed since the last one let
     * through: true means "go on", false means "too fast, ignore".
     */
    public static synchronized boolean isFastClick(int intervalMillis) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= intervalMillis) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ download folders

    private static File dir(String relative) {
        File file = new File(Constant.DIR_ROOT + File.separator + relative);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    private static String uid(Context context) {
        return String.valueOf(SPOperation.getUID(context));
    }

    /**
     * Folder of single audio files and their pictures played from the audio screen.
     */
    public static File getDir(Context context) {
        return dir("audio");
    }

    /**
     * A sub folder (given with its leading "/", e.g. "/12" for series 12) of the current user's
     * video downloads ".../video_<uid>", created when missing.
     */
    public static File getDir2(Context context, String sub) {
        return dir("video_" + uid(context) + sub);
    }

    /**
     * The current user's audio downloads: ".../audio_<uid>".
     */
    public static File getDir3(Context context) {
        return dir("audio_" + uid(context));
    }

    public static File getDir3(Context context, String sub) {
        return dir("audio_" + uid(context) + sub);
    }

    /**
     * Whether the video sub folder exists already (it is not created).
     */
    public static boolean ishave_getDir2(Context context, String sub) {
        return new File(Constant.DIR_ROOT + File.separator + "video_" + uid(context) + sub).isDirectory();
    }

    /**
     * Whether the audio sub folder exists already (it is not created).
     */
    public static boolean ishave_getDir3(Context context, String sub) {
        return new File(Constant.DIR_ROOT + File.separator + "audio_" + uid(context) + sub).isDirectory();
    }

    /**
     * Pictures of the user's downloaded audio courses.
     */
    public static File getDir4(Context context) {
        return dir("audioimg_" + uid(context));
    }

    /**
     * Cover pictures of the user's downloaded series; the file names carry the series data.
     */
    public static File getDir5(Context context) {
        return dir("seriesimg_" + uid(context));
    }

    /**
     * Whether the cover picture with this file name is in getDir5 already.
     */
    public static boolean getDir5(Context context, String fileName) {
        return new File(getDir5(context), fileName).exists();
    }

    /**
     * Pictures saved from web pages.
     */
    public static File getDir7(Context context) {
        return dir("webimg");
    }

    /**
     * Pictures saved from the photo viewer and taken for uploads.
     */
    public static File getDir10(Context context) {
        return dir("picture");
    }

    /**
     * Names of the files (not folders) directly in dirPath; empty when there are none.
     */
    public static List<String> getFileName(String dirPath) {
        List<String> names = new ArrayList<>();
        if (dirPath == null) {
            return names;
        }
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return names;
        }
        for (File file : files) {
            if (file.isFile()) {
                names.add(file.getName());
            }
        }
        Collections.sort(names);
        return names;
    }

    /**
     * Deletes a file, or a folder with everything in it. True when the path is gone afterwards.
     */
    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        return deleteRecursive(file);
    }

    private static boolean deleteRecursive(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Empties the app's storage root and its cache folder (what the settings screen counts as
     * cache).
     */
    public static void clearCache(Context context) {
        deleteContents(new File(Constant.DIR_ROOT));
        deleteContents(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
    }

    /**
     * Free space of external storage in GB.
     */
    public static double getFreeSpace() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() / (1024.0 * 1024.0 * 1024.0);
    }

    /**
     * Total size of external storage in GB.
     */
    public static double getTotalExternalMemorySize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getTotalBytes() / (1024.0 * 1024.0 * 1024.0);
    }

    // ------------------------------------------------------------------ text and views

    /**
     * fastjson text of obj.
     */
    public static String toJSONString(Object obj) {
        return JSON.toJSONString(obj);
    }

    /**
     * Joins the strings with ",".
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * Splits text written by listToString back into a (modifiable) list; empty text gives an empty
     * list.
     */
    public static List<String> stringToList(String text) {
        List<String> list = new ArrayList<>();
        if (isEmpty(text)) {
            return list;
        }
        list.addAll(Arrays.asList(text.split(",")));
        return list;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and 3 to 9.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * The value of the query parameter name in url, or "" when it has none.
     */
    public static String getValueByName(String url, String name) {
        if (isEmpty(url) || isEmpty(name)) {
            return "";
        }
        try {
            String value = Uri.parse(url).getQueryParameter(name);
            if (value != null) {
                return value;
            }
        } catch (Exception ignored) {
        }
        int index = url.indexOf("?");
        String query = index >= 0 ? url.substring(index + 1) : url;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf("=");
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }

    /**
     * A small label with the text and a rounded border, both in color (e.g. "#FF6A00"; an invalid
     * color falls back to orange).
     */
    public static TextView newLabel(Context context, String text, String color) {
        int c;
        try {
            c = Color.parseColor(color == null ? "" : color.trim());
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            c = Color.parseColor("#FF6A00");
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(c);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        int h = dp2px(context, 4);
        int v = dp2px(context, 1);
        textView.setPadding(h, v, h, v);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp2px(context, 2));
        drawable.setStroke(Math.max(1, dp2px(context, 0.5f)), c);
        drawable.setColor(Color.TRANSPARENT);
        textView.setBackground(drawable);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = dp2px(context, 5);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Strikes the text through (an old price).
     */
    public static void tv_adddeleteline(TextView textView) {
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Puts text on the clipboard.
     */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * The text on the clipboard, "" when there is none.
     */
    public static String getCopy(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip() == null
                || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /**
     * PNG bytes of bmp; the bitmap is recycled afterwards when needRecycle is set.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        return BitmapUtils.bmpToByteArray(bmp, needRecycle);
    }

    /**
     * Shows and returns the loading dialog.
     */
    public static IOSLoadingDialog showIOSLoadingDialog(Context context) {
        IOSLoadingDialog dialog = new IOSLoadingDialog(context, R.style.CustomDialog);
        dialog.show();
        return dialog;
    }

    /**
     * Shows and returns the loading dialog built with a message.
     */
    public static IOSLoadingDialog showIOSLoadingDialogContent(Context context, String msg) {
        IOSLoadingDialog dialog = new IOSLoadingDialog(context, R.style.CustomDialog, msg);
        dialog.show();
        return dialog;
    }

    // ------------------------------------------------------------------ device and network

    /**
     * True when the active network is a mobile (cellular) one.
     */
    public static boolean isMobileConnected(Context context) {
        return NetWorkUtils.isMobileConnected(context);
    }

    /**
     * The Wi-Fi MAC address as "aa:bb:cc:dd:ee:ff", or "" when the device doesn't give it.
     */
    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : macBytes) {
                    if (sb.length() > 0) {
                        sb.append(":");
                    }
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null && info.getMacAddress() != null) {
                    return info.getMacAddress();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // ------------------------------------------------------------------ app state

    /**
     * Prepares what the app needs once its SDKs may start: the storage root folder.
     */
    public static void init_config(Context context) {
        File root = new File(Constant.DIR_ROOT);
        if (!root.exists()) {
            root.mkdirs();
        }
    }

    /**
     * Forgets the logged-in user: the user id goes back to -1 (logged out) and the stored user
     * data, phone, type and WeChat ids are emptied.
     */
    public static void clearUserInfo(Context context) {
        SPOperation.setUID(context, -1);
        SPOperation.setUuID(context, "");
        SPOperation.setUserInfo(context, "");
        SPOperation.setUserType(context, "");
        SPOperation.setUserPhone(context, "");
        SPOperation.setMyInfo(context, "");
        SPOperation.setOpenid(context, "");
        SPOperation.setUnionid(context, "");
        SPOperation.setPromotersid(context, "");
        SPOperation.setParentid(context, "");
    }

    /**
     * WeChat pay signature: the non-empty parameters other than "sign" and "key", in key order, as
     * "k1=v1&k2=v2&key=<merchant key>", MD5 in upper case.
     */
    public static String createSign(SortedMap<Object, Object> parameters) {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<Object, Object>> it = parameters.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Object, Object> entry = it.next();
            String k = String.valueOf(entry.getKey());
            Object v = entry.getValue();
            if (v != null && !"".equals(v) && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k).append("=").append(v).append("&");
            }
        }
        sb.append("key=").append(Constant.WX_PAY_KEY);
        return MD5Utils.MD5Encode(sb.toString(), "UTF-8").toUpperCase(Locale.ROOT);
    }
}
