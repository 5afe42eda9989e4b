/**
 * Java mirror of a VESA mode-information block, whose fields the native VesaGetModeInfo fills for
 * a given mode number; the getters and predicates then read the resolution, colour depth and
 * attribute bits from them. The no-argument constructor only allocates the reserved res2 buffer,
 * so GetModeInfo must run before the getters return mode data. The int constructor fills the
 * fields at once but leaves res2 unallocated.
 */
class ModeInfo {
  short ModeAttributes;
  byte  WinAAttributes;
  byte  WinBAttributes;
  short WinGranularity;
  short WinSize;
  short WinASegment;
  short WinBSegment;
  int   WinFuncPtr; // Far pointer
  short BytesPerScanLine;
  short XResolution;
  short YResolution;
  byte  XCharSize;	
  byte  YCharSize;
  byte  NumberOfPlanes;
  byte  BitsPerPixel;
  byte  NumberOfBanks;
  byte  MemoryModel;
  byte  BankSize;
  byte  NumberOfImagePages;
  byte  res1;
  byte  RedMaskSize;
  byte  RedFieldPosition;
  byte  GreenMaskSize;
  byte  GreenFieldPosition;
  byte  BlueMaskSize;
  byte  BlueFieldPosition;
  byte  RsvdMaskSize;
  byte  RsvdFieldPosition;
  byte  DirectColorModeInfo;
  long PhysBasePtr;
  long OffScreenMemOffset;
  short OffScreenMemSize;
  short LinBytesPerScanLine;
  byte  BnkNumberOfImagePages;
  byte  LinNumberOfImagePages;
  byte  LinRedMaskSize;
  byte  LinRedFieldPosition;
  byte  LinGreenMaskSize;
  byte  LinGreenFieldPosition;
  byte  LinBlueMaskSize;
  byte  LinBlueFieldPosition;
  byte  LinRsvdMaskSize;
  byte  LinRsvdFieldPosition;
  byte [] res2;

  /**
   * Compared with BitsPerPixel, so a mode counts as 256-colour when it uses 8 bits per pixel.
   */
  final static short VESA_256_COLORS = 0x08;

  static short VESA_HW_SUPPORTS_MODE = 1;

  public ModeInfo() {
    res2 = new byte [256];
  }

  public ModeInfo(int mode) {
    VesaGetModeInfo(mode);
  }
  
  public int GetBitsPerPixel() {
    return BitsPerPixel;
  }
  public int GetHeight() {
    return YResolution;
  }
  public int GetModeInfo(int mode) {
    return VesaGetModeInfo(mode);
  }
  public int GetWidth() {
    return XResolution;
  }
  public boolean Is256Color() {
    if (BitsPerPixel == VESA_256_COLORS) {
      return(true);
    } else {
      return(false);
    }
  }
  public boolean IsHWSupport() {
    if ((ModeAttributes & VESA_HW_SUPPORTS_MODE) != 0) {
      return(true);
    } else {
      return(false);
    }
  }	
  
  public boolean IsTrueColor() {
    // Only exactly 24 bits counts, so a 32-bit mode returns false.
    if (BitsPerPixel == 24) {
      return(true);
    } else {
      return(false);
    }
  }

  native int VesaGetModeInfo(int mode);

}
