/**
 * Holds video settings (card, monitor file, color depth, resolution and refresh rate) and moves
 * them between its fields and the registry through NWRegInfo. The no-argument constructor reads
 * every value from the registry. The other constructors start from the defaults in
 * setVideoDefault, and the five-argument one writes its values back at once. Setters change only
 * the fields until saveVideoRegistry is called. wasPresent reports whether the registry held a
 * video version value when the object was built.
 */
public class XSetupVideoReg
{
  String card;
  int depth;
  String resolution;
  String monitor;
  int refreshRate;
  boolean wasPresent;

  public XSetupVideoReg()
  {
    card = new String(NWRegInfo.getRegistryVideoCard());
    monitor = new String(NWRegInfo.getRegistryVideoMonitor());
    depth = NWRegInfo.getRegistryVideoDepth();
    resolution = new String(NWRegInfo.getRegistryVideoResolution());
    refreshRate = NWRegInfo.getRegistryVideoRefreshRate();
    String version = NWRegInfo.getRegistryVideoVersion();
    // Only a null version marks the settings as not present, and the other values are read either
    // way.
    if(version == null)
      wasPresent = false;
    else
      wasPresent = true;
  }

  public XSetupVideoReg(String res)
  {
    setVideoDefault();
    resolution = res;
        String version = NWRegInfo.getRegistryVideoVersion();
    if(version == null)
      wasPresent = false;
    else
      wasPresent = true;
  }

  public XSetupVideoReg(String board, String res, int bitsPerPixel, int rate, String vdaFile)
  {
    this(res);
    card = board;
    depth = bitsPerPixel;
    refreshRate = rate;
    monitor = vdaFile;
    saveVideoRegistry();
    // This is set after the save, so the instance reports present even if no version was stored
    // before.
    wasPresent = true;
  }

  public String getDepth()
  {
    return Integer.toString(depth);
  }

  public String getMonitor()
  {
    return monitor;
  }

  public String getRefreshRate()
  {
    return Integer.toString(refreshRate);
  }

  public String getResolution()
  {
    return resolution;
  }

  public String getVideoDriver()
  {
    return card;
  }

  /**
   * The version value that the constructors test is not written here.
   */
  public void saveVideoRegistry()
  {
    NWRegInfo.setRegistryVideoCard(card);
    NWRegInfo.setRegistryVideoDepth(depth);
    NWRegInfo.setRegistryVideoResolution(resolution);
    NWRegInfo.setRegistryVideoRefreshRate(refreshRate);
    NWRegInfo.setRegistryVideoMonitor(monitor);
  }

  public void setDepth(int bitsPerPixel)
  {
    depth = bitsPerPixel;
  }

  public void setMonitor(String vdaFile)
  {
    monitor = vdaFile;
  }

  public void setRefreshRate(int rate)
  {
    refreshRate = rate;
  }

  public void setResolution(String res)
  {
    resolution = res;
  }

  public void setVideoDefault()
  {
    card = new String("Super VGA");
    depth = 8;
    resolution = new String("800x600");
    refreshRate = 60;
    monitor = new String("sony/17sf.vda");
  }

  public void setVideoDriver(String board)
  {
    card = board;
  }

  public boolean wasPresent()
  {
    return wasPresent;
  }
}
