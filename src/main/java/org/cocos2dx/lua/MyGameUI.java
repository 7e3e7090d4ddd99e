/*
 * Static helpers give the game the status bar height, whether the screen has a notch, and the
 * notch height. Status bar lookups read mResource, so setMyGameUIResource must run first or they
 * return 0. hasNotchInScreen uses the platform display cutout on API 28+ and falls back to vendor
 * checks made by reflection or system features. getNotchHeight combines these into a value scaled
 * for the game rather than raw pixels.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.lang.reflect.Method;
import java.util.List;

public class MyGameUI {

    /**
     * Shared resources from the last setMyGameUIResource call; while null, getSysStatusBarHeight
     * returns 0 and the vivo branch of getNotchHeight cannot apply its dp size.
     */
    public static Resources mResource = null;

    // Static variable reference of single_instance
    // of type Singleton
    private static volatile MyGameUI instance = null;

    // private constructor restricted to this class itself
    private MyGameUI()
    {
    }

    // Static method to create instance of Singleton class
    public static MyGameUI getInstance()
    {
        // Double-checked locking: the second test inside the lock stops two racing threads from
        // each constructing one, and volatile publishes the finished object.
        if (instance == null)
        {
            synchronized (MyGameUI.class)
            {
                if (instance == null)
                    instance = new MyGameUI();
            }
            // instantiate Singleton only when requested
        }
        return instance;
    }

    public static void setMyGameUIResource(Activity activity){
        Resources src = activity.getResources();
        if(src != null)
        {
            mResource = src;
        }
    }

    public static int getSysStatusBarHeight(Activity activity) {
        int statusHeight = 0;

        if(mResource != null) {
            //从系统资源中获得
            int resourceId;
            // getIdentifier returns 0 when the framework has no such dimension, which the > 0 test
            // guards.
            resourceId = mResource.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusHeight = mResource.getDimensionPixelSize(resourceId);
            }
            // Fallback of 48 whenever the lookup is missing or yields 0, so a set mResource never
            // produces a zero height.
            if (statusHeight == 0) {
                statusHeight = 48;
            }
        }

        return statusHeight;
    }

    /**
     * Reports a notch from the cutout bounding rects on API 28+; if that gives false or the API is
     * older, dispatches on Build.MANUFACTURER, ignoring case, to a vendor check, and an empty or
     * unrecognised manufacturer gives false.
     */
    public static boolean hasNotchInScreen(Activity activity) {
        boolean ret = false;

        //android p
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets is null until the decor view is attached to a window, in which
            // case this path finds no notch.
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if(windowInsets != null) {
                DisplayCutout cutout = windowInsets.getDisplayCutout();
                if(cutout != null) {
                    List<Rect> rects = cutout.getBoundingRects();
                    for (Rect rect : rects) {
                        Log.e("notch", "cutout.getSafeInsetTop():" + cutout.getSafeInsetTop() + ", "
                                + "cutout.getSafeInsetBottom():" + cutout.getSafeInsetBottom() + ", "
                                + "cutout.getSafeInsetLeft():" + cutout.getSafeInsetLeft() + ", "
                                + "cutout.getSafeInsetRight():" + cutout.getSafeInsetRight() + ", "
                                + "cutout.rects:" + rect);
                    }

                    ret = (rects.size() > 0);
                }

            }
        }

        if(!ret) {
            //other
            String manufacturer = android.os.Build.MANUFACTURER;
            if(manufacturer.isEmpty()){
                ret = false;
            }else if(manufacturer.equalsIgnoreCase("HUAWEI")){
                ret = hasNotchHw(activity);
            }else if (manufacturer.equalsIgnoreCase("xiaomi")){
                ret = hasNotchXiaoMi(activity);
            }else if(manufacturer.equalsIgnoreCase("oppo")){
                ret = hasNotchOPPO(activity);
            }else if(manufacturer.equalsIgnoreCase("vivo")){
                ret = hasNotchVIVO(activity);
            }else{
                ret = false;
            }
        }
        return ret;
    }

    /**
     * On API 28+ returns the cutout's top safe inset converted to units of a 750-wide screen, or 0
     * with no vendor fallback if insets or cutout are missing; below that, a vendor pixel value
     * times 0.6 when a notch is confirmed.
     */
    public static double getNotchHeight(Activity activity) {
        double ret = 0;

        String manufacturer = android.os.Build.MANUFACTURER;
        manufacturer = manufacturer.toLowerCase();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            if(windowInsets != null) {
                DisplayCutout cutout = windowInsets.getDisplayCutout();
                if(cutout != null) {
                    List<Rect> rects = cutout.getBoundingRects();
                    for (Rect rect : rects) {
                        Log.e("notch", "cutout.getSafeInsetTop():" + cutout.getSafeInsetTop() + ", "
                                + "cutout.getSafeInsetBottom():" + cutout.getSafeInsetBottom() + ", "
                                + "cutout.getSafeInsetLeft():" + cutout.getSafeInsetLeft() + ", "
                                + "cutout.getSafeInsetRight():" + cutout.getSafeInsetRight() + ", "
                                + "cutout.rects:" + rect);
                    }

                    ret = cutout.getSafeInsetTop();
                    DisplayMetrics metrics = new DisplayMetrics();
                    Display display  =activity.getWindowManager().getDefaultDisplay();
                    display.getMetrics(metrics);
                    // Dividing by width/750 rescales pixels to a 750-unit screen width, e.g. an
                    // inset of 90 px on a 1080 px wide display gives 90 / 1.44 = 62.5; 750.0 keeps
                    // the division in floating point.
                    ret = ret / (metrics.widthPixels/750.0);
                }
            }
        }else if(hasNotchInScreen(activity))
        {
            // Reached only below API 28 after a vendor check has confirmed a notch.
            if (manufacturer.equalsIgnoreCase("xiaomi")){
                // Xiaomi uses the status bar height as the notch height, which is 0 if mResource
                // is unset.
                ret = getSysStatusBarHeight(activity);
            }else if(manufacturer.equalsIgnoreCase("huawei") || manufacturer.equalsIgnoreCase("honour")){
                ret = getNotchSizeAtHuaWei(activity);
            } else if(manufacturer.equalsIgnoreCase("vivo")){
                // 32 dp converted to pixels with the current density, e.g. 96 at density 3.0.
                if(mResource != null)
                    ret = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,  mResource.getDisplayMetrics());
                else
                    ret = getSysStatusBarHeight(activity);
            }else if(manufacturer.equalsIgnoreCase("oppo")){
                // Fixed 80 for OPPO; after the 0.6 scale this becomes 48.
                ret = 80;
            }

            // Applied to every vendor branch, e.g. vivo at density 3.0 gives 96 * 0.6 = 57.6.
            ret = ret * 0.6;
        }

        return ret;
    }

    /**
     * Reads Huawei's notch size by reflection and returns index 1 of the returned int array; if
     * the lookup fails, the {0, 0} default stays and 0 comes back.
     */
    public static int getNotchSizeAtHuawei(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("NotchScreenUtil", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("NotchScreenUtil", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e("NotchScreenUtil", "getNotchSize Exception");
        }
        return ret[1];
    }

    /**
     * Same reflective lookup as getNotchSizeAtHuawei, but it takes an Activity and prints stack
     * traces; any failure returns 0. getNotchHeight uses this variant.
     */
    public static int getNotchSizeAtHuaWei(Activity activity) {
        int notchSize = 0;
        try {
            ClassLoader classLoader = activity.getClassLoader();
            Class HwNotch = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method getNotchSize = HwNotch.getMethod("getNotchSize");
            int[] ret = (int[]) getNotchSize.invoke(HwNotch);
            notchSize = ret[1];
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notchSize;
    }
    //华为
    private static boolean hasNotchHw(Activity activity) {
        boolean ret = false;
        try {
            ClassLoader classLoader = activity.getClassLoader();
            Class HWNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HWNotchSizeUtil.getMethod("hasNotchInScreen");
            // Any failure, including a null result failing to unbox, is caught and gives false.
            ret = (Boolean) get.invoke(HWNotchSizeUtil);
        } catch (Exception e) {
            ret = false;
        }
        return ret;
    }

    //OPPO
    private static boolean hasNotchOPPO(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    //小米
    private static boolean hasNotchXiaoMi(Activity activity) {
        boolean ret = false;
        try {
            Class SystemProperties = Class.forName("android.os.SystemProperties");
            //参数类型
            Class[] paramTypes = new Class[2];
            paramTypes[0] = String.class;
            paramTypes[1] = int.class;
            Method getInt = SystemProperties.getMethod("getInt", paramTypes);
            //参数
            Object[] params = new Object[2];
            params[0] = "ro.miui.notch";
            // Default 0 is returned when ro.miui.notch is unset, so only a value of exactly 1
            // means a notch.
            params[1] = Integer.valueOf(0);
            int hasNotch = (int) getInt.invoke(SystemProperties, params);
            if (hasNotch == 1) ret = true;
        } catch (Exception e) {
            ret = false;
            e.printStackTrace();
        }
        return ret;
    }

    //VIVO
    private static boolean hasNotchVIVO(Activity activity) {
        boolean ret = false;
        try {

            Class aClass = Class.forName("android.util.FtFeature");  //load the class
            Method method = aClass.getMethod("isFeatureSupport", int.class);  //get the method
            // Invoked with the Class as receiver and the flag 0x00000020; if the class or method
            // is absent, the exception leaves ret false.
            ret = (boolean) method.invoke(aClass, new Object[]{0x00000020});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

}
