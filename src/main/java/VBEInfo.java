/**
  This class retrieves all the information from the VBE 
*/
class VBEInfo {
    byte VESASignature[];
    short VESAVersion; /* (2 <<8)+0 = 2.0 */
    String OemString;
    long Capabilities;                
    short TotalMemory; // This is actually 16 bit memory blocks of 64K
    short OemSoftwareRev;
    String OemVendorName;
    String OemProductName;
    String OemProductRev;
    byte videoBIOS[];
    short modeTable[];
    int modeNumberCnt;
    boolean isVesa;

    public VBEInfo() {
    	VESASignature = new byte[4];
	    videoBIOS = new byte [1000];
        modeTable = new short[512];
	    modeTable[0] = (short) ~modeTable[0]; // marks the table as empty (-1)
	    modeNumberCnt = 0;
	    isVesa = true;
	    // Any nonzero result from the native GetVBEInfo clears isVesa, after which GetMemSize
	    // returns 0 and GetVesaVersion and OEMString return localized fallback text instead of the
	    // fields.
	    if (GetVBEInfo() !=0)
			isVesa = false;
    }

    public int GetMemSize() {
    	if (isVesa)
	    	return (TotalMemory << 16);
    	else
	    	return (0); 
    }

    public int GetModeNumber(int modeNodeNumber) {
    	// Returns 0 for any index above modeNumberCnt; an index equal to the count passes the
    	// check and reads that slot of modeTable.
    	if (modeNodeNumber > modeNumberCnt)
			return (0);
    	else
			return (modeTable[modeNodeNumber]);
    } 

    public int GetModeNumberCnt() {
    	return (modeNumberCnt);
    }

    native int GetVBEInfo();

    public String GetVesaVersion() {
	    // The version is packed as major byte then minor byte, so 0x102 maps to "1.02"; any value
	    // not listed gives the localized Unknown text.
	    if (isVesa) {
			if (VESAVersion == 0x100)
			    return new String("1.00");
			if (VESAVersion == 0x101)
			    return new String("1.01");
			if (VESAVersion == 0x102)
			    return new String("1.02");
			if (VESAVersion == 0x200)
			    return new String("2.00");
			if (VESAVersion == 0x300)
			    return new String("3.00");			
			else
			    return new String (XSetup.I18nObj
					       .getI18nStr("Unknown"));
	    }
	    else
			return new String (XSetup.I18nObj.getI18nStr("Unknown"));
    } // end of GetVesaVersion()


    public byte[] GetVideoBIOS() {
    	return (videoBIOS);
    }

    public boolean IsVideoCardVesa() {
    	return(isVesa);
    }

    public String OEMString() {
    	if (isVesa) 
	    	return (new String(OemString) );
    	else
			return (new String(XSetup.I18nObj.getI18nStr("Vesa Unsupported")));
    }


    public void PrintInfo()
    {
	System.out.println(" VESASignature =" + VESASignature);
	System.out.println(" VESAVersion =" + VESAVersion);
	System.out.println(" OemString = " + OemString);
	System.out.println(" TotalMemory blocks = " + TotalMemory);
	System.out.println(" Available Modes: " + modeNumberCnt);
	
	for (int i = 0; i < modeNumberCnt; i++) {
	    	// Masking with 0xffff keeps sign extension out of the hex text, so a stored -1 prints
	    	// as ffff.
	    	System.out.println(" 0x" + Integer.toHexString(modeTable[i] & 0xffff) + ", ");
	}
    }
}

// end of class
