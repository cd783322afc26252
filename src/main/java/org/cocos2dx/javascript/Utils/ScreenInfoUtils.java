/*
 * Measures screen, bar and notch sizes for the running device, mostly returning
 * density-independent values obtained by dividing pixels by the display density and rounding up.
 * getSafeArea combines them: it takes the real screen size, then on Android P and later subtracts
 * display cutout insets. On older builds it asks vendor-specific probes, selected by RomUtils,
 * whether a notch exists, and if one does the top inset becomes the status bar height. The vendor
 * probes use reflection or system features and return false or zeros on any failure instead of
 * throwing.
 */
package org.cocos2dx.javascript.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.List;

public class ScreenInfoUtils {
    public static final int VIVO_FILLET = 0x00000008; // 是否有圆角
    public static final int VIVO_NOTCH = 0x00000020; // 是否有刘海
    private static final String TAG = "ScreenInfoUtils";

    /**
     * Resolves the theme's actionBarSize attribute to pixels, then to dp rounded up; returns 0
     * when the theme does not define it.
     */
    public static int getActionBarHeight(Context context) {
        final float density = getDensity(context);
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            return (int) (Math.ceil(actionBarHeight / density));
        } else {
            return 0;
        }
    }

    private static float getDensity(Context context) {
        return getDisplayMetrics(context).density;
    }


    private static Display getDisplay(Context context) {
        WindowManager windowManager;
        if (context instanceof Activity) {
            windowManager = ((Activity) context).getWindowManager();
        } else {
            // A non-Activity context falls back to the window system service. getDisplay returns
            // null if that service is unavailable.
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        if (windowManager != null) {
            return windowManager.getDefaultDisplay();
        }
        return null;
    }


    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    private static int getDpi(Context context) {
        return getDisplayMetrics(context).densityDpi;
    }

    /**
     * Looks up the platform dimen navigation_bar_height by name; a resource id of 0 means it is
     * absent, and then 0 is returned. Found values go from px to dp rounded up, e.g. 126 px at
     * density 2.625 gives 48.
     */
    public static int getNavigationBarHeight(Context context) {
        float density = getDensity(context);
        int height = 0;

        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
            double ceilHeight = Math.ceil(height / density);
            height = (int) ceilHeight;
        }

        return height;
    }


    /**
     * 华为手机刘海信息
     */
    public static int[] getNotchSizeAtHuawei(Context context) {
        // Defaults to [0, 0]. The vendor method is invoked reflectively as a static call, and any
        // Throwable, including a missing class on other devices, returns the defaults. The result
        // is returned as the vendor method gives it, without conversion to dp.
        int[] notchSize = new int[2];
        notchSize[0] = 0;
        notchSize[1] = 0;

        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> hwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("getNotchSize");
            return (int[]) get.invoke(hwNotchSizeUtil);
        } catch (Throwable t) {
            return notchSize;
        }
    }


    /**
     * 小米手机刘海信息
     */
    public static int[] getNotchSizeAtXiaomi(Context context) {
        // Width and height are read independently, in pixels, from the platform dimens notch_width
        // and notch_height; each stays 0 when its resource is absent.
        int[] notchSize = new int[2];
        notchSize[0] = 0;
        notchSize[1] = 0;

        try {
            int resourceId = context.getResources().getIdentifier("notch_width", "dimen", "android");
            if (resourceId > 0) {
                notchSize[0] = context.getResources().getDimensionPixelSize(resourceId);
            }

            resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
            if (resourceId > 0) {
                notchSize[1] = context.getResources().getDimensionPixelSize(resourceId);
            }


        } catch (Exception e) {
        }

        return notchSize;
    }

    @SuppressLint({"ObsoleteSdkInt"})
    public static int getRealHeight(Context context) {
        // Starts at 0, so a null display yields 0. API 17+ uses getRealMetrics, which counts the
        // full physical height including system bars; API 14 to 16 calls getRawHeight
        // reflectively; below API 14 the height stays 0. E.g. 2340 px at density 3.0 gives 780.
        double realHeight = 0;
        float density = getDensity(context);
        Display display = getDisplay(context);
        if (display == null) {
            realHeight = Math.ceil(realHeight / density);
        } else {
            int height = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                DisplayMetrics outDisplayMetrics = new DisplayMetrics();
                display.getRealMetrics(outDisplayMetrics);
                height = outDisplayMetrics.heightPixels;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                try {
                    Method get = Display.class.getMethod("getRawHeight");
                    // Falls back to the display metrics' height in pixels, like the raw height.
                    height = (Integer) get.invoke(display);
                } catch (Exception e) {
                    height = getDisplayMetrics(context).heightPixels;
                }
            }
            realHeight = Math.ceil(height / density);
        }

        return (int) realHeight;
    }


    @SuppressLint({"ObsoleteSdkInt"})
    public static int getRealWidth(Context context) {
        // Mirrors getRealHeight for the width, falling back to getScreenWidthInPx when the
        // reflective getRawWidth call fails.
        double realWidth = 0;
        float density = getDensity(context);
        Display display = getDisplay(context);
        if (display == null) {
            realWidth = Math.ceil(realWidth / density);
        } else {
            int width = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getRealMetrics(displayMetrics);
                width = displayMetrics.widthPixels;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                try {
                    Method method = Display.class.getMethod("getRawWidth");
                    width = (Integer) method.invoke(display);
                } catch (Exception e) {
                    // Falls back to the display metrics' width in pixels, like the raw width.
                    width = getScreenWidthInPx(context);
                }
            }

            realWidth = Math.ceil(width / density);
        }

        return (int) realWidth;
    }


    //获取屏幕相关数据安全区内边距、高度、宽度等
    // int's data represents:[
    //      statusBarHeight,
    //      insetLeft,
    //      safeHeight,
    //      safeWidth,
    //      windowWidth,
    //      screenHeight,
    //]
    public static int[] getSafeArea(Activity activity) {
        // isNotch is only set on pre-P builds; on P and later the cutout insets already account
        // for a notch.
        boolean isNotch = false;
        getDensity(activity);
        // Both sizes are in dp, so the pixel insets below are converted with px2dip before
        // subtracting.
        int screenHeight = getRealHeight(activity);
        int windowWidth = getRealWidth(activity);
        int safeHeight = screenHeight;
        int safeWidth = windowWidth;
        int insetTop = 0;
        int insetLeft = 0;
        int insetBottom = 0;
        int insetRight = 0;
        // Only the bottom and right insets shrink the safe size; top and left are reported
        // separately for the caller to offset by. E.g. a 780 dp height with a bottom inset
        // converted to 30 dp leaves 750.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int[] insets = getSafeInsetsAtAndroidP(activity);
            insetTop = DensityUtils.px2dip(activity, insets[0]);
            insetLeft = DensityUtils.px2dip(activity, insets[1]);
            insetBottom = DensityUtils.px2dip(activity, insets[2]);
            insetRight = DensityUtils.px2dip(activity, insets[3]);
            safeHeight = safeHeight - insetBottom;
            safeWidth = safeWidth - insetRight;
        } else if (RomUtils.isHuawei()) {
            isNotch = hasNotchAtHuawei(activity);
            if (isNotch) {
                int[] sizes = getNotchSizeAtHuawei(activity);
            }
        } else if (RomUtils.isOppo()) {
            isNotch = hasNotchAtOPPO(activity);
            if (isNotch) {
                insetTop = getStatusBarHeight(activity);
            }
        } else if (RomUtils.isVivo()) {
            isNotch = hasNotchAtVivo(activity);
        } else if (RomUtils.isXiaomi()) {
            isNotch = hasNotchAtXiaomi(activity);
            if (isNotch) {
                int[] sizes = getNotchSizeAtXiaomi(activity);
            }
        }

        if (isNotch) {
            // 有刘海时上边距取状态栏高度
            insetTop = getStatusBarHeight(activity);
        }

        return new int[]{
                insetTop,
                insetLeft,
                safeHeight,
                safeWidth,
                windowWidth,
                screenHeight
        };
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    static int[] getSafeInsetsAtAndroidP(Activity activity){
        // Root insets are null until the decor view is attached to a window, so calling this too
        // early yields zeros. A device without a cutout has a null DisplayCutout and also yields
        // zeros. The returned pixels are ordered top, left, bottom, right, matching how
        // getSafeArea reads them.
        WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (windowInsets == null) {
            return new int[]{0, 0, 0, 0};
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if(displayCutout == null) {
            return new int[]{0, 0, 0, 0};
        }
        List<Rect> cutoutRects = displayCutout.getBoundingRects();
        if (cutoutRects == null) {
            return new int[]{0, 0, 0, 0};
        }
        return new int[]{
                displayCutout.getSafeInsetTop(),
                displayCutout.getSafeInsetLeft(),
                displayCutout.getSafeInsetBottom(),
                displayCutout.getSafeInsetRight()
        };
    }

    /**
     * Uses the app-visible display metrics, which can exclude system bars, unlike getRealHeight,
     * and rounds up to dp.
     */
    public static int getScreenHeight(Context context) {
        float density = getDensity(context);
        int height = getDisplayMetrics(context).heightPixels;
        return (int) Math.ceil(height / density);
    }

    /**
     * Unlike the height, this truncates the dp value instead of rounding it up, so 1080 px at
     * density 2.75 gives 392 rather than 393.
     */
    public static int getScreenWidth(Context context) {
        float density = getDensity(context);
        return (int) (getDisplayMetrics(context).widthPixels / density);
    }

    /**
     * Returns raw pixels with no density conversion; this is also the fallback for getRealWidth.
     */
    public static int getScreenWidthInPx(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }


    public static int getStatusBarHeight(Context context) {
        double ceilHeight = 0;
        int height = 0;

        float density = getDensity(context);
        Resources resources = context.getResources();
        // Same lookup and round-up as getNavigationBarHeight, but for status_bar_height, with 0 if
        // absent. E.g. 63 px at density 2.625 gives 24 dp.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
            ceilHeight = Math.ceil(height / density);
            height = (int) ceilHeight;
        }

        return height;
    }


    /**
     * 华为手机是否有刘海
     */
    public static boolean hasNotchAtHuawei(Context context) {
        // Calls the vendor class's hasNotchInScreen reflectively; any exception, such as the class
        // missing on other devices, leaves false.
        boolean result = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> hwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            result = (boolean) get.invoke(hwNotchSizeUtil);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * oppo手机是否有刘海
     */
    public static boolean hasNotchAtOPPO(Context context) {
        // Checks a vendor-declared system feature flag instead of using reflection; devices that
        // do not declare it report false.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }


    /**
     * vivo手机是否有刘海
     */
    public static boolean hasNotchAtVivo(Context context) {
        // Passes VIVO_NOTCH (0x20) to the vendor's isFeatureSupport reflectively; any failure
        // leaves false.
        boolean result = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> ftFeature = classLoader.loadClass("android.util.FtFeature");
            Method method = ftFeature.getMethod("isFeatureSupport", int.class);
            result = (boolean) method.invoke(ftFeature, VIVO_NOTCH);
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * 小米手机是否有刘海
     */
    public static boolean hasNotchAtXiaomi(Context context) {
        // Reads the system property ro.miui.notch through the hidden SystemProperties.getInt with
        // a default of 0. Only a value of 1 counts as a notch, and any Throwable leaves false.
        boolean result = false;
        try {
            Class<?> clsSystemProperties = Class.forName("android.os.SystemProperties");
            Method getInt = clsSystemProperties.getMethod("getInt", String.class, int.class);
            result = ((Integer) getInt.invoke(null, "ro.miui.notch", 0) == 1);
        } catch (Throwable t) {
        }

        return result;
    }
}
