import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

/** Input tab: Apply writes the keyboard and mouse settings. */
public class InputTabTest {

  static void apply(XSetup xs) throws Exception {
    Ui.onEdt(() -> {
      xs.tabs.setSelectedIndex(2);
      xs.testButton.doClick();
      return null;
    });
  }

  @Test
  public void applyWritesKeyboardAndSerialMouse() throws Exception {
    XSetup xs = Ui.start();
    InputPanel ip = xs.inputPanel;
    Ui.onEdt(() -> {
      ip.listbox.setSelectedValue("Italian", true);
      ip.deviceButton[2].doClick();
      return null;
    });
    assertEquals("Microsoft", ip.getProtocol());
    apply(xs);

    assertEquals("# Do Not Edit, Auto Generated.\n-mp Microsoft -md COM1", Ui.read(new File(Ui.NWGFX, "mouse.cfg")));
    assertEquals(Ui.read(new File(Ui.NWGFX, "locale/keyboards/xmodmap.it")), Ui.read(new File(Ui.NWGFX, "xmodmap.def")));
    String ini = Ui.read("sys:/etc/Xaccel.ini");
    assertTrue(ini, ini.contains("[MOUSE]\n    Protocol        = Microsoft;\n    Device          = \"COM1\";\n    Emulate3Buttons = NO;\n"));
    assertTrue(ini.contains("[KEYBOARD]\n    Layout = \"us\";"));
    assertTrue(Ui.read(new File(Ui.NWGFX, "pre_srv.ncf")).contains("load xidev\nload aiocomx port=3F8 int=4 name=COM1\n"));
    assertEquals("Microsoft", Ui.registry("MouseProtocol"));
    assertEquals("COM1", Ui.registry("MouseDevice"));
    assertEquals(Ui.read(new File(Ui.STUBS, "nwgfx/xservrc")), Ui.read(new File(Ui.NWGFX, "xservrc")));
    assertFalse(ip.getUpdated());
  }

  @Test
  public void xfree86ServerAndMouselessMode() throws Exception {
    Ui.freshHost();
    Ui.write(new File(Ui.NWGFX, "xservrc"), "load xfvga16 -quiet -xf86config $JAVA_HOME/nwgfx/xf86conf\n");
    XSetup xs = Ui.startOnHost();
    Ui.onEdt(() -> {
      xs.inputPanel.deviceButton[3].doClick();
      return null;
    });
    apply(xs);
    assertEquals("load xfvga16 -quiet -xf86config $JAVA_HOME/nwgfx/xf86conf -mp Microsoft -md COM2", Ui.read(new File(Ui.NWGFX, "xservrc")));

    Ui.onEdt(() -> {
      xs.inputPanel.mouselessButton.doClick();
      return null;
    });
    assertFalse(xs.inputPanel.deviceButton[1].isEnabled());
    apply(xs);
    assertEquals("# Do Not Edit, Auto Generated.\n-mp Microsoft -md MOUSELESS", Ui.read(new File(Ui.NWGFX, "mouse.cfg")));
    assertTrue(Ui.read("sys:/etc/Xaccel.ini").contains("Device          = \"MOUSELESS\";"));
    assertEquals("load xfvga16 -quiet -xf86config $JAVA_HOME/nwgfx/xf86conf -mp Microsoft -md MOUSELESS", Ui.read(new File(Ui.NWGFX, "xservrc")));
    assertEquals("# Do Not Edit, Auto Generated.\nload aio\nload xidev\nload xlib 127.0.0.1:0\n", Ui.read(new File(Ui.NWGFX, "pre_srv.ncf")));
    assertEquals("1", Ui.registry("MouseMouseless"));
  }

  @Test
  public void aSixPointZeroServerGetsTheInputSections() throws Exception {
    Ui.freshHost();
    File nlm = new File(Ui.HOME, "Xaccel60.nlm");
    Ui.write(nlm, " ".repeat(130) + "VeRsIoN#\6\0\0\0");
    XaccelIni ini = new XaccelIni(nlm.getPath());
    ini.writeKeyboard("fr");
    ini.writeMouse("Microsoft", "COM1", true);
    assertTrue(Ui.read("sys:/etc/Xaccel.ini").endsWith("    1024x768@75;\n\n[INPUT]\n    Device = \"usKbd.xic\";\n\n"
        + "[INPUT]\n    Device    = \"ms.xic\";\n    [CHANNEL]\n      Device  = \"COM1\";\n\n"));
  }

  @Test
  public void theIniIsRewrittenWhereverItsSectionsStand() throws Exception {
    Ui.freshHost();
    // A section on the first line, and a last line without its newline.
    Ui.write(new File(Ui.WORK, "sys:/etc/Xaccel.ini"), "[MOUSE]\n    Protocol = PS/2;\n[KEYBOARD]\n    Layout = \"us\";");
    // A driver file whose last byte could start the version marker.
    File nlm = new File(Ui.HOME, "Xaccel.nlm");
    Ui.write(nlm, " ".repeat(4095) + "V");
    XaccelIni ini = new XaccelIni(nlm.getPath());
    ini.writeMouse("Microsoft", "COM1", false);
    ini.writeKeyboard("fr");
    assertEquals("\n[MOUSE]\n    Protocol        = Microsoft;\n    Device          = \"COM1\";\n    Emulate3Buttons = NO;\n\n"
        + "[KEYBOARD]\n    Layout = \"fr\";\n\n", Ui.read("sys:/etc/Xaccel.ini"));
  }
}
