/*
 * Bridges the native OALAudioSession singleton; the @Method annotations name no selector, so the
 * selectors come from the method names.
 */
package com.badlogic.gdx.backends.iosrobovm.objectal;

import org.robovm.apple.foundation.NSObject;
import org.robovm.objc.ObjCRuntime;
import org.robovm.objc.annotation.Method;
import org.robovm.objc.annotation.NativeClass;
import org.robovm.rt.bro.annotation.Library;

@NativeClass
@Library("__internal__")
public final class OALAudioSession extends NSObject {
	static {
		ObjCRuntime.bind(OALAudioSession.class);
	}

	@Method
	public static native OALAudioSession sharedInstance();

	@Method
	public native void forceEndInterruption();
}
