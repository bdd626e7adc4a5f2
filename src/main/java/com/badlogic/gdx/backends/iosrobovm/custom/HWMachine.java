/*
 * Reads the device's "hw.machine" string through the C library's sysctlbyname, bound natively with
 * RoboVM's Bro. getMachineString calls it twice: first with no buffer to learn the length, then
 * with a buffer of that size, and decodes the NUL-terminated result.
 */
package com.badlogic.gdx.backends.iosrobovm.custom;

import org.robovm.rt.bro.Bro;
import org.robovm.rt.bro.Struct;
import org.robovm.rt.bro.annotation.Bridge;
import org.robovm.rt.bro.annotation.Library;
import org.robovm.rt.bro.annotation.MachineSizedSInt;
import org.robovm.rt.bro.ptr.BytePtr;
import org.robovm.rt.bro.ptr.MachineSizedUIntPtr;
import org.robovm.rt.bro.ptr.VoidPtr;

/**
 * Bridge class to get the machine type of an iOS device.
 */
@Library("c")
public class HWMachine {
	static {
		// Bro.bind links the @Bridge native below to its C symbol, so it must run before any call
		// to it.
		Bro.bind();
	}

	public static String getMachineString() {
		BytePtr nameString = BytePtr.toBytePtrAsciiZ("hw.machine");
		MachineSizedUIntPtr size = new MachineSizedUIntPtr();
		// first call only queries the required buffer size
		sysctlbyname(nameString, null, size, null, 0);
		BytePtr bytePtrResultString = Struct.allocate(BytePtr.class, ((int) size.get()));
		sysctlbyname(nameString, bytePtrResultString.as(VoidPtr.class), size, null, 0);
		return bytePtrResultString.toStringAsciiZ();
	}

	@Bridge
	public native static int sysctlbyname(BytePtr name, VoidPtr oldp, MachineSizedUIntPtr oldlenp, VoidPtr newp,
										   @MachineSizedSInt long newlen);
}
