package com.elrator.screen.lock.free.pstr;

import java.util.Random;

/**
 * How often the interstitials show: StartActivity on every max-th launch, Splash on every
 * maxBig-th picker, or earlier on a random hit between min (minBig) and max (maxBig).
 */
public class CC {
	public static int max = 3;
	public static int min = 2;
	public static int maxBig = 5;
	public static int minBig = 3;
	public static int startAd = 0;

	private static Random random = new Random();

	// A random int from min to max, both included.
	public static int randInt(int min, int max) {
		return random.nextInt(max - min + 1) + min;
	}
}
