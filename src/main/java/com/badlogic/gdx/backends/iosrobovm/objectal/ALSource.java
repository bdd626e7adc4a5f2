/*
 * Java peer of a native ALSource object: each method forwards to its named Objective-C selector to
 * read the source id or paused state, or to set looping, pan, pitch, volume or pause, or to stop
 * playback.
 */
package com.badlogic.gdx.backends.iosrobovm.objectal;

import org.robovm.apple.foundation.NSObject;
import org.robovm.objc.ObjCRuntime;
import org.robovm.objc.annotation.Method;
import org.robovm.objc.annotation.NativeClass;
import org.robovm.objc.annotation.Property;
import org.robovm.rt.bro.annotation.Library;

@NativeClass
@Library("__internal__")
public class ALSource extends NSObject {
	static {
		ObjCRuntime.bind(ALSource.class);
	}

	public ALSource() {
	}

	@Property(selector = "sourceId")
	public native int getSourceId();

	@Property(selector = "paused")
	public native boolean isPaused();

	@Method(selector = "setLooping:")
	public native void setLooping(boolean loop);

	@Method(selector = "setPan:")
	public native void setPan(float pan);

	/**
	 * Declared as a property setter that pairs with the "paused" getter read by isPaused.
	 */
	@Property(selector = "setPaused:")
	public native void setPaused(boolean pause);

	@Method(selector = "setPitch:")
	public native void setPitch(float pitch);

	@Method(selector = "setVolume:")
	public native void setVolume(float volume);

	@Method(selector = "stop")
	public native void stop();
}
