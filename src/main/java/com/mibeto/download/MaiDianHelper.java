/*
 * Filters tracking records, sends some of them to StatService as custom events, saves each kept
 * record through a shared DbHolder3, and sends the stored batch through AddMaiDianRecord when the
 * store reaches six records. Every method that touches the store builds dbHolder on first use from
 * the Context it was given, and later Contexts are ignored.
 */
package com.mibeto.download;

import android.content.Context;

import com.fenvovia.ycxsx.pre.AddMaiDianRecord;
import com.tencent.stat.StatService;
import com.mibeto.download.bean.Maidian_Info;
import com.mibeto.download.bean.RequestInfo;
import com.mibeto.download.db.DbHolder3;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class MaiDianHelper {
    private static ArrayList<RequestInfo> requests = new ArrayList<>();
    public Maidian_Info maidian_info;
    public static final String TAG = "MaiDianHelper";

    private MaiDianHelper() {

    }

    /**
     * volatile makes the double-checked locking in getInstance publish the instance only after it
     * is fully constructed.
     */
    private volatile static MaiDianHelper SINGLETANCE;

    private DbHolder3 dbHolder;

    public static MaiDianHelper getInstance() {
        if (SINGLETANCE == null) {
            synchronized (MaiDianHelper.class) {
                if (SINGLETANCE == null) {
                    SINGLETANCE = new MaiDianHelper();
                }
            }
        }
        return SINGLETANCE;
    }

    /**
     * Drops a record when token is "0", when studyTime parses above 1,800,000 or below 0, or when
     * user_id is "0" and studyTime is positive: user_id "0" with studyTime "0" is kept, but with
     * "120" it is dropped. A studyTime that is not an integer throws NumberFormatException before
     * anything is stored.
     */
    public void Add_data(Context context, Maidian_Info info) {
        if (info.getToken().equals("0")){
            return;
        }

        if (Integer.valueOf(info.getStudyTime()) > 30 * 60 * 1000) {
            return;
        }

        if (Integer.valueOf(info.getStudyTime()) < 0) {
            return;
        }

        // 未登录用户不记录学习时长
        if (info.getUser_id().equals("0")){
            if (Integer.valueOf(info.getStudyTime()) > 0){
                return;
            }
        }

        if (dbHolder == null) {
            dbHolder = new DbHolder3(context);
        }
        // 每加入一条数据，都同步上报到统计平台
        addTMD(context, info);

        dbHolder.saveFile(info);

        // Fires only when the count is exactly six right after this save, so a count of five or
        // seven skips it.
        if (getdataSize(context) == 6) {//攒满6条时上报
            AddMaiDianRecord addMaiDianRecord = new AddMaiDianRecord();
            addMaiDianRecord.addMaiDian(getMaidian(context));
        }
    }

    public int getdataSize(Context context) {
        if (dbHolder == null) {
            dbHolder = new DbHolder3(context);
        }
        return dbHolder.allCaseNum();
    }

    public List<MaiDianInfo> getMaidian(Context context) {
        if (dbHolder == null) {
            dbHolder = new DbHolder3(context);
        }
        return dbHolder.getmaidianInfos();

    }


    /**
     * Sends whatever the store holds, with no count check.
     */
    public void insertMaiDian(Context context) {
        AddMaiDianRecord addMaiDianRecord = new AddMaiDianRecord();
        addMaiDianRecord.addMaiDian(getMaidian(context));

    }

    /**
     * HP_2_0035 is sent under its own name with no properties, while AD_5_0006, AD_5_0007 and
     * AD_5_0008 are sent as AA_0_0009, AA_0_00010 and AA_0_00011 with seriesId and isPay. Other
     * serial numbers send nothing, and a null series_id or is_pay throws NullPointerException
     * because Properties rejects null values.
     */
    public void addTMD(Context context, Maidian_Info info) {
        if (info.getSerial_num().equals("HP_2_0035")) {
            StatService.trackCustomKVEvent(context, "HP_2_0035", null);
        }
        if (info.getSerial_num().equals("AD_5_0006")) {
            Properties prop = new Properties();
            prop.setProperty("seriesId", info.getSeries_id());
            prop.setProperty("isPay", info.getIs_pay());
            StatService.trackCustomKVEvent(context, "AA_0_0009", prop);
        }
        if (info.getSerial_num().equals("AD_5_0007")) {
            Properties prop = new Properties();
            prop.setProperty("seriesId", info.getSeries_id());
            prop.setProperty("isPay", info.getIs_pay());
            StatService.trackCustomKVEvent(context, "AA_0_00010", prop);
        }
        if (info.getSerial_num().equals("AD_5_0008")) {
            Properties prop = new Properties();
            prop.setProperty("seriesId", info.getSeries_id());
            prop.setProperty("isPay", info.getIs_pay());
            StatService.trackCustomKVEvent(context, "AA_0_00011", prop);
        }
    }

}
