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
   * Defaults are set first so fields always hold a value; loadScreenSaver then overwrites all four
   * from the registry.
   */
  public XSetupSSReg()
  {
    setSSDefault();
    loadScreenSaver();
  }

  /**
   * Registry integers map to booleans as nonzero means true and zero means false.
   */
  public void loadScreenSaver() {
	ssMinutes = NWRegInfo.getRegistryScreenSaverMinutes();
	pmMinutes = NWRegInfo.getRegistryPowerManagementMinutes();
        int pmEnabled = NWRegInfo.getRegistryPowerManagementEnabled();
	if (pmEnabled != 0)
		usePM = true;
	else
		usePM = false;
        int disabledSave = NWRegInfo.getRegistryScreenSaverDisabled();
        if(disabledSave != 0)
          disabled = true;
        else
          disabled = false;
  }

  /**
   * Writes all four values, turning each boolean back into 1 or 0, the same encoding
   * loadScreenSaver reads.
   */
  public void saveSSRegistry() {
        int pmEnabled = 1;
        int disabledSss = 1;
	if (!usePM)
              pmEnabled = 0;
        if (!disabled)
              disabledSss = 0;
        NWRegInfo.setRegistryScreenSaverMinutes(ssMinutes);
        NWRegInfo.setRegistryPowerManagementMinutes(pmMinutes);
        NWRegInfo.setRegistryPowerManagementEnabled(pmEnabled);
        NWRegInfo.setRegistryScreenSaverDisabled(disabledSss);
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

  public void setDisableSS(boolean i)
  {
    disabled = i;
  }

 public void setPMMinutes(int i)
 {
    pmMinutes = i;
  }

  /**
   * Ten minutes for both timers, power management on, screen saver disabled; the constructor uses
   * these before the registry load.
   */
  public void setSSDefault()
  {
    ssMinutes = 10;
    pmMinutes = 10;
    usePM = true;
    disabled = true;
  }

  public void setSSMinutes(int i)
  {
    ssMinutes = i;
  }

  public void setUsePM(boolean i)
  {
    usePM = i;
  }
}
