/**
	* This class is to save and load SS registry settings.
  */
public class XSetupSSReg
{
  int ssMinutes;
  int pmMinutes;
  boolean usePM;
  boolean disabled;

  /**
   * Defaults are set first, then loadScreenSaver assigns all four fields from the registry, so a
   * new instance holds the stored values.
   */
  public XSetupSSReg()
  {
    setSSDefault();
    loadScreenSaver();
  }

  public void loadScreenSaver() {
	ssMinutes = NWRegInfo.getRegistryScreenSaverMinutes();
	pmMinutes = NWRegInfo.getRegistryPowerManagementMinutes();
        int pmEnabled = NWRegInfo.getRegistryPowerManagementEnabled();
	// Any nonzero registry value counts as enabled, so a stored 2 reads the same as 1.
	if (pmEnabled != 0)
		usePM = true;
	else
		usePM = false;
        int ssDisabled = NWRegInfo.getRegistryScreenSaverDisabled();
        if(ssDisabled != 0)
          disabled = true;
        else
          disabled = false;
  }

  /**
   * Booleans are written back as 1 or 0, so a stored 2 becomes 1 after a load and save, while the
   * minute values are written unchanged.
   */
  public void saveSSRegistry() {
        int pmEnabled = 1;
        int ssDisabled = 1;
	if (!usePM)
              pmEnabled = 0;
        if (!disabled)
              ssDisabled = 0;
        NWRegInfo.setRegistryScreenSaverMinutes(ssMinutes);
        NWRegInfo.setRegistryPowerManagementMinutes(pmMinutes);
        NWRegInfo.setRegistryPowerManagementEnabled(pmEnabled);
        NWRegInfo.setRegistryScreenSaverDisabled(ssDisabled);
  }

  public boolean getDisableSS() {
    return disabled;
  }

  public int getPMMinutes() {
    return pmMinutes;
  }

  public int getSSMinutes() {
    return ssMinutes;
  }

  public boolean getUsePM() {
    return usePM;
  }

  public void setDisableSS(boolean disable)
  {
    disabled = disable;
  }

 public void setPMMinutes(int minutes)
 {
    pmMinutes = minutes;
  }

  /**
   * These set ten minutes for both timers, turn power management on and disable the screen saver,
   * and the constructor's load then replaces them.
   */
  public void setSSDefault()
  {
    ssMinutes = 10;
    pmMinutes = 10;
    usePM = true;
    disabled = true;
  }

  public void setSSMinutes(int minutes)
  {
    ssMinutes = minutes;
  }

  public void setUsePM(boolean use)
  {
    usePM = use;
  }
}
