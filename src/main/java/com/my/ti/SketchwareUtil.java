/*
 * Gives the display height in pixels, read from the context's current display metrics.
 */
package com.my.ti;

import android.content.Context;

public class SketchwareUtil {
	
	public static int getDisplayHeightPixels(Context _context) {
		return _context.getResources().getDisplayMetrics().heightPixels;
	}
}
