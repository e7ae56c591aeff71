// Stand-in for the more-apps library's settings (its maker's, not served here).
package com.moreapps.collections;

public class CCOfMoreApps {
	public static String catName;
	public static String moreAppUrl;
	public static String className;
}
