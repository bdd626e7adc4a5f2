/*
 * Exposes UIKit's UIAccelerometer to Java through RoboVM's Objective-C bridge: each native member
 * forwards to its named selector, and the static accessor returns the shared instance whose
 * delegate and update interval are read or set.
 */
package com.badlogic.gdx.backends.iosrobovm.custom;

import org.robovm.apple.foundation.NSObject;
import org.robovm.objc.ObjCRuntime;
import org.robovm.objc.annotation.Method;
import org.robovm.objc.annotation.NativeClass;
import org.robovm.objc.annotation.Property;
import org.robovm.rt.bro.annotation.Library;
import org.robovm.rt.bro.ptr.Ptr;

@Deprecated
@NativeClass
@Library("UIKit")
public class UIAccelerometer extends NSObject {
	static {
		ObjCRuntime.bind(UIAccelerometer.class);
	}

	public UIAccelerometer() {
	}

	/**
	 * Used by the runtime to wrap an existing native object without allocating a new one.
	 */
	protected UIAccelerometer(SkipInit skipInit) {
		super(skipInit);
	}

	@Property(selector = "delegate")
	public native UIAccelerometerDelegate getDelegate();

	/**
	 * strongRef keeps a strong Java-side reference to the delegate, so it stays retained while it
	 * is set.
	 */
	@Property(selector = "setDelegate:", strongRef = true)
	public native void setDelegate(UIAccelerometerDelegate delegate);

	@Property(selector = "updateInterval")
	public native double getUpdateInterval();

	@Property(selector = "setUpdateInterval:")
	public native void setUpdateInterval(double value);

	@Method(selector = "sharedAccelerometer")
	public static native UIAccelerometer getSharedAccelerometer();

	public static class UIAccelerometerPtr extends Ptr<UIAccelerometer, UIAccelerometerPtr> {
	}
}
