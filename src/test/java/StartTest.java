/*
 * Seeds a fresh host with a French keymap and mouse values in the registry, then checks that each
 * of the four tabs shows the seeded board, monitor, keyboard, mouse and screen saver values. A
 * second test writes an xservrc that loads xfsvga. It then checks that the server type and board
 * follow that line, that the monitor tab is disabled and that xmodmap.def is rebuilt from the us
 * keymap.
 */
import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

/** Start: XSetup shows the stub host's registry values on its four tabs. */
public class StartTest {

  @Test
  public void showsTheRegistryValuesOnItsFourTabs() throws Exception {
    Ui.freshHost();
    // Copying the French keymap over xmodmap.def is what makes the input tab select French.
    Ui.copy(new File(Ui.NWGFX, "locale/keyboards/xmodmap.fr"), new File(Ui.NWGFX, "xmodmap.def"));
    // The mouse values must be in the registry before startOnHost, which reads them while building
    // the tabs.
    NWRegInfo.setRegistryMouseProtocol("Microsoft");
    NWRegInfo.setRegistryMouseDevice("COM2");
    NWRegInfo.setRegistryMouseEmulate3Btns(1);
    XSetup xs = Ui.startOnHost();

    assertEquals(4, xs.tabs.getTabCount());
    assertEquals("acme/turbo.xqa", xs.videoPanel.getVideoBoard());
    assertEquals("1024x768", xs.videoPanel.getResolution());
    assertEquals("8", xs.videoPanel.getDepth());
    assertEquals("sony/17sf.vda", xs.monitorPanel.getMonitorType());
    assertEquals("75", xs.monitorPanel.getRefreshRate());
    // Button 6 is the one that stays selected at 75 Hz.
    assertTrue(xs.monitorPanel.refreshButton[6].isSelected());
    assertEquals("French", xs.inputPanel.listbox.getSelectedValue());
    assertEquals("Microsoft", xs.inputPanel.getProtocol());
    assertEquals("COM2", xs.inputPanel.getDevice());
    assertTrue(xs.inputPanel.getEmulate3Button());
    assertFalse(xs.inputPanel.isMouselessMode());
    assertEquals(10, xs.ssPanel.ssMinutes.getValue());
    assertEquals(20, xs.ssPanel.pmMinutes.getValue());
    assertTrue(xs.ssPanel.pmCheck.isSelected());
    assertFalse(xs.ssPanel.ssCheck.isSelected());
    assertEquals(XSetup.ACCELX, xs.getServerType());
    assertTrue(xs.tabs.isEnabledAt(1));
    assertFalse(Ui.dialogShowing());
  }

  @Test
  public void anXFree86ServerShowsItsBoardWithoutTheMonitorTab() throws Exception {
    Ui.freshHost();
    // The comment line comes before the load line, so only the load line decides the server type.
    Ui.write(new File(Ui.NWGFX, "xservrc"), "# comment\nload xfsvga -quiet -xf86config $JAVA_HOME/nwgfx/xf86conf\n");
    XSetup xs = Ui.startOnHost();

    assertEquals(XSetup.XFSVGA, xs.getServerType());
    assertEquals("Super VGA", xs.videoPanel.getVideoBoard());
    assertFalse(xs.tabs.isEnabledAt(1));
    // A fresh start makes xmodmap.def from the selected keyboard, here the us fallback.
    assertEquals(Ui.read(new File(Ui.NWGFX, "locale/keyboards/xmodmap.us")), Ui.read(new File(Ui.NWGFX, "xmodmap.def")));
  }
}
