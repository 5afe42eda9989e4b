/*
 * Drives a started XSetup on the Swing event thread: values are changed on several tabs, then
 * Default is pressed with a chosen tab shown, and the asserts check that only that tab's values
 * reset. Tab 0 is the video board, 2 is input and 3 is the screen saver.
 */
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;

import org.junit.Test;

/** The Default button on each tab, and the keyboard list's letter search. */
public class DefaultAndKeyboardTest {

  static void pressDefault(XSetup xs, int tab) throws Exception {
    // Both steps run on the event thread, so the click sees the newly shown tab.
    Ui.onEdt(() -> {
      xs.tabs.setSelectedIndex(tab);
      Ui.button(xs, "Default").doClick();
      return null;
    });
  }

  @Test
  public void defaultResetsOnlyTheShownTab() throws Exception {
    XSetup xs = Ui.start();
    VideoPanel vp = xs.videoPanel;
    InputPanel ip = xs.inputPanel;
    Ui.onEdt(() -> {
      vp.setVideoBoard("nova/wide.xqa");
      vp.setSelectedDepth("24");
      ip.listbox.setSelectedValue("French", true);
      ip.deviceButton[2].doClick();
      xs.ssPanel.ssMinutes.setText("30");
      return null;
    });

    pressDefault(xs, 2);
    assertEquals("nova/wide.xqa", vp.getVideoBoard());
    assertEquals("24", vp.getDepth());
    assertEquals("1024x768", vp.getResolution());
    assertEquals("US English", ip.listbox.getSelectedValue());
    assertEquals("PS/2", ip.getProtocol());
    assertEquals("PS/2", ip.getDevice());
    assertFalse(ip.deviceButton[2].isSelected());
    // The Input tab's Default left the screen saver's 30 minutes alone.
    assertEquals(30, xs.ssPanel.ssMinutes.getValue());

    pressDefault(xs, 3);
    assertEquals(10, xs.ssPanel.ssMinutes.getValue());
    assertTrue(xs.ssPanel.ssCheck.isSelected());
    assertEquals("24", vp.getDepth());

    // The accelerated server keeps its board at the board's first depth and resolution.
    pressDefault(xs, 0);
    assertEquals("nova/wide.xqa", vp.getVideoBoard());
    assertEquals("8", vp.getDepth());
    assertEquals("800x600", vp.getResolution());
    assertTrue(xs.get_updated());
    Ui.onEdt(() -> {
      vp.setVideoBoard("VESA Super VGA");
      return null;
    });
    // Default for the VESA board picks its depth from whether true color is valid, and on the test
    // host it is expected to give 24.
    pressDefault(xs, 0);
    assertEquals("24", vp.getDepth());
    assertEquals("800x600", vp.getResolution());
  }

  @Test
  public void aTypedLetterSelectsTheFirstListedKeyboardWithIt() throws Exception {
    XSetup xs = Ui.start();
    InputPanel ip = xs.inputPanel;
    // The test host offers six keyboards.
    assertEquals(6, ip.listbox.getModel().getSize());
    Ui.onEdt(() -> {
      MonitorTabTest.keyReleased(ip.listbox, KeyEvent.VK_G, 'g');
      return null;
    });
    assertEquals("German", ip.listbox.getSelectedValue());
    assertTrue(ip.getUpdated());
    Ui.onEdt(() -> {
      MonitorTabTest.keyReleased(ip.listbox, KeyEvent.VK_U, 'u');
      return null;
    });
    // 'u' matches "United Kingdom" before "US English", so United Kingdom is listed first.
    assertEquals("United Kingdom", ip.listbox.getSelectedValue());
    assertEquals("uk", ip.getKeyboardType(false));
  }
}
