/*
 * Shows short or long toasts from a string or a string resource, skipping the toast when the
 * context is null, when it is an Activity that is finishing, or when the text is empty or only
 * whitespace.
 */
package com.belderen.privateboard.im;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ImToastUtils {

	public static void showToast(Context context, int resId) {
		ImToastUtils.showToastWithDuration(context, resId, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, String text) {
		// Whitespace-only text such as "  " trims to an empty string and is dropped here before
		// any toast is made.
		if (!TextUtils.isEmpty(text) && !"".equals(text.trim())) {
			ImToastUtils.showToastWithDuration(context, text, Toast.LENGTH_SHORT);
		}
	}

	public static void showLongToast(Context context, int resId) {
		ImToastUtils.showToastWithDuration(context, resId, Toast.LENGTH_LONG);
	}

	public static void showLongToast(Context context, String text) {
		if (!TextUtils.isEmpty(text) && !"".equals(text.trim())) {
			ImToastUtils.showToastWithDuration(context, text, Toast.LENGTH_LONG);
		}
	}

	/**
	 * Resolves the resource to text and passes it to the string form, which repeats the context
	 * checks.
	 */
	public static void showToastWithDuration(Context context, int resId, int duration) {
		if(context != null && context instanceof Activity){
			if(!((Activity)context).isFinishing()){
				ImToastUtils.showToastWithDuration(context, context.getString(resId), duration);
			}
		}else if(context != null){
			ImToastUtils.showToastWithDuration(context, context.getString(resId), duration);
		}
	}

	public static void showToastWithDuration(Context context, String text, int duration) {
		if(context != null && context instanceof Activity){
			if(!((Activity)context).isFinishing()){
				// Toast.makeText is reached only for a non-finishing Activity or any other
				// non-null context.
				if (!TextUtils.isEmpty(text) && !"".equals(text.trim())) {
					Toast.makeText(context, text, duration).show();
				}
			}
		}else if (context != null) {
			if (!TextUtils.isEmpty(text) && !"".equals(text.trim())) {
				Toast.makeText(context, text, duration).show();
			}
		}
	}

}
