/**
 * Gives static access to native routines that read and write mouse, screen saver, video and power
 * management settings. Each native method has a static wrapper with a lowercase name that forwards
 * its arguments and result unchanged. Getters return a String or int value, and setters take the
 * new value and return an int from native code. The native library must be loaded before any call,
 * or the JVM throws UnsatisfiedLinkError.
 */
class NWRegInfo {

	static native String GetRegistryMouseDevice();
	static native int GetRegistryMouseEmulate3Btns();
	static native int GetRegistryMouseMouseless();
	static native String GetRegistryMouseProtocol();
	static native String GetRegistryMouseVersion();

	static native int GetRegistryScreenSaverDisabled();
	static native int GetRegistryScreenSaverMinutes();
	static native String GetRegistryScreenSaverVersion();

	static native String GetRegistryVideoCard();
	static native int GetRegistryVideoDepth();
	static native String GetRegistryVideoMonitor();
	static native int GetRegistryVideoRefreshRate();
	static native String GetRegistryVideoResolution();
	static native String GetRegistryVideoVersion();

	static native int GetRegistryPowerManagementEnabled();
	static native int GetRegistryPowerManagementMinutes();

	static native int SetRegistryMouseDevice(String new_device);
	static native int SetRegistryMouseEmulate3Btns(int flag);
	static native int SetRegistryMouseMouseless(int flag);
	static native int SetRegistryMouseProtocol(String new_protocol);

	static native int SetRegistryScreenSaverDisabled(int disabled);
	static native int SetRegistryScreenSaverMinutes(int minutes);

	static native int SetRegistryVideoCard(String new_card);
	static native int SetRegistryVideoDepth(int depth);
	static native int SetRegistryVideoMonitor(String new_monitor);
	static native int SetRegistryVideoRefreshRate(int rate);
	static native int SetRegistryVideoResolution(String new_resolution);

	static native int SetRegistryPowerManagementMinutes(int minutes);
	static native int SetRegistryPowerManagementEnabled(int enabled);


	static String getRegistryMouseDevice() { return GetRegistryMouseDevice(); }
	static int getRegistryMouseEmulate3Btns() { return GetRegistryMouseEmulate3Btns(); }
	static int getRegistryMouseMouseless() { return GetRegistryMouseMouseless(); }
	static String getRegistryMouseProtocol() { return GetRegistryMouseProtocol(); }
	static String getRegistryMouseVersion() { return GetRegistryMouseVersion(); }

	static int getRegistryScreenSaverDisabled() { return GetRegistryScreenSaverDisabled(); }
	static int getRegistryScreenSaverMinutes() { return GetRegistryScreenSaverMinutes(); }
	static String getRegistryScreenSaverVersion() { return GetRegistryScreenSaverVersion(); }

	static String getRegistryVideoCard() { return GetRegistryVideoCard(); }
	static int getRegistryVideoDepth() { return GetRegistryVideoDepth(); }
	static String getRegistryVideoMonitor() { return GetRegistryVideoMonitor(); }
	static int getRegistryVideoRefreshRate() { return GetRegistryVideoRefreshRate(); }
	static String getRegistryVideoResolution() { return GetRegistryVideoResolution(); }
	static String getRegistryVideoVersion() { return GetRegistryVideoVersion(); }

	static int getRegistryPowerManagementEnabled() {return GetRegistryPowerManagementEnabled();}
	static int getRegistryPowerManagementMinutes() {return GetRegistryPowerManagementMinutes();}

	static int setRegistryMouseDevice(String new_device) { return SetRegistryMouseDevice(new_device); }
	static int setRegistryMouseEmulate3Btns(int flag) { return SetRegistryMouseEmulate3Btns(flag); }
	static int setRegistryMouseMouseless(int flag) { return SetRegistryMouseMouseless(flag); }
	static int setRegistryMouseProtocol(String new_protocol) { return SetRegistryMouseProtocol(new_protocol); }

	static int setRegistryScreenSaverDisabled(int disabled) { return SetRegistryScreenSaverDisabled(disabled); }
	static int setRegistryScreenSaverMinutes(int minutes) { return SetRegistryScreenSaverMinutes(minutes); }

	static int setRegistryVideoCard(String new_card) { return SetRegistryVideoCard(new_card); }
	static int setRegistryVideoDepth(int depth) { return SetRegistryVideoDepth(depth); }
	static int setRegistryVideoMonitor(String new_monitor) { return SetRegistryVideoMonitor(new_monitor); }
	static int setRegistryVideoRefreshRate(int rate) { return SetRegistryVideoRefreshRate(rate); }
	static int setRegistryVideoResolution(String new_resolution) { return SetRegistryVideoResolution(new_resolution); }

	static int setRegistryPowerManagementEnabled(int enabled){return SetRegistryPowerManagementEnabled(enabled);};
	static int setRegistryPowerManagementMinutes(int minutes){return SetRegistryPowerManagementMinutes(minutes);};

}
