/*
 * Persists app and user settings: each get/set pair reads or writes one key, through SPUtil
 * everywhere except the guide flag, which goes straight to the "app_config" SharedPreferences
 * file. Some keys are tied to the signed-in user: the audio sort is stored as "uid_sort" and is
 * honored only while that uid matches getUID, and the gift-card value uses the uid itself as the
 * key. Banner and coupon times use the series id alone as the key. Coupon state, book state and
 * coupon times go through SPUtil's ...2 variants (putBoolean2, putString2), while other keys use
 * the plain variants; setters and getters for one key must use the same variant.
 */
package com.fenvovia.ycxsx;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.SPUtil;

public class SPOperation {
    //设置app是否进入过引导页面
    public static void isGuide(Context context, boolean isGuide) {
        // Uses its own "app_config" file instead of SPUtil, so getGuide must read the same file
        // name.
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("isGuide", isGuide);
        // commit() writes synchronously, so the flag is on disk before the method returns.
        edit.commit();
    }

    //返回app是否进入过引导页面
    public static boolean getGuide(Context content) {
        SharedPreferences sharedPreferences = content.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        // Defaults to false when never written, so a fresh install reads as not having seen the
        // guide.
        return sharedPreferences.getBoolean("isGuide", false);
    }
    //------------------------------

    //设置音频列表的排序方式
    public static void setSort(Context context, int sort) {
        // Example: uid 15 and sort 3 are stored as "15_3", which binds the choice to that user.
        SPUtil.putString(context, "audiosort", getUID(context) + "_" + sort);
    }

    //获取音频列表的排序方式
    public static int getSort(Context context) {
        String audiosort = SPUtil.getString(context, "audiosort");
        if (CommonUtils.isEmpty(audiosort)) {
            // 2 is the default sort when nothing has been saved.
            return 2;
        }
        // setSort always writes an underscore, so lastIndexOf finds it; "15_3" yields the prefix
        // "15", compared with the current uid as text, and if another user is signed in the stored
        // sort is ignored and 2 is returned.
        if (audiosort.substring(0, audiosort.lastIndexOf("_")).equals(getUID(context) + "")) {
            // Parses the part after the last underscore: "15_3" gives 3.
            return Integer.valueOf(audiosort.substring(audiosort.lastIndexOf("_") + 1, audiosort.length()));
        } else {
            return 2;
        }
    }

    //-----------------------------
    //设置用户登录id
    public static void setUID(Context context, int uid) {
        SPUtil.putInt(context, "userid", uid);
    }

    //用户登录id
    public static int getUID(Context context) {
        return SPUtil.getInt(context, "userid");
    }

    public static void setUuID(Context context, String uuid) {
        SPUtil.putString(context, "Uuid", uuid);
    }

    public static String getUuID(Context context) {
        return SPUtil.getString(context, "Uuid");
    }
    //-----------------------------


    public static void setcouponState(Context context, Boolean state) {
        // Uses putBoolean2, so getcouponState must read with getBoolean2, not getBoolean.
        SPUtil.putBoolean2(context, "couponState", state);
    }

    public static boolean getcouponState(Context context) {
        return SPUtil.getBoolean2(context, "couponState");
    }

    public static void setbookState(Context context, Boolean state) {
        SPUtil.putBoolean2(context, "bookState", state);
    }

    public static boolean getbookState(Context context) {
        return SPUtil.getBoolean2(context, "bookState");
    }

    //按系列课id存储的时间
    public static void setauto_showBD_time(Context context, String time,String SeriesId) {
        // The key is the series id alone, so each series keeps one time, and a later call for the
        // same id overwrites it.
        SPUtil.putString(context, SeriesId, time);
    }
    public static String getauto_showBD_time(Context context,String SeriesId) {
        return SPUtil.getString(context, SeriesId);
    }

    //用户访问时间
    public static void setuservisitor_time(Context context, String time) {
        SPUtil.putString(context, "uservisitor", time);
    }

    public static String getuservisitor_time(Context context) {
        return SPUtil.getString(context, "uservisitor");
    }

    //提现成功之后是否弹出绑定邀请码的弹框控制
    public static void setwithdrawal_dia(Context context, Boolean dontAskAgain) {
        // Stores the dontAskAgain flag that decides whether the invite-code dialog shows after a
        // withdrawal succeeds.
        SPUtil.putBoolean(context, "withdrawal_dia", dontAskAgain);
    }

    public static Boolean getwithdrawal_dia(Context context) {
        return SPUtil.getBoolean(context, "withdrawal_dia");
    }

    public static void setauto_showCoupon_time(Context context, String time,String SeriesId) {
        // Same series-id key as setauto_showBD_time, but written through putString2, so the two
        // times are stored apart.
        SPUtil.putString2(context, SeriesId, time);
    }

    public static String getauto_showCoupon_time(Context context,String SeriesId) {
        return SPUtil.getString2(context, SeriesId);
    }

    //用户信息
    public static void setUserInfo(Context context, String UserInfo) {
        SPUtil.putString(context, "userInfo", UserInfo);
    }

    public static String getUserInfo(Context context) {
        return SPUtil.getString(context, "userInfo");
    }

    //用户类型
    public static void setUserType(Context context, String userType) {
        SPUtil.putString(context, "userType", userType);
    }

    public static String getUserType(Context context) {
        return SPUtil.getString(context, "userType");
    }

    //搜索历史
    public static String getSearchHistory(Context context) {
        // The key is "searchHistory2"; the setter below must use the same key.
        return SPUtil.getString(context, "searchHistory2");
    }

    public static void setSearchHistory(Context context, String searchHistory) {
        SPUtil.putString(context, "searchHistory2", searchHistory);
    }

    //下载过的东西
    public static void setdownloadInfo(Context context, String downloadInfo) {
        SPUtil.putString(context, "downloadInfo", downloadInfo);
    }

    public static String getdownloadInfo(Context context) {
        return SPUtil.getString(context, "downloadInfo");
    }

    //评论的回复信息
    public static void setParentid(Context context, String parentid) {
        SPUtil.putString(context, "parentid", parentid);
    }

    public static String getParentid(Context context) {
        return SPUtil.getString(context, "parentid");
    }

    // 存储用户手机号
    public static String getUserPhone(Context context) {
        return SPUtil.getString(context, "userPhone");
    }

    public static void setUserPhone(Context context, String userPhone) {
        SPUtil.putString(context, "userPhone", userPhone);
    }

    public static String getPromotersid(Context context) {
        return SPUtil.getString(context, "promotersid");
    }

    public static void setPromotersid(Context context, String promotersid) {
        SPUtil.putString(context, "promotersid", promotersid);
    }

    // 微信登录返回openid
    public static String getOpenid(Context context) {
        return SPUtil.getString(context, "openid");
    }

    public static void setOpenid(Context context, String openid) {
        SPUtil.putString(context, "openid", openid);
    }

    // 微信登录返回Unionid
    public static String getUnionid(Context context) {
        return SPUtil.getString(context, "unionid");
    }

    public static void setUnionid(Context context, String unionid) {
        SPUtil.putString(context, "unionid", unionid);
    }

    //我的界面的数据
    public static String getMyInfo(Context context) {
        return SPUtil.getString(context, "myInfo");
    }

    public static void setMyInfo(Context context, String myInfo) {
        SPUtil.putString(context, "myInfo", myInfo);
    }

    public static void setApkTaskInfo(Context context, String apkTaskInfo) {
        SPUtil.putString(context, "apkTaskInfo", apkTaskInfo);
    }

    public static String getApkTaskInfo(Context context) {
        return SPUtil.getString(context, "apkTaskInfo");
    }

    //电话
    public static String getHotLine(Context context) {
        return SPUtil.getString(context, "HotLine");
    }

    public static void setHotLine(Context context, String HotLine) {
        SPUtil.putString(context, "HotLine", HotLine);
    }

    //软件版本
    public static void setVersion(Context context, String Version) {
        SPUtil.putString(context, "version", Version);
    }

    public static String getVersion(Context context) {
        return SPUtil.getString(context, "version");
    }

    //Mac地址
    public static void setMac(Context context, String Mac) {
        SPUtil.putString(context, "Mac", Mac);
    }

    public static String getMac(Context context) {
        return SPUtil.getString(context, "Mac");
    }
    //极光推送标签
    public static void setJGTag(Context context, Boolean Tag) {
        SPUtil.putBoolean(context, "JGTag", Tag);
    }
    public static Boolean getJGTag(Context context) {
        return SPUtil.getBoolean(context, "JGTag");
    }
    //极光推送registrationId标记
    public static void setRegistrationId(Context context, Boolean Tag) {
        SPUtil.putBoolean(context, "registrationId", Tag);
    }
    public static Boolean getRegistrationId(Context context) {
        return SPUtil.getBoolean(context, "registrationId");
    }
    //礼品卡提示框是否要自动弹出，这个是根据用户id存的
    public static String getGiftCardIdentification(Context context) {
        // The key is the uid in decimal, for example "15" for uid 15, read through
        // App.getAppContext() instead of the passed context, so each user has their own value.
        return SPUtil.getString(context, SPOperation.getUID(App.getAppContext()) + "");
    }

    public static void setGiftCardIdentification(Context context, String GiftCardIdentification) {
        // Writes under the same uid key as the getter, so a value saved by one user is not seen
        // after another user signs in.
        SPUtil.putString(context, SPOperation.getUID(App.getAppContext()) + "", GiftCardIdentification);
    }
    //封号截止时间(时间戳)与封号原因
    public static String getDISABLE_LASTTIME(Context context) {
        // This class has only getters for the two disable keys; they are written elsewhere.
        return SPUtil.getString(context, "disable_lasttime");
    }

    public static String getDISABLE_REASON(Context context) {
        return SPUtil.getString(context, "disable_reason");
    }
}
