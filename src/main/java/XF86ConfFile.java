import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

public class XF86ConfFile
    implements XSetupPath
{
    Vector resolutions = new Vector();

    public Vector getResolutions() {
	return(resolutions);
    }

    public void readXf86confFile() {
	File origXf86confFile = null;
	FileInputStream origInputStream = null;
	String origString = new String();
	StringBuffer buffer = new StringBuffer();
	char ch;
	int probeIndex = -1;
	String modesValue = new String();
	int vesaIndex, modesIndex, endSubsectionIndex;
	int nextByte = 0;
	XSetupVideoReg video = new XSetupVideoReg();

	// A resolution already in the registry takes precedence, and the file is not read.
	if (video.wasPresent()) {
	    String res = video.getResolution();
	    resolutions.addElement(res);
	    System.out.println("resolution: " + res);
	    System.out.println("resolutions: " + resolutions);
	    return;
	}

	// Read Xf86conf and Identify the first screen subsection.
	// Determine the width and height from the modes parameter.

	try {
	    origXf86confFile = new File(XSetup.javaHome
					+ "nwgfx/xf86conf");
	    
	    try {
		origInputStream = new FileInputStream(origXf86confFile);
	    } catch (FileNotFoundException fnfe) {
		XSetup.showOkDialog("XAccelerated FrameStr",
				    "FileNotFound ErrorStr", 
				    XSetup.javaHome + "nwgfx/xf86conf",
				    "OK Dialog ButtonStr",
				    JOptionPane.ERROR_MESSAGE);
		return;
	    }

	    // Reads one byte at a time and keeps each byte as one char.
	    while ((nextByte = origInputStream.read()) != -1) {
		ch = (char)nextByte;
		buffer.append(ch);
	    }
	    
	    origString = new String(buffer.toString());
	    origInputStream.close();

	    // Each search starts from the previous hit, so Modes is the first one after the vesa entry
	    // that follows the probe marker.
	    probeIndex = origString.indexOf("helius video probe");
	    vesaIndex = origString.indexOf("vesa",probeIndex);
	    modesIndex = origString.indexOf("Modes",vesaIndex);
	    endSubsectionIndex = origString.indexOf("EndSubsection",modesIndex);
	    String modesLine = origString.substring(modesIndex, endSubsectionIndex);

	    // Parse the modeLine for the resolution
	    StringTokenizer st = new StringTokenizer(modesLine,"\" ",false);
	    // If several modes tokens appear, the last one wins.
	    while (st.hasMoreElements()) {
		// The token following "modes" is the resolution
		if (st.nextToken().toLowerCase().compareTo("modes") == 0)
		    modesValue = st.nextToken();
	    }

	    if (modesValue == null) {
		modesValue = "640x480";
	    }

	} catch (IOException ioe) {
	    //inicate that xf86conf could not be read
	    XSetup.showOkDialog("XAccelerated FrameStr",
				"IOException ErrorStr", 
				XSetup.javaHome + "nwgfx/xf86conf",
				"OK Dialog ButtonStr",
				JOptionPane.ERROR_MESSAGE);
	    // Any read failure falls back to 640x480.
	    modesValue = "640x480";
	} catch (NullPointerException | IndexOutOfBoundsException npe) {
	    // So does a file without a Modes entry or an EndSubsection after it.
	    modesValue = "640x480";
	}

	resolutions.addElement(modesValue);
    }

    /**
     * Replaces the text from "Modes" up to "EndSubsection" with one Modes line. For "800x600" this
     * writes Modes   "800x600", a newline and four spaces.
     */
    public void writeXf86confFile(String modes) {
	File origXf86confFile = null;
	FileInputStream origInputStream = null;
	FileOutputStream destOutputStream = null;
	String origString = new String();
	String destString = new String();
	StringBuffer buffer = new StringBuffer();
	char ch;
		int endSubsectionIndex, probeIndex;
	int vesaIndex, modesIndex;
	String firstHalf = new String();
	String secondHalf = new String();
	int origStringLength;
	int nextByte = 0;

	// Read Xf86conf and Identify the first screen subsection.
	try {

	    origXf86confFile = new File(XSetup.javaHome
					+ "nwgfx/xf86conf");
	    
	    try {
		origInputStream = new FileInputStream(origXf86confFile);
	    } catch (FileNotFoundException fnfe) {
		XSetup.showOkDialog("XAccelerated FrameStr",
				    "FileNotFound ErrorStr", 
				    XSetup.javaHome + "nwgfx/xf86conf",
				    "OK Dialog ButtonStr",
				    JOptionPane.ERROR_MESSAGE);
		return;
	    }
	    while ((nextByte = origInputStream.read()) != -1) {
		ch = (char)nextByte;
		buffer.append(ch);
	    }
	    origString = new String(buffer.toString());
	    origInputStream.close();

	    origStringLength = origString.length();
	    probeIndex = origString.indexOf("helius video probe");
	    vesaIndex = origString.indexOf("vesa",probeIndex);
	    modesIndex = origString.indexOf("Modes",vesaIndex);
	    endSubsectionIndex = origString.indexOf("EndSubsection",modesIndex);
	    // The first portion of the xf86conf file begins with 0 and ends before
	    // the Modes parameter.
	    firstHalf = new String(origString.substring(0,modesIndex));
	    // The second portion of the xf86conf File follows the Modes parameter.
	    secondHalf = new String(origString.substring(endSubsectionIndex,origStringLength));
	    // Format the new Modes parameter with the new modes
	    String newModes =  new String("Modes   \"" + modes + "\"" + "\n    ");

	    // Concatenate the first, second, and Modes portions.
	    // Use destString for writing to the new xf86conf file.
	    destString = firstHalf.concat(newModes).concat(secondHalf);

	} catch (IOException ioe) {
	    //inicate that xf86conf could not be read
	    XSetup.showOkDialog("XAccelerated FrameStr",
				"IOException ErrorStr", 
				XSetup.javaHome + "nwgfx/xf86conf",
				"OK Dialog ButtonStr",
				JOptionPane.ERROR_MESSAGE);
	    return;

	} catch (NullPointerException | IndexOutOfBoundsException npe) {
	    // A failed read, or a file without a Modes entry or an EndSubsection after it, returns
	    // before the file or the registry is touched.
	    return;
	}

	try {
	    File xf86conf = new File(XSetup.javaHome
					+ "nwgfx/xf86conf");

	    destOutputStream =  new FileOutputStream(xf86conf);
		
	    // Only the low byte of each char is written, mirroring the byte-per-char read.
	    for (int i=0; i < destString.length(); i++) {
		destOutputStream.write(destString.charAt(i));
	    }
					

	    destOutputStream.flush();
	    destOutputStream.close();

	} catch (IOException ioe) {

	    //inicate that xf86conf could not be written
	    XSetup.showOkDialog("XAccelerated FrameStr",
				"IOException ErrorStr", 
				XSetup.javaHome + "nwgfx/xf86conf",
				"OK Dialog ButtonStr",
				JOptionPane.ERROR_MESSAGE);
   
	} catch (NullPointerException npe) {
	}
	// Runs even if writing the file failed.
	XSetupVideoReg video = new XSetupVideoReg(modes);
	video.saveVideoRegistry();
    }
}
