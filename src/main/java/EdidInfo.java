/**
 * Holds monitor identity details filled in by the native GetEDIDInfo call during construction;
 * each getter returns its field only when that call returned zero and the value is non-empty,
 * otherwise the localized unknown string.
 */
public class EdidInfo {
	String manufacturer;
	String monitorName;
	int modelID;
	int edidValid;
	XSetup xisetup;

	public EdidInfo(XSetup aXisetup) {
		xisetup = aXisetup;
		manufacturer = null;
		monitorName = null;
		modelID = 0;
		edidValid = GetEDIDInfo();
	}

	native int GetEDIDInfo();

	public String GetManufacturer() {
		if (edidValid == 0 && manufacturer != null && manufacturer.length() != 0)
			return (manufacturer);
		return (XSetup.I18nObj.getI18nStr("Unknown Str"));
	}

	public String GetModelID() {
		if (edidValid == 0)
			return (Integer.toHexString(modelID));
		return (XSetup.I18nObj.getI18nStr("Unknown Str"));
	}

	public String GetMonitorName() {
		if (edidValid == 0 && monitorName != null && monitorName.length() != 0)
			return (monitorName);
		return (XSetup.I18nObj.getI18nStr("Unknown Str"));
	}

}
