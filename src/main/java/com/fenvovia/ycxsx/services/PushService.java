/*
 * Extends the JPush JCommonService without adding any members or behavior.
 */
package com.fenvovia.ycxsx.services;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
