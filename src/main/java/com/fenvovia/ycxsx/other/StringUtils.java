/*
 * Holds one static helper that turns a freshly created list into a String array, without reading
 * any HTML.
 */
package com.fenvovia.ycxsx.other;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具类
 */
public class StringUtils {


    //始终返回空数组
    public static String[] returnImageUrlsFromHtml() {
        List<String> imageSrcList = new ArrayList<>();
        return imageSrcList.toArray(new String[imageSrcList.size()]);
    }
}
