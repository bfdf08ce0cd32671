/*
 * Static helpers that read screen dimensions, the telephony device id and a device label, and show
 * or hide the soft keyboard. Each takes what it needs from the Context it is given, and the
 * getters log the id and label they return.
 */
package cn.velvivik.velvivik.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DeviceManager {
	public static final String TAG = "DeviceManager";
	
	public static final String ANDROID = "Android";

	/**
	 * The context must be an Activity because it is cast to one. API 17+ uses getRealMetrics,
	 * which includes system bars. Older versions call Display.getRawWidth by reflection, and any
	 * reflection failure is logged and yields 0.
	 */
	public static int getScreenWidth(Context con) {
		DisplayMetrics dm = new DisplayMetrics();
		Display mdisplay = ((Activity) con).getWindowManager().getDefaultDisplay();
		
		int w = 0;
		try {
			if (Build.VERSION.SDK_INT >= 17) {
				mdisplay.getRealMetrics(dm);
				w = dm.widthPixels;
			} else {
				Method method = Display.class.getMethod("getRawWidth");
				w = (Integer) method.invoke(mdisplay);
			}
		} catch (NoSuchMethodException e) {
			SmartLog.error(DeviceManager.class, e.getMessage());
		} catch (IllegalArgumentException e) {
			SmartLog.error(DeviceManager.class, e.getMessage());
		} catch (IllegalAccessException e) {
			SmartLog.error(DeviceManager.class, e.getMessage());
		} catch (InvocationTargetException e) {
			SmartLog.error(DeviceManager.class, e.getMessage());
		}
		return w;
	}

	public static int getScreenHeight(Context con) {
		int h;
		// Display.getSize reports the area available to the app, which can exclude system bars,
		// unlike the real metrics used for width. Before API 13 the deprecated getHeight is used.
		if (Build.VERSION.SDK_INT >= 13) {
			WindowManager wm = (WindowManager) con.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			h = size.y;

		} else {
			WindowManager wm = (WindowManager) con.getSystemService(Context.WINDOW_SERVICE);
			h = wm.getDefaultDisplay().getHeight();
		}
		return h;
	}

	public static String getDeviceId(Context con) {
		String m_szDevID;
		TelephonyManager tm = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);
		// TelephonyManager.getDeviceId needs the phone-state permission and can return null on
		// devices without telephony.
		m_szDevID = tm.getDeviceId();
		SmartLog.error(DeviceManager.class, m_szDevID);
		return m_szDevID;
	}

	public static String getDeviceName() {
		String DeviceName;
		// Builds a label of the form "Android-<manufacturer>-<model>" from Build fields.
		DeviceName = ANDROID + "-" + android.os.Build.MANUFACTURER + "-" + android.os.Build.MODEL;

		SmartLog.error(DeviceManager.class, DeviceName);
		return DeviceName;

	}

	public static void hideSoftKeyBoard(Context context, TextView textView) {
		// A null view is ignored. Hiding uses the view's window token with no flags.
		if (textView != null) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
		}
	}

	public static void showSoftKeyBoard(Context context, TextView textView) {
		// The view must be non-null. The keyboard request generally has an effect only when the
		// view has focus.
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(textView, 0);
	}
}
