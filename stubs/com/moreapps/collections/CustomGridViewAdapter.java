// Stand-in for the more-apps library's grid adapter (its maker's, not served here): only the logo address it is given.
package com.moreapps.collections;

public class CustomGridViewAdapter {
	public static String LOGO_URL_WEB;
}
