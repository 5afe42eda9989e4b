/*
 * Builds and runs a Swing setup window that reads the saved video, monitor, input and screen-saver
 * settings into four tab panels, lets the user test them and writes them to the registry, ini and
 * server config files. main prepares the shared statics (home path, string tables, formatter,
 * frame) before it builds the panel, because the constructor and every dialog helper read them.
 * The Test button runs a test pattern or sets a native video mode, while OK walks a chain of save,
 * test and restart-GUI prompts. The updated, tested and testOver flags and the static tmpfile
 * carry state between the button listeners.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class XSetup extends JPanel implements XSetupPath {
  public VideoPanel videoPanel;
  public InputPanel inputPanel;
  public MonitorPanel monitorPanel;
  public SSPanel ssPanel;
  static StrFormat strFormat;
  public VesaInfo vesaInfo;
  private JScrollPane videoScrollPane;
  private JScrollPane monitorScrollPane;
  private JScrollPane inputScrollPane;
  private JScrollPane ssScrollPane;
  /**
   * True while panel changes are pending; set_updated keeps tested as its inverse, and the
   * constructor and setInitialValues clear it so that loading saved values does not count as a
   * change.
   */
  private boolean updated = true;
  private boolean tested = false;
  /**
   * Set only by writeDefaultConfiguration and cleared by the next writeIniFile call, so it makes
   * exactly one ini write hold defaults only.
   */
  private boolean defaultValue = false;
  /**
   * Holds one of XFVGA16, XFSVGA, XFVESA or ACCELX; if reading xservrc fails, it keeps the int
   * default 0, which is XFVGA16.
   */
  private int serverType;
  /**
   * True after a test has run and the result has not yet been saved; OkAction uses it to decide
   * between a save prompt and an immediate exit.
   */
  private boolean testOver = false;
  private InputDeviceData input = new InputDeviceData();
  private XF86ConfFile xf86configFile = new XF86ConfFile();
  static final int SPACE = 10;
  static XSetupI18n I18nObj;
  static XSetupI18n keyI18nObj;
  static JFrame frame;
  static HomeDir homeDir;
  static String javaHome;
  static final String resolutionsArray[] = { "640x480", "800x600", "1024x768", "1152x864", "1280x1024", "1600x1200" };
  public static final int XFVGA16 = 0;
  public static final int XFSVGA = 1;
  public static final int XFVESA = 2;
  public static final int ACCELX = 3;
  JTabbedPane tabs = new JTabbedPane();
  JButton testButton = null;
  JButton okButton = null;
  TestAction testAction;
  ApplyAction applyAction;
  /**
   * Set when input settings are applied, through the OK prompt or the Apply button; OK and Cancel
   * then offer to restart the GUI.
   */
  boolean inputConfChanged = false;
  //Default value
  static final String defaultMouseProtocol = "PS/2";
  static final String defaultMouseDevice = "PS/2";
  static final String defaultVGAResolution = "640x480";
  static final String defaultSVGAResolution = "800x600";
  static final String vga16DefaultDepth = "4";
  static final String svgaDefaultDepth = "8";
  static final String vesaTrueColorDepth = "24";
  static final String defaultKeyboard = "us";
  static final String VGA_ = "Standard VGA";
  static final String SVGA_ = "Super VGA";
  static final String VESA_ = "VESA Super VGA";

  static {
    // Loads the native library at class initialisation, before any instance exists; if it is
    // missing, class loading fails with UnsatisfiedLinkError.
    System.loadLibrary("vesa");
  }
  /**
   * Creates and initializes the XSetup panel
   * @param None
   * @return not applicable
   */
  public XSetup() {
    vesaInfo = new VesaInfo();
    try {
      // Each panel gets this instance so it can call back into it; a NullPointerException while
      // building them ends the process with status 1.
      inputPanel = new InputPanel(this);
      monitorPanel = new MonitorPanel(this);
      videoPanel = new VideoPanel(this);
      ssPanel = new SSPanel(this);
    } catch (NullPointerException e) {
      System.exit(1);
    }
    videoScrollPane = new JScrollPane(videoPanel);
    tabs.addTab(I18nObj.getI18nStr("VideoBoard TabStr"), null, videoScrollPane);
    monitorScrollPane = new JScrollPane(monitorPanel);
    tabs.addTab(I18nObj.getI18nStr("Monitor TabStr"), null, monitorScrollPane);
    inputScrollPane = new JScrollPane(inputPanel);
    tabs.addTab(I18nObj.getI18nStr("InputDevice TabStr"), null, inputScrollPane);
    ssScrollPane = new JScrollPane(ssPanel);
    tabs.addTab(I18nObj.getI18nStr("ScreenSaverStr"), null, ssScrollPane);
    tabs.setSelectedIndex(0);
    Dimension videoD = videoPanel.getSize();
    Dimension inputD = inputPanel.getSize();
    Dimension monitorD = monitorPanel.getSize();
    Dimension tmpD = new Dimension();
    // The tab pane gets the largest width and height of the three sized panels, plus SPACE on the
    // width; e.g. video 400x300, input 450x280, monitor 420x350 give 460x350.
    tmpD.width = Math.max(videoD.width, inputD.width);
    tmpD.height = Math.max(videoD.height, inputD.height);
    tmpD.width = Math.max(tmpD.width, monitorD.width);
    tmpD.width = tmpD.width + SPACE;
    tmpD.height = Math.max(tmpD.height, monitorD.height);
    tabs.setSize(tmpD);
    tabs.revalidate();
    try {
      // Must come before setInitialValues, which picks the video board label from this type.
      serverType = XservrcFile.readXservrcFile();
    } catch (FileNotFoundException fne) {
      showOkDialog("XAccelerated FrameStr", "FileNotFound ErrorStr", //$NON-NLS-1$ //$NON-NLS-2$
          javaHome + "nwgfx/xservrc", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
    } catch (IOException ioE) {
      showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", //$NON-NLS-1$ //$NON-NLS-2$
          javaHome + "nwgfx/xservrc", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
    }
    setInitialValues(serverType);
    set_updated(false);
    // The label is shown with its mnemonic marker removed, and the marker character is then set as
    // the mnemonic; a returned 0 means the label has none.
    okButton = new JButton(NW_Mnemonic.cleanString(I18nObj.getI18nStr("OK ButtonStr"))); //$NON-NLS-1$
    okButton.addActionListener(new OkAction());
    char mn = NW_Mnemonic.getMnemonic(I18nObj.getI18nStr("OK ButtonStr")); //$NON-NLS-1$
    if (mn != 0x0)
      okButton.setMnemonic(mn);
    JButton cancelButton = new JButton(NW_Mnemonic.cleanString(I18nObj.getI18nStr("Cancel ButtonStr"))); //$NON-NLS-1$
    cancelButton.addActionListener(new CancelAction());
    mn = NW_Mnemonic.getMnemonic(I18nObj.getI18nStr("Cancel ButtonStr")); //$NON-NLS-1$
    if (mn != 0x0)
      cancelButton.setMnemonic(mn);
    testButton = new JButton(NW_Mnemonic.cleanString(I18nObj.getI18nStr("Test ButtonStr"))); //$NON-NLS-1$
    testButton.addActionListener(testAction = new TestAction());
    mn = NW_Mnemonic.getMnemonic(I18nObj.getI18nStr("Test ButtonStr")); //$NON-NLS-1$
    if (mn != 0x0)
      testButton.setMnemonic(mn);
    // Created now but not attached; TabPaneListener swaps it onto testButton when the input or
    // screen saver tab is selected.
    applyAction = new ApplyAction();
    // Both panels get a reference to testButton because on their tabs it serves as the Apply
    // button.
    ssPanel.applyButton(testButton);
    inputPanel.applyButton(testButton);
    JButton defaultButton = new JButton(NW_Mnemonic.cleanString(I18nObj.getI18nStr("Default ButtonStr"))); //$NON-NLS-1$
    defaultButton.addActionListener(new DefaultAction());
    mn = NW_Mnemonic.getMnemonic(I18nObj.getI18nStr("Default ButtonStr"));
    if (mn != 0x0)
      defaultButton.setMnemonic(mn);
    JButton helpButton = new JButton(NW_Mnemonic.cleanString(I18nObj.getI18nStr("Help ButtonStr"))); //$NON-NLS-1$
    helpButton.addActionListener(new HelpAction());
    mn = NW_Mnemonic.getMnemonic(I18nObj.getI18nStr("Help ButtonStr")); //$NON-NLS-1$
    if (mn != 0x0)
      helpButton.setMnemonic(mn);
    Box buttonBox = Box.createHorizontalBox();
    buttonBox.add(Box.createGlue());
    buttonBox.add(okButton);
    buttonBox.add(Box.createGlue());
    buttonBox.add(cancelButton);
    buttonBox.add(Box.createGlue());
    buttonBox.add(testButton);
    buttonBox.add(Box.createGlue());
    buttonBox.add(defaultButton);
    buttonBox.add(Box.createGlue());
    buttonBox.add(helpButton);
    buttonBox.add(Box.createGlue());
    Box vb = Box.createVerticalBox();
    vb.add(tabs);
    vb.add(Box.createVerticalStrut(5));
    vb.add(buttonBox);
    JScrollPane mainPane = new JScrollPane(vb);
    setLayout(new BorderLayout(1, 1));
    add(Box.createVerticalStrut(2), BorderLayout.NORTH);
    add(Box.createHorizontalStrut(2), BorderLayout.WEST);
    add(mainPane, BorderLayout.CENTER);
    add(Box.createHorizontalStrut(2), BorderLayout.EAST);
    // The height is capped at 480; e.g. on a 1024x768 screen the panel is 480-30=450 high and the
    // tab width plus 20 wide.
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    if (d.height > 480)
      d.height = 480;
    this.setSize(tabs.getSize().width + SPACE + SPACE, d.height - 30);

    // Tab index 1 is the monitor tab; it stays usable only for the accelerated server type.
    if (serverType == XFVGA16 || serverType == XFSVGA || serverType == XFVESA)
      setMonitorTab(false);
    tabs.addChangeListener(new TabPaneListener());

    // Writes the default key map for the keyboard type that the input panel currently reports.
    input.createDefaultXmodmapFile(inputPanel.getKeyboardType(false));
  } //XSetup()

  /**
   * Measures the title in 14-point monospaced, adds 30 pixels and keeps the result at least 40
   * pixels short of the screen width; e.g. a 200-pixel title gives 230, but on a 240-pixel-wide
   * screen it gives 200.
   */
  public int GetWindowWidthWithTitle(String title) {

    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    int Window_Free_Space = 30;
    int Min_Window_Size = 40;
    Font font1 = new Font("Monospaced", Font.PLAIN, 14);
    int title_Width = getToolkit().getFontMetrics(font1).stringWidth(title);
    int final_Window_Width = title_Width + Window_Free_Space;

    if (final_Window_Width > (screenSize.width - Min_Window_Size))
      final_Window_Width = screenSize.width - Min_Window_Size;

    return final_Window_Width;
  } //GetWindowWidthWithTitle()

  public int getServerType() {
    return serverType;
  }

  /**
   * Widens the reported size by the maximum width of the video tab's vertical scroll bar, so a
   * frame sized from this value leaves room for a scroll bar; main uses it to size the frame.
   */
  public Dimension getSize() {
    Dimension dim = super.getSize();
    Dimension vsDim = videoScrollPane.getVerticalScrollBar().getMaximumSize();
    dim.width += vsDim.width;
    return dim;
  }

  public boolean get_tested() {
    return (this.tested);
  }

  public boolean get_updated() {
    return (this.updated);
  }

  /**
   * Creates and initializes a GUI for selecting a Video board and it's settings
   * @param args[] command line parameters (INVALID NOW)
   * @return None
   */
  public static void main(String args[]) {
    // The statics are set in order: javaHome, the two string tables and the formatter, all before
    // the constructor, whose error dialogs use them.
    homeDir = new HomeDir();
    javaHome = new String(homeDir.javaHome);

    I18nObj = new XSetupI18n("XSetupRes");
    keyI18nObj = new XSetupI18n("KeySetRes");
    strFormat = new StrFormat();

    // Only one copy may run; a second one prints the localized already-running message and exits
    // with status 0.
    OneInstance oi = new OneInstance();
    if (oi.IsInstanceRunning("XSetup") == true) { //$NON-NLS-1$
      System.out.print(I18nObj.getI18nStr("XAccelerated FrameStr") + ": ");
      System.out.println(I18nObj.getI18nStr("Already Running Str"));
      System.exit(0);
    }
    // The frame is created before the panel so that dialogs raised in the constructor already have
    // a parent window.
    frame = new JFrame(I18nObj.getI18nStr("XAccelerated FrameStr")); // Create the window
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        // Closing the window deletes the test ini file left by an accelerated-server test, if one
        // was made.
        if (tmpfile != null)
          tmpfile.delete();
        System.exit(0);
      }
    });

    XSetup xSetup = new XSetup();
    frame.setContentPane(xSetup); // Add our panel to the window
    Dimension p = xSetup.getSize();
    frame.getContentPane().setSize(p.width, p.height);
    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    frame.getPreferredSize();
    // The frame keeps the panel's size, clamped to the screen, and cannot be resized.
    if (p.height > d.height)
      p.height = d.height;

    if (p.width > d.width)
      p.width = d.width;

    frame.setSize(p.width, p.height);
    frame.repaint();
    frame.setResizable(false);
    frame.setVisible(true);
    // Reloads the saved values after the frame is shown, which also resets updated to false.
    xSetup.setInitialValues(xSetup.getServerType()); // Default vaules
  } // main()

  /**
   * Builds the common choices between two choices
   * @param X1, X2, vector of strings
   * @return Vector of common choices
   */
  public Vector normalize(Vector X1, Vector X2) {

    // With one list null, the other is returned as it is, not copied; with both null, the result
    // is a new empty Vector.
    if (X1 != null && X2 == null)
      return X1;

    if ((X1 == null) && (X2 != null))
      return X2;

    if ((X1 == null) && (X2 == null))
      return (new Vector());

    // Keeps the elements of X1, in X1's order, that X2 contains by equals; duplicates in X1 are
    // kept; e.g. X1 [a,b,a,c] and X2 [c,a] give [a,a,c].
    Vector result = new Vector();
    Object temp;
    for (int j = 0; j < X1.size(); j++) {
      temp = X1.elementAt(j);
      if (X2.contains(temp) == true)
        result.addElement(temp);
    }
    return result;
  } //normalize()

  public void resizeToIncludeTitle(Component component, int w) {
    Dimension d = component.getPreferredSize();

    // Only widens: the size changes only when w is larger than the preferred width, and the height
    // stays the preferred height.
    if (w > d.width) {
      component.setSize(w, d.height);
      component.invalidate();
    }
  } // resizeToIncludeTitle()

  //--------------------------- Video Card Default Values ---------------------------//
  public void setInitialValues(int serverType) {
    // Both objects are built without arguments and supply the saved video and mouse settings that
    // fill the panels.
    XSetupVideoReg videoReg = new XSetupVideoReg();
    XSetupMouseReg inputReg = new XSetupMouseReg();

    videoPanel.setResolution(videoReg.getResolution());
    videoPanel.setSelectedDepth(videoReg.getDepth());
    monitorPanel.setMonitorType(videoReg.getMonitor());
    monitorPanel.setRefreshRate(videoReg.getRefreshRate());

    // Only the accelerated type takes its board name from the saved settings; the other three
    // types map to fixed board labels.
    if (serverType == ACCELX)
      videoPanel.setVideoBoard(videoReg.getVideoDriver());
    else if (serverType == XFSVGA)
      videoPanel.setVideoBoard(SVGA_);
    else if (serverType == XFVGA16)
      videoPanel.setVideoBoard(VGA_);
    else if (serverType == XFVESA)
      videoPanel.setVideoBoard(VESA_);

    inputPanel.setCurrentKeyboard();
    inputPanel.setProtocol(inputReg.getProtocol());
    inputPanel.setDevice(inputReg.getDevice());
    inputPanel.setEmulate3Button(inputReg.getEmulate3Buttons());
    // Mouseless mode is cleared first so that it is on only when the saved setting asks for it.
    inputPanel.setMouselessMode(false);
    if (inputReg.getMouseless())
      inputPanel.setMouselessMode(true);

    // When os.version starts with 6 and the input panel reports a USB mouse (non-zero), the device
    // is set to USBMS, overriding the saved device.
    if (System.getProperty("os.version").startsWith("6") && (inputPanel.IsUSBMousePresent() != 0)){
       inputPanel.setDevice("USBMS");
    }
    // Loading values through the panel setters must not count as a user change, so the flags are
    // reset last.
    set_updated(false);
  } // setInitialValues()

  public void setMonitorTab(boolean enabled) {
    // Index 1 is the monitor tab, the second tab added in the constructor.
    tabs.setEnabledAt(1, enabled);
  }

  public void setServerType(int type) {
    serverType = type;
  }

  public void set_tested(boolean tested) {
    this.tested = tested;
  }

  /**
   * Keeps tested as the opposite of updated: any new change clears the test state, and a save or
   * load counts as tested.
   */
  public void set_updated(boolean updated) {
    this.updated = updated;
    if (this.updated == true) {
      set_tested(false);
    } else {
      set_tested(true);
    }
  }

  // Ok/Cancel Dialog
  public static int showOkCancelDialog(String str, String warningStr, int iconImage) {
    String btns[] = {
        I18nObj.getI18nStr("OK Dialog ButtonStr"), //$NON-NLS-1$
        I18nObj.getI18nStr("Cancel Dialog ButtonStr")
    };
    int j = JOptionPane.showOptionDialog(frame, strFormat.formatLine(I18nObj.getI18nStr(warningStr)),
        I18nObj.getI18nStr(str), JOptionPane.YES_NO_OPTION, iconImage, null, btns, btns[0]);
    return j;
  } //showOkCancelDialog()

  // OK Dailog
  public static int showOkDialog(String str, String warningStr, String buttonStr, int iconImage) {
    String btns[] = {
      NW_Mnemonic.cleanString(I18nObj.getI18nStr(buttonStr))
    };
    int j = JOptionPane.showOptionDialog(frame, strFormat.formatLine(I18nObj.getI18nStr(warningStr)),
        I18nObj.getI18nStr(str), JOptionPane.YES_NO_OPTION, iconImage, null, btns, btns[0]);
    return j;
  } //showOkDialog()

  // OK Dailog
  public static int showOkDialog(String str, String warningStr, String str2, String buttonStr, int iconImage) {
    String btns[] = {
      NW_Mnemonic.cleanString(I18nObj.getI18nStr(buttonStr))
    };
    int j = JOptionPane.showOptionDialog(frame, strFormat.formatLine(I18nObj.getI18nStr(warningStr) + str2),
        I18nObj.getI18nStr(str), JOptionPane.YES_NO_OPTION, iconImage, null, btns, btns[0]);
    return j;
  } //showOkDialog()

  // Yes/No/Cancel Dialog
  public static int showYesNoCancelDialog(String str, String warningStr, int iconImage) {
    String btns[] = {
        I18nObj.getI18nStr("Yes ButtonStr"), I18nObj.getI18nStr("No ButtonStr"),
        I18nObj.getI18nStr("Cancel Dialog ButtonStr")
    };
    int j = JOptionPane.showOptionDialog(frame, strFormat.formatLine(I18nObj.getI18nStr(warningStr)),
        I18nObj.getI18nStr(str), JOptionPane.YES_NO_CANCEL_OPTION, iconImage, null, btns, btns[0]);
    return j;
  } //showYesNoCancelDialog()

  // Yes/No Dialog
  public static int showYesNoDialog(String str, String warningStr, int iconImage) {
    String btns[] = {
        I18nObj.getI18nStr("Yes ButtonStr"), I18nObj.getI18nStr("No ButtonStr")
    };
    int j = JOptionPane.showOptionDialog(frame, strFormat.formatLine(I18nObj.getI18nStr(warningStr)),
        I18nObj.getI18nStr(str), JOptionPane.YES_NO_OPTION, iconImage, null, btns, btns[0]);
    return j;
  } //showYesNoDialog()

  /**
   * Splits a resolution such as 1024x768 at the x into width 1024 and height 768; the resolution
   * and depth must be numeric or parseInt throws NumberFormatException.
   */
  private void testConfiguration(int serverType) {
    String resolution = new String(videoPanel.getResolution());
    StringTokenizer st = new StringTokenizer(resolution, "x", false);

    int resolutionWidth = Integer.parseInt(st.nextToken());
    int resolutionHeight = Integer.parseInt(st.nextToken());
    int colorDepth = Integer.parseInt(videoPanel.getDepth());

    if (serverType == XFVGA16 || serverType == XFSVGA || serverType == XFVESA) {
      testXfree86Servers(resolutionWidth, resolutionHeight, colorDepth);
    } else {
      //test only the XAcceleratedX servers
      //	serverType == ACCELX
      File tmp_dir = new File("sys:/tmp/");
      // On the accelerated path the temporary directory is created if needed, then the current
      // settings are written to a temp ini file, which tmpfile records so the exit paths can
      // delete it.
      if (!tmp_dir.isDirectory())
        tmp_dir.mkdir();

      String tmpInitFile = "sys:/tmp/Xaccel.ini";
      tmpfile = new File(tmpInitFile);
      writeIniFile(tmpInitFile);

      try {
        String execCmd = new String("load testpat -display 127.0.0.1:1 -w "+ resolutionWidth + " -h " + resolutionHeight + 
                                    " -hz " + monitorPanel.getRefreshRate());

        Runtime runtime = Runtime.getRuntime();
        runtime.exec(execCmd);
      } catch (IOException testFailed) {
        // the test pattern program could not be started
        showOkDialog("XAccelerated FrameStr", "TestPatError DialogStr", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
         return; 
      }
    }

  }

  private void testXfree86Servers(int resWidth, int resHeight, int colorDepth) {
    // vesaInfo is rebuilt if it was cleared, then the native call switches to the chosen mode.
    if (vesaInfo == null)
      vesaInfo = new VesaInfo();
    vesaInfo.SetResolution(resWidth, resHeight, colorDepth);
  }

  private void writeConfiguration(int serverType) {
    // Input settings are applied and the registry written before any config file, for every server
    // type.
    inputPanel.apply();
    writeRegistry();

    // Only the SVGA type writes the XF86 config and only the accelerated type writes the ini file;
    // the VGA16 and VESA types write neither.
    if (serverType == XFSVGA) {
      xf86configFile.writeXf86confFile(videoPanel.getResolution());
    }
    else if (serverType == ACCELX)
     {
       writeIniFile("sys:/etc/Xaccel.ini");
      }
    // If writeXservrc throws, ssPanel.apply is skipped and an error dialog names the xservrc path.
    try {
      XservrcFile.writeXservrc(serverType, inputPanel.getProtocol(), inputPanel.getDevice());
      ssPanel.apply();
    } catch (IOException ioE) {
      showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", javaHome + "nwgfx/xservrc", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
    }
    // Marks the settings saved, which also sets tested to true.
    set_updated(false);
  }

  private void writeDefaultConfiguration() {
    // Must be set before writeIniFile, which then writes only the default ini content;
    // writeRegistry still saves the current panel values.
    defaultValue = true;
    writeRegistry();
    input.copyXmodmapFile(inputPanel.getKeyboardType());
    writeIniFile("sys:/etc/Xaccel.ini"); 
    try {
      // The server config is reset to the VGA16 type with the default PS/2 protocol and device.
      XservrcFile.writeXservrc(XFVGA16, defaultMouseProtocol, defaultMouseDevice);
    } catch (IOException ioE) {
      showOkDialog("XAccelerated FrameStr", "IOException ErrorStr", javaHome + "nwgfx/xservrc",
          "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
    }
    input.writeMouseCfgFile(defaultMouseProtocol, defaultMouseDevice, false, false);
  }

  /**
   * Static so that the window-closing handler created in main can reach it; it is null until a
   * test on the accelerated server has run.
   */
  private static File tmpfile = null;

  private void writeIniFile(String filename) {
    XaccelIni ini_obj = new XaccelIni();
    ini_obj.iniFileName = filename;

    // The default content is always written first; the panel values are written on top of it
    // unless defaultValue is set.
    ini_obj.writeDefaultIniFile();

    if (defaultValue == true) {
      defaultValue = false;
    } else {

      String videoBoard = videoPanel.getVideoBoard();
      String resolution = videoPanel.getResolution();
      String refreshRate = monitorPanel.getRefreshRate();
      String videoDepth = videoPanel.getDepth();

      ini_obj.writeScreen(videoBoard, monitorPanel.getMonitorType(), resolution, refreshRate, Integer.parseInt(videoDepth));
      ini_obj.writeKeyboard(inputPanel.getKeyboardType());
      String protocol = inputPanel.getProtocol();
      String device = inputPanel.getDevice();
      // In mouseless mode the device is written as MOUSELESS instead of the panel's device.
      if (inputPanel.isMouselessMode())
        device = "MOUSELESS";
      ini_obj.writeMouse(protocol, device, inputPanel.getEmulate3Button());
    }

  }

  /**
   * Writes the current panel values to the video and mouse registry objects; the depth and refresh
   * rate must be numeric strings or parseInt throws.
   */
  public void writeRegistry() {
    String videoBoard = videoPanel.getVideoBoard();
    String resolution = videoPanel.getResolution();
    String refreshRate = monitorPanel.getRefreshRate();
    String videoDepth = videoPanel.getDepth();
    String monitorType = monitorPanel.getMonitorType();

    XSetupVideoReg video_obj = new XSetupVideoReg(videoBoard, resolution, Integer.parseInt(videoDepth), Integer.parseInt(refreshRate), monitorType);
    video_obj.saveVideoRegistry();

    String protocol = inputPanel.getProtocol();
    String device = inputPanel.getDevice();
    boolean emulate3Button = inputPanel.getEmulate3Button();
    XSetupMouseReg mouse_obj = new XSetupMouseReg(protocol, device, emulate3Button, inputPanel.isMouselessMode());
    mouse_obj.saveRegistry();
  }

  //------------------------- Default Button Listener -------------------------//
  class DefaultAction implements ActionListener {
    public DefaultAction() {}

    public void actionPerformed(ActionEvent e) {
      int curTab = tabs.getSelectedIndex();
      // Tab 2 resets only the input panel, tab 3 only the screen saver panel, and every other tab
      // the video panel.
      if (curTab == 2)
        inputPanel.setDefault();
      else if (curTab == 3)
        ssPanel.setDefault();
      else
        videoPanel.setDefault();
      // Any reset counts as a pending change, which also clears tested, so the next OK asks about
      // testing.
      set_updated(true);
    }
  } // DefaultAction

  //------------------------- OK Button Listener -------------------------//
  class OkAction implements ActionListener {
    public OkAction() {}

    public void actionPerformed(ActionEvent e) {
      // Holds the last save prompt answer; -1 stands for no answer yet.
      int intConfirm = -1;
      int iServ = getServerType();

      // If changes are made and Test/Save is not done
      if (get_updated() == false) {
        // Changes are made to inputPanel
        if (inputPanel.getUpdated()) {
          if (showYesNoDialog("SaveInputConfirm FrameStr", "SaveInputConfirm DialogStr", JOptionPane.INFORMATION_MESSAGE) == 0) {
            inputPanel.apply();
            inputConfChanged = true;
          }
        }
        if (ssPanel.getUpdated())
          ssPanel.apply();

        if (inputConfChanged) {
          if (showYesNoDialog("RestartGUI FrameStr", "RestartGui DialogStr", JOptionPane.INFORMATION_MESSAGE) == 0) {
            if (vesaInfo == null)
              vesaInfo = new VesaInfo();
            if (!vesaInfo.RestartGUI()) {
              showOkDialog("XAccelerated FrameStr", "RestartError DialogStr", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
              return;
            } else
              System.exit(0);
          }
        }
      }
      // A pending, untested change opens the test-mode dialog: 0 tests, 1 saves without testing,
      // and 2 or -1 returns to the window.
      if (get_updated() == true && get_tested() == false) {
        TestModeDialog tmd = new TestModeDialog(XSetup.this);
        int test = tmd.showTestModeDialog();
        if (test != 2 && test != -1) {
          if (test == 1) {
            // If No specified,  write  the configuration
            testOver = false;
            writeConfiguration(iServ);
          } else { // testing XSetup config settings
            // show test warning for XAccelX
            if (iServ == ACCELX) {
              // On the accelerated server the test runs only after the warning is accepted; Cancel
              // (1) returns.
              if (showOkCancelDialog("TestMode FrameStr", "TestWarning DialogStr", JOptionPane.WARNING_MESSAGE) == 1)
                return;
            }
            testConfiguration(iServ);
            set_tested(true);
            testOver = true;
            // Declining to save (1) returns with testOver still true, so the next OK asks again;
            // closing the prompt (-1) falls through to the restart prompt.
            int confirmI = showYesNoDialog("SaveConfirm FrameStr", "SaveConfirm DialogStr", JOptionPane.INFORMATION_MESSAGE);
            if (confirmI == 1)
              return;
            else if (confirmI == 0) { //If YES specified save the configuration
              testOver = false;
              writeConfiguration(iServ);
            }
          } //testing XSetup config setting
        } else
          return;
      } else if (testOver == false) {
        // Reached when nothing is pending or the change is already tested, and no test result is
        // waiting to be saved: the temp file is removed and the process exits.
        if (tmpfile != null)
          tmpfile.delete();
        System.exit(0);
      }
      // True only when a test ran earlier through the Test button, since both save paths above
      // reset it; the user is asked again to save the tested settings.
      if (testOver == true) {
        intConfirm = showYesNoDialog("SaveConfirm FrameStr", "SaveConfirm DialogStr", JOptionPane.INFORMATION_MESSAGE);
        if (intConfirm == 1)
          return;
        else if (intConfirm == 0) {
          writeConfiguration(iServ);
        }
      }

      // Any answer other than Yes deletes the temp file and exits; after Yes a failed restart
      // shows an error, and in both cases the window stays open.
      int gui = showYesNoDialog("RestartGUI FrameStr", "RestartGui DialogStr", JOptionPane.INFORMATION_MESSAGE);
      if (gui == 0) {
        if (vesaInfo == null)
          vesaInfo = new VesaInfo();
        if (vesaInfo.RestartGUI() == false)
          showOkDialog("XAccelerated FrameStr", "RestartError DialogStr", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
        else
          return;
      } else {
        if (tmpfile != null)
          tmpfile.delete();
        System.exit(0);
      }
    }
  } // OkAction

  //------------------------- Test Button Listener -------------------------//
  class TestAction implements ActionListener {
    public TestAction() {}

    public void actionPerformed(ActionEvent e) {
      int intConfirm = -1;

      // Both Cancel (1) and closing the dialog (-1) abort before any test runs.
      intConfirm = showOkCancelDialog("TestMode FrameStr", "TestWarning DialogStr", JOptionPane.WARNING_MESSAGE);
      if (intConfirm == 1 || intConfirm == -1)
        return;
      intConfirm = showOkDialog("TestMode FrameStr", "TestConfirm DialogStr", "Test Dialog ButtonStr",
          JOptionPane.INFORMATION_MESSAGE);
      if (intConfirm == -1)
        return;
      // The test uses the stored server type; testOver makes the next OK press offer to save the
      // tested settings.
      testConfiguration(getServerType());
      set_tested(true);
      testOver = true;
    } //TestAction
  }

  //------------------------- Cancel Button Listener -------------------------//
  class CancelAction implements ActionListener {
    public CancelAction() {}

    public void actionPerformed(ActionEvent e) {
      // The temp ini file is removed before any prompt, because every path below ends the process.
      if (tmpfile != null)
        tmpfile.delete();
      if (inputConfChanged) {
        if (showYesNoDialog("RestartGUI FrameStr", "RestartGui DialogStr", JOptionPane.INFORMATION_MESSAGE) == 0) {
          if (vesaInfo == null)
            vesaInfo = new VesaInfo();
          // A failed restart shows an error and the process then exits anyway.
          if (vesaInfo.RestartGUI())
            System.exit(0);
          else
            showOkDialog("XAccelerated FrameStr", "RestartError DialogStr", "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
        }
      }
      System.exit(0);
    }
  } //CancelAction

  //--------------------------- TabPaneListener ---------------------------//
  class TabPaneListener implements ChangeListener {

    /**
     * Records whether the Apply action is installed on testButton, so leaving tabs 2 and 3
     * restores Test only once.
     */
    boolean actionChanged = false;
    /**
     * The first tab change of any kind refreshes the monitor type and keyboard type once; later
     * changes skip this.
     */
    boolean beenHere = false;

    public void stateChanged(ChangeEvent e) {
      int selectedTab = ((JTabbedPane)e.getSource()).getSelectedIndex();
      char mn;
      // Tabs 2 and 3 (input and screen saver) turn the Test button into Apply. The listener swap
      // removes both actions before adding one, so moving between tabs 2 and 3 adds Apply only
      // once and one click never fires both test and apply.
      if (selectedTab == 2 || selectedTab == 3) {
        testButton.setText(NW_Mnemonic.cleanString(I18nObj.getI18nStr("Apply ButtonStr"))); //$NON-NLS-1$
        mn = NW_Mnemonic.getMnemonic(I18nObj.getI18nStr("Apply ButtonStr")); //$NON-NLS-1$
        if (mn != 0x0)
          testButton.setMnemonic(mn);

        testButton.removeActionListener(testAction);
        testButton.removeActionListener(applyAction);
        testButton.addActionListener(applyAction);
        actionChanged = true;
        // Tab 2 hands the button over to the input panel, tab 3 to the screen saver panel.
        if (selectedTab == 2) {
          inputPanel.setApplyButton();
        } else
          ssPanel.setApplyButton();
      } else if (actionChanged) {
        // On tabs 0 and 1 the Test label, mnemonic and action come back, and the button is enabled
        // whatever state it had on tabs 2 and 3.
        testButton.setText(NW_Mnemonic.cleanString(I18nObj.getI18nStr("Test ButtonStr"))); //$NON-NLS-1$
        mn = NW_Mnemonic.getMnemonic(I18nObj.getI18nStr("Test ButtonStr")); //$NON-NLS-1$
        if (mn != 0x0)
          testButton.setMnemonic(mn);
        testButton.removeActionListener(applyAction);
        testButton.addActionListener(testAction);
        testButton.setEnabled(true);
        actionChanged = false;
      }
      if (beenHere == false) {
        monitorPanel.setMonitorType(monitorPanel.getMonitorType());
        inputPanel.setKeyboardType();
        beenHere = true;
      }
    } // stateChanged()
  } //TabPaneListener

  //--------------------------- ApplyListener ---------------------------//
  class ApplyAction implements ActionListener {
    public ApplyAction() {}

    public void actionPerformed(ActionEvent e) {
      // Applies both panels whichever tab is shown, and marks the input as changed so OK and
      // Cancel offer a GUI restart.
      ssPanel.apply();
      inputPanel.apply();
      inputConfChanged = true;
    }
  } //ApplyAction

  //--------------------------- HelpListener ---------------------------//
  class HelpAction implements ActionListener {
    public HelpAction() {}
    public void actionPerformed(ActionEvent e) {

      // launch the help set
      boolean result = Help.launchHelp("XSetupHelp.hs", null);
      if (result == false)
        showOkDialog("XAccelerated FrameStr", "FileNotFound ErrorStr", "XSetupHelp.hs",
            "OK Dialog ButtonStr", JOptionPane.ERROR_MESSAGE);
    }
  } //HelpAction

  /*
   * Customized pop up dialog which popups when test button is clicked
   */
  public static class TestModeDialog {
    /**
     * Modal dialog with three buttons: Test, No Test and Cancel, whose result codes are 0, 1 and
     * 2.
     */
    JDialog dialog;
    private final XSetup owner;
    /**
     * The chosen code, read by showTestModeDialog after the dialog closes; it stays 0 if no
     * handler sets it.
     */
    int ret;
    static class WinListener extends WindowAdapter {
      private final XSetup.TestModeDialog testModeDialog;
      WinListener(XSetup.TestModeDialog testModeDialog) {
        this.testModeDialog = testModeDialog;
      }
      public void windowClosing(WindowEvent winEvt) {
        // Closing the window counts as Cancel (2), so the caller returns without saving or
        // testing.
        testModeDialog.ret = 2;
        testModeDialog.dialog.dispose();
      }
    }
    /*
     * constructor
     */
    JButton b[];
    public TestModeDialog(XSetup owner) {
      this.owner = owner;
      // Modal and owned by the static frame, so main must have created the frame before this
      // dialog is built.
      dialog = new JDialog(frame, I18nObj.getI18nStr("TestMode FrameStr"), true);
      JPanel buttonPanel = new JPanel();
      b = new JButton[3];
      b[0] = new JButton(NW_Mnemonic.cleanString(I18nObj.getI18nStr("Test ButtonStr"))); //$NON-NLS-1$
      b[1] = new JButton(I18nObj.getI18nStr("NoTest ButtonStr")); //$NON-NLS-1$
      b[2] = new JButton(NW_Mnemonic.cleanString(I18nObj.getI18nStr("Cancel ButtonStr"))); //$NON-NLS-1$
      buttonPanel.add(b[0]);
      buttonPanel.add(b[1]);
      buttonPanel.add(b[2]);
      addActionListeners();
      JPanel panel = new JPanel();
      URL imageURL;
      // The icon is loaded from the class path next to XSetup.
      imageURL = XSetup.class.getResource("Inform.gif");
      ImageIcon infoIcon = new ImageIcon(imageURL);
      JLabel iconLabel = new JLabel(infoIcon);
      JTextArea textArea = new JTextArea(I18nObj.getI18nStr("TestConfirm DialogStr"));
      textArea.setBackground(panel.getBackground());
      textArea.setEditable(false);
      textArea.setFont(b[0].getFont());
      panel.add(iconLabel, BorderLayout.WEST);
      panel.add(textArea, BorderLayout.CENTER);
      JPanel panel2 = new JPanel();
      panel2.setLayout(new BorderLayout());
      panel2.add(buttonPanel, BorderLayout.SOUTH);
      panel2.add(panel, BorderLayout.CENTER);
      JScrollPane mainPane = new JScrollPane(panel2);
      dialog.getContentPane().add(mainPane);
      dialog.pack();
      dialog.addWindowListener(new WinListener(this));
      // Packed and placed over the main frame, but not shown until showTestModeDialog is called.
      dialog.setLocationRelativeTo(XSetup.frame);
    }
    private void addActionListeners() {
      b[0].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Each button stores its index as the result and disposes the dialog, which ends the
          // modal wait in showTestModeDialog.
          ret = 0;
          dialog.dispose();
        }
      });
      b[1].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          ret = 1;
          dialog.dispose();
        }
      });
      b[2].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          ret = 2;
          dialog.dispose();
        }
      });
    }
    public int showTestModeDialog() {
      // Blocks until a button or the window close handler disposes the modal dialog, then returns
      // the code that was stored.
      dialog.show();
      return ret;
    }
  } // TestModeDialog
} // XSetup
