/*
 * Empty Java peer of a native ALBuffer class, bound at class load so instances can cross the
 * bridge.
 */
package com.badlogic.gdx.backends.iosrobovm.objectal;

import org.robovm.apple.foundation.NSObject;
import org.robovm.objc.ObjCRuntime;
import org.robovm.objc.annotation.NativeClass;
import org.robovm.rt.bro.annotation.Library;

@NativeClass
@Library("__internal__")
public class ALBuffer extends NSObject {
	static {
		ObjCRuntime.bind(ALBuffer.class);
	}

	public ALBuffer() {
	}
}
