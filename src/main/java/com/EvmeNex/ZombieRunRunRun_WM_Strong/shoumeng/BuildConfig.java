package com.EvmeNex.ZombieRunRunRun_WM_Strong.shoumeng;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
