import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class InputDeviceData implements XSetupPath {
	
	  String mouseProtocol = new String();
	  String mouseDevice = new String();
	  
	  boolean mouselessMode = false;
	  static final String mouselessStr = "MOUSELESS";     
	  
	  public void copyXmodmapFile( String keyboardLocale)
	  {
		  String nameStr = new String(XSetup.javaHome + "nwgfx/locale/keyboards" + "/xmodmap." + keyboardLocale);
		  String xmodmapStr = new String(XSetup.javaHome + "nwgfx/xmodmap.def");		   
		  File xmodmapfile = new File( nameStr );
		  File xmodmapdef = new File( xmodmapStr );

		  FileInputStream fis = null;
		  FileOutputStream fos = null;
		  try {
			  try {
				  fis = new FileInputStream(xmodmapfile);
			  }
			  catch( IOException ioe ) {
				  XSetup.showOkDialog("XAccelerated FrameStr", "FileNotFound ErrorStr", nameStr, "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
				  return;
			  }
			  fos = new FileOutputStream(xmodmapdef );
			  byte[] buf = new byte[1024];
			  int i = 0;
			  while( (i=fis.read(buf)) != -1 ) {
				  fos.write(buf, 0, i);
			  }
		  }
		  catch (IOException e) {
			  XSetup.showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", xmodmapStr, "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
		  }
		  try { 
			  if (fis != null)
				  fis.close();         
			  if ( fos != null)
				  fos.close();
		  }
		  catch (IOException e) {
			  XSetup.showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", nameStr+"\n"+xmodmapStr, "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
		  }
	  }    

	  public void createDefaultXmodmapFile(String keyboardLocale)
	  {
		  String nameStr = new String(XSetup.javaHome + "nwgfx/xmodmap.def");		   
		  File xmodmapfile = new File( nameStr );
		  if (!xmodmapfile.exists()) {
			  copyXmodmapFile(keyboardLocale);
		  }
	  }

	  public String getMouseDevice() {
		  return(mouseDevice);
	  }
	  
	  public String getMouseProtocol() {
		  return(mouseProtocol);
	  }

	  public boolean isMouselessMode() {
		  return(mouselessMode);
	  }

	  public void readMouseCfgFile()        
	  {
		  XSetupMouseReg mouseReg = new XSetupMouseReg();
		  if (mouseReg.wasPresent()) {
			  mouseProtocol = mouseReg.getProtocol();
			  mouseDevice = mouseReg.getDevice();
			  System.out.println("mouseDevice: " + mouseDevice);
			  System.out.println("mouseProtocol: " + mouseProtocol);
			  return;
		  }
		  else
			  System.out.println("mouseReg.wasPresent() was False");
		  
		  FileReader fd = null;
		  try {
			  fd = new FileReader( XSetup.javaHome + "nwgfx/mouse.cfg" );
		  }
		  catch( FileNotFoundException fnfe ) { 
			  XSetup.showOkDialog("XAccelerated FrameStr", "FileNotFound ErrorStr", XSetup.javaHome + "nwgfx/mouse.cfg",
					  "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
			  mouseProtocol = "PS/2";
			  mouseDevice = "PS/2";
			  return;
		  }    

		  BufferedReader br = new BufferedReader( fd );
		  
		  try {
			  String znakmp = new String("-mp");
			  String znakmd = new String("-md");
			  String str;
			  // skip comment lines until the line carrying the protocol option
			  do {
				  str = br.readLine();
			  }
			  while( str != null && (str.indexOf("#") != -1 || str.indexOf(znakmp) == -1) );
			  
			  if (str != null) {
				  StringTokenizer strtok = new StringTokenizer(str, " ", false);
				  while( strtok.hasMoreElements() ) {
					  String temp = strtok.nextToken().toLowerCase();
					  if( temp.compareTo(znakmp) == 0 )
						  mouseProtocol = strtok.nextToken();
					  else if( temp.compareTo(znakmd) == 0 )
						  mouseDevice = strtok.nextToken();
				  }
			  }
			  br.close();
		  }
		  catch (IOException e) {     
			  try {
				  XSetup.showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", XSetup.javaHome + "nwgfx/mouse.cfg", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
				  br.close();
				  fd.close();
			  }
			  catch (IOException ex) { }
		  }		  
		  if( mouseDevice.toUpperCase().compareTo(mouselessStr) == 0 ) {
			  mouselessMode = true;
		  }
		  if( mouseProtocol == null || mouseProtocol.toUpperCase().compareTo(mouselessStr) == 0 )
			  mouseProtocol = "PS/2";
		  if (mouseDevice == null)
			  mouseDevice = "PS/2";
	  }
	    
	  public void writeMouseCfgFile( String protocol, String device, boolean emulate3Buttons, boolean mouseLess )
	  {
		  String devicestr;
		  
		  if( mouseLess )
			  devicestr = new String(mouselessStr);
		  else
			  devicestr = device;

		  FileOutputStream fos = null;
		  try {
			  fos = new FileOutputStream(XSetup.javaHome + "nwgfx/mouse.cfg");
			  String str = new String("# Do Not Edit, Auto Generated.\n-mp "
									   + protocol + " -md " + devicestr);  
			  try {
				  for(int i=0; i<str.length(); i++) {
					  fos.write(str.charAt(i));
				  }     
			  }
			  catch (IOException e) {
				  XSetup.showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", XSetup.javaHome + "nwgfx/mouse.cfg", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
			  }
			  fos.flush();
			  fos.close();     
		  }
		  catch (IOException e) {
			  XSetup.showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", XSetup.javaHome + "nwgfx/mouse.cfg", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
		  }

		  XSetupMouseReg mouseReg = new XSetupMouseReg(protocol, device, emulate3Buttons, mouseLess);
		  mouseReg.saveRegistry();
	  }
}
