import java.util.Vector;

/**
  This class retrieves all the information from the VBE routines 
  and keeps the list of supported resolutions.
*/
public class VesaInfo {
    
    Vector supportedResList; 
    int currentMode; 
    VBEInfo vbeInfo;
    
    public void DestroyXservrc() {

	RemoveXSERVRCFile();

    }
        
    native int DestroyVESATestScreen();

    public VesaInfo() {
        
        /*
           Supported resolutions as width/height pairs,
           terminated by a zero width.
        */
        
	final int p[] ={640, 480, 800, 600, 1024, 768, 1280, 1024, 0, 0};


        vbeInfo = new VBEInfo();

        // This fallback stays when VESA is unavailable.
        currentMode = 0x12; // 640 x 480 x 4
        
        if (IsVesaAvailable()) {
	    	currentMode = GetCurrentVesaMode();

        }
        supportedResList = new Vector();
	
    	// Each pair yields an 8 bpp and a 24 bpp entry, so four resolutions give eight entries.
    	// modeNumber stays -1 until GetResolutionList matches a real mode.
    	for (int i = 0; p[i] != 0; i+=2) {
	    // each resolution is offered at 8 and 24 bpp
			ResObject r = new ResObject();
			r.width = p[i];
			r.height = p[i+1];
			r.depth = 8;
			r.modeNumber = -1;
			supportedResList.addElement( r );
			r = new ResObject();
			r.width = p[i];
			r.height = p[i+1];
			r.depth = 24;
			r.modeNumber = -1;
			supportedResList.addElement( r );
			
		}            
    }

    /**
     * Mode numbers are filled only by GetResolutionList, so before that the 640x480x4 fallback is
     * returned.
     */
    public ResObject GetCurrentResolution() {
	
	    ResObject r = new ResObject();
	    r.SetWidth(640); r.SetHeight(480);
	    r.SetDepth(4);
	    r.SetModeNumber(0x12);

	    // Find the current resolution from the mode number
        int i = 0;
        while (i < supportedResList.size()) {
	    	ResObject tmp = (ResObject)supportedResList.elementAt(i);
	    	if (tmp.modeNumber == currentMode) {
				r.SetWidth(tmp.GetWidth());
				r.SetHeight(tmp.GetHeight());
				r.SetDepth(tmp.GetDepth());
				r.SetModeNumber(tmp.GetModeNumber());
				// break the loop
				i = supportedResList.size();
            }
	    	i++;
    	}
    	return (r);
    }

    native int GetCurrentVesaMode();

    public int GetMemSize() {
		return vbeInfo.GetMemSize();
    }

    public String GetOEMString() {
		return ( vbeInfo.OEMString());
    }

    /**
     * Keeps modes of the requested depth that have hardware support, match a supported entry and
     * are no wider than maxWidthForResList. The 0x12 entry stays first, and the rest are sorted by
     * width.
     */
    public Vector GetResolutionList(int bitsPerPixel, int maxWidthForResList) {
	
	    Vector retList = new Vector();
	    ModeInfo modeInfo = new ModeInfo(); 
	
	    // Always offer the 640x480 16 color VGA mode first
	    retList.addElement(new ResObject( 640, 480, 4, 0x12));
	
	    int modeNumberCnt = vbeInfo.GetModeNumberCnt();

		for (int i = 0; i < modeNumberCnt; i++) {
	    	// add to list only modes of the requested color depth
	    	int mode = vbeInfo.GetModeNumber(i);
    	    modeInfo.GetModeInfo(mode);
	    	if (modeInfo.GetBitsPerPixel() != bitsPerPixel)
				continue;
	    	if (modeInfo.IsHWSupport() != true)
				continue;
	    	ResObject resObj = new ResObject();
	    	resObj.width = modeInfo.GetWidth(); 
	    	resObj.height= modeInfo.GetHeight();
	    	resObj.depth = modeInfo.GetBitsPerPixel();
            resObj.modeNumber = mode;
	    // Check with our support list
	    	for (int j = 0; j < supportedResList.size(); j++) {
		    	ResObject sList = (ResObject)supportedResList.elementAt(j);
		    	if (resObj.equals( sList )) {
		                
					if (resObj.width<= maxWidthForResList) {
					// add it to the global list
			    		sList.modeNumber = mode; 
	           			retList.addElement(resObj);
					}
		    	}
			}
		} /*  end of for loop "for (int i = 0; i < modeNumberCnt; i++" */

		// Sort the remaining entries by ascending width
		Vector sitem = new Vector();
		sitem.addElement(retList.elementAt(0));
		retList.removeElementAt(0);
		// Selection sort. With <=, the later of two equal widths is taken first. The 0xffff start
		// value assumes widths are below it.
		while (true) {
            int sm = 0xffff;
			int im = 0;
	        for (int i = 0; i < retList.size() ; i++) {
				ResObject ro = (ResObject) retList.elementAt(i);
				if (ro.GetWidth() <= sm) {
            		sm = ro.GetWidth();
					im  = i;
				}
		    }
			if (sm == 0xffff)
			    break;
            sitem.addElement(retList.elementAt(im));
			retList.removeElementAt(im);
		}
        return (sitem);
    }

    public String GetVesaVersion() {
    	return vbeInfo.GetVesaVersion();
    }


    public byte[] GetVideoBIOS() {
	return vbeInfo.GetVideoBIOS();
    }
    
    /**
     * True as soon as any hardware-supported 24 bpp mode exists.
     */
    public boolean IsTrueColorValid() {
		ModeInfo modeInfo = new ModeInfo(); 

		int modeNumberCnt = vbeInfo.GetModeNumberCnt();

		for (int i = 0; i < modeNumberCnt; i++) {
    	    modeInfo.GetModeInfo(vbeInfo.GetModeNumber(i));
			if (modeInfo.GetBitsPerPixel() != 24)
			    continue;
			if (modeInfo.IsHWSupport() != true)
			    continue;
			return true;
		}
		return false;
	}

    public boolean IsVesaAvailable() {
        return vbeInfo.IsVideoCardVesa();
    }

    native int NativeRestartGUI();

    native int RemoveXSERVRCFile();

    /**
     * A native result of 0 means success.
     */
    public boolean RestartGUI() {
	if (NativeRestartGUI() == 0)
	    return true;
	else
	    return false;
    }

    /**
     * Only shows a test pattern: create the screen, draw, destroy. It returns true whatever the
     * native calls report.
     */
    public boolean SetResolution(int width,int height, int depth) {
		SetVESATestScreen();
		SetVESATestPattern(width,height,depth);
		DestroyVESATestScreen();
        return true;
    }

    public boolean SetResolution(ResObject robj) {
	int width = robj.GetWidth();
	int height = robj.GetHeight();
	int depth = robj.GetDepth();
    	SetVESATestScreen();
    	SetVESATestPattern(width,height,depth);	// Test it before we write to it.
	    DestroyVESATestScreen();
        return true;
    }

    native int SetVESATestPattern(int width, int height, int depth);

    native int SetVESATestScreen();

    native int SetVESAVideoMode(int mode);

}
