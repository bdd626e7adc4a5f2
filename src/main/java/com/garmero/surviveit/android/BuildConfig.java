package com.garmero.surviveit.android;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
