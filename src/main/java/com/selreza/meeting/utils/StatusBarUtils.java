/*
 * Switches status bar icons and text between dark and light for an activity. It tries vendor
 * reflection hooks first, then the platform light-status-bar flag, and finally a half-transparent
 * black strip on older releases. The returned code reports which route applied.
 */
package com.selreza.meeting.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.FloatRange;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

  /** 修改系统状态栏文字颜色：true 黑色；false 白色 */
  public static int setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
    // Result codes: 0 before KitKat, 1 MIUI flags set, 2 Flyme flags set, 3 platform flag on
    // Marshmallow or later, 4 translucent strip from KitKat through Lollipop.
    int result = 0;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

      // The order matters: each vendor attempt returns false on systems that lack its hidden class
      // or field, which lets the next route run.
      if (miuiSetStatusBarLightMode(activity, dark)) {
        //小米
        result = 1;
      } else if (flymeSetStatusBarLightMode(activity.getWindow(), dark)) {
        //魅族
        result = 2;
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        //6.0以上
        if (dark) {
          activity.getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                      View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
          // setSystemUiVisibility replaces all flags, so leaving out the light-status-bar flag
          // clears it; both branches keep the layout full screen.
          activity.getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                      View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        result = 3;
      } else {
        // 4.4以上
        setTranslucentView((ViewGroup) activity.getWindow().getDecorView(),
              Color.BLACK,
              0.5f);
        result = 4;
      }
    }
    return result;
  }

  /** 设置自定义的状态栏颜色，4.4以上的版本有效 */
  private static void setTranslucentView(ViewGroup root, int color,
        @FloatRange(from = 0, to = 1) float alpha) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      color = StatusBarUtils.mixtureColor(color, alpha);//根据想要的透明度，获取相应的颜色
      // android.R.id.custom tags the added strip, so later calls find and recolour it instead of
      // adding another view.
      View statusBarView = root.findViewById(android.R.id.custom);
      // A fully transparent result (0) creates no strip, but an existing strip is still recoloured
      // below.
      if (statusBarView == null && color != 0) {//没有找到状态栏View就创建一个
        statusBarView = new View(root.getContext());
        statusBarView.setId(android.R.id.custom);
        ViewGroup.LayoutParams lp =
              new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    StatusBarUtils.getStatusBarHeight(root.getContext()));
        root.addView(statusBarView, lp);
      }
      if (statusBarView != null) {
        statusBarView.setBackgroundColor(color);//设置透明度后的颜色
      }
    }
  }

  /** 获取状态栏高度 */
  public static int getStatusBarHeight(Context context) {
    int result = 0;
    int resourceId = context.getResources()
          .getIdentifier("status_bar_height", "dimen", "android");
    // getIdentifier returns 0 when the system dimen is missing, so the fallback converts 24dp to
    // pixels; at density 3.0 that gives 72.
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    } else {
      result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
            Resources.getSystem().getDisplayMetrics());
    }
    return result;
  }

  /** 小米 */
  private static boolean miuiSetStatusBarLightMode(Activity activity, boolean darkmode) {
    Window window = activity.getWindow();
    boolean result = false;
    if (null != window) {
      Class clazz = window.getClass();
      try {
        int darkModeFlag;
        // Class.forName throws on non-MIUI systems, and the catch below turns that into false.
        Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
        Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
        darkModeFlag = field.getInt(layoutParams);
        Method extraFlagField =
              clazz.getMethod("setExtraFlags", int.class, int.class);
        // Dark mode passes the flag as both arguments, and light mode passes 0 with the same flag,
        // so only that bit changes.
        if (darkmode) {
          extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
        } else {
          extraFlagField.invoke(window, 0, darkModeFlag);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (darkmode) {
            activity.getWindow()
                  .getDecorView()
                  .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
          } else {
            //清除黑色字体
            activity.getWindow()
                  .getDecorView()
                  .setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
          }
        }
        result = true;
      } catch (Exception e) {
        result = false;
      }
    }
    return result;
  }

  /** 魅族 */
  private static boolean flymeSetStatusBarLightMode(Window window, boolean dark) {
    boolean result = false;
    if (window != null) {
      try {
        WindowManager.LayoutParams lp = window.getAttributes();
        Field darkMark =
              WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
        Field meizuFlags =
              WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
        darkMark.setAccessible(true);
        meizuFlags.setAccessible(true);
        // The bit comes from a static field, hence the null receiver; the flags are read from this
        // window's params.
        int bit = darkMark.getInt(null);
        int value = meizuFlags.getInt(lp);
        if (dark) {
          value |= bit;
        } else {
          value &= ~bit;
        }
        meizuFlags.setInt(lp, value);
        // Changes to lp take effect only once they are written back with setAttributes.
        window.setAttributes(lp);
        result = true;
      } catch (Exception e) {
      }
    }
    return result;
  }

  /** 根据颜色值和透明度值算出最终的颜色值 */
  private static int mixtureColor(int color, @FloatRange(from = 0, to = 1) float alpha) {
    // 颜色本身无透明度时按不透明处理
    int baseAlpha = (color & 0xff000000) == 0 ? 255 : color >>> 24;
    // The RGB part is kept and the alpha byte is scaled: Color.BLACK (0xFF000000) at 0.5 gives
    // 255*0.5=127.5, truncated to 127, so the result is 0x7F000000.
    return (color & 0xffffff) | ((int) (baseAlpha * alpha) << 24);
  }
}
