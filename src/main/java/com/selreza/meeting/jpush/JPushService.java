/*
 * Extends JPush's JCommonService with no added members, inheriting all its behavior.
 */
package com.selreza.meeting.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {

}
