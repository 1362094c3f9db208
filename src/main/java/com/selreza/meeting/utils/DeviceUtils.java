/*
 * Derives a device identifier by MD5-hashing the Android ID joined with the hardware serial into
 * 32 lowercase hex characters. It falls back to a random UUID or to the unhashed text.
 */
package com.selreza.meeting.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceUtils {

  /** 获取设备UUID唯一标识 */
  public static String getUniqueId(Context context) {
    // 获取设备唯一ID: Android ID + 设备硬件序列号
    String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    androidId = androidId + Build.SERIAL;
    if (StringUtils.isEmpty(androidId)) {
      // A random UUID differs on every call, so this branch gives no stable ID.
      return UUID.randomUUID().toString();
    }
    try {
      return toMd5(androidId);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    // Reached only if MD5 is unavailable; the unhashed joined text is returned instead.
    return androidId;
  }

  /** MD5摘要，转为十六进制字符串 */
  private static String toMd5(String uuid) throws NoSuchAlgorithmException {
    StringBuilder md5 = new StringBuilder();
    MessageDigest digest = MessageDigest.getInstance("MD5");
    byte[] bytes = digest.digest(uuid.getBytes());
    for (byte b : bytes) {
      String itemStr = Integer.toHexString(b & 0xFF);
      if (itemStr.length() < 2) {
        // Pads single-digit bytes so each byte takes two characters: byte 0x0A gives "a", which is
        // written as "0a".
        md5.append(0);
      }
      md5.append(itemStr);
    }
    return md5.toString();
  }
}
