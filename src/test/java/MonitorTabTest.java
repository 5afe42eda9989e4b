import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.JList;

import org.junit.Test;

/** Monitor tab: choosing a monitor and probing it. */
public class MonitorTabTest {

  /** What the list's key listeners do on a key released while it has the focus. */
  static void keyReleased(JList list, int keyCode, char keyChar) {
    // The event is handed to each listener directly, so the list needs no focus and no showing
    // window. The list's own key bindings never see it; only what the listeners do runs.
    KeyEvent e = new KeyEvent(list, KeyEvent.KEY_RELEASED, 0, 0, keyCode, keyChar);
    for (KeyListener l : list.getKeyListeners())
      l.keyReleased(e);
  }

  /**
   * Lists the enabled rates in button order and marks the selected one with *, as in "60 72 75*
   * 85". Disabled rates are left out, so "" means no rate is enabled.
   */
  static String enabledRates(MonitorPanel panel) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < panel.refreshButton.length; i++)
      if (panel.refreshButton[i].isEnabled())
        sb.append(panel.refreshChoices[i]).append(panel.refreshButton[i].isSelected() ? "* " : " ");
    return sb.toString().trim();
  }

  /**
   * Lists the enabled resolutions in model order. Disabled ones stay in the model and are only
   * skipped here.
   */
  static String enabledResolutions(VideoPanel panel) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < panel.model.getSize(); i++)
      if (panel.model.isElementEnabled(i))
        sb.append(panel.model.getElementAt(i)).append(" ");
    return sb.toString().trim();
  }

  /** Each row as the list's own renderer draws it: + enabled, - disabled. */
  static String drawnRows(JList list) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < list.getModel().getSize(); i++)
      sb.append(list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(i), i, false, false).isEnabled() ? "+" : "-");
    return sb.toString();
  }

  @Test
  public void anotherMonitorNarrowsTheRatesAndResolutions() throws Exception {
    XSetup xs = Ui.start();
    MonitorPanel mp = xs.monitorPanel;
    Ui.onEdt(() -> {
      mp.listbox.setSelectedIndex(0);
      // The row is selected first, so the key listeners act on row 0.
      keyReleased(mp.listbox, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
      return null;
    });
    // generic/svga.vda takes its modes from Xtimings; at the current 75 Hz it offers 640x480 and
    // 800x600, so the resolution moves to 640x480, whose rates are 60, 72 and 75.
    assertEquals("generic/svga.vda", mp.getMonitorType());
    assertEquals("60 72 75*", enabledRates(mp));
    assertEquals("640x480 800x600", enabledResolutions(xs.videoPanel));
    assertEquals("640x480", xs.videoPanel.getResolution());
    // Of the four rows, only the first two are drawn enabled.
    assertEquals("++--", Ui.onEdt(() -> drawnRows(xs.videoPanel.resolutionList)));
    assertTrue(xs.get_updated());

    // Back on the monitor with established timings, the board's whole list can be chosen again.
    Ui.onEdt(() -> {
      // With adjusting on, the listeners see one final change when adjusting is switched off.
      mp.listbox.setValueIsAdjusting(true);
      mp.listbox.setSelectedIndex(2);
      mp.listbox.setValueIsAdjusting(false);
      return null;
    });
    assertEquals("60 72 75* 85", enabledRates(mp));
    assertEquals("640x480 800x600 1024x768", enabledResolutions(xs.videoPanel));
  }

  @Test
  public void aMonitorWithoutItsFileDisablesEveryRate() throws Exception {
    XSetup xs = Ui.start();
    // The file goes after start, so the error shows only when this monitor is chosen.
    new File(Ui.NWGFX, "ace/monitors/generic/vga.vda").delete();
    MonitorPanel mp = xs.monitorPanel;
    // This uses later, not onEdt, because the selection opens a modal dialog that would block
    // invokeAndWait until it is answered.
    Ui.later(() -> {
      mp.listbox.setSelectedIndex(1);
      keyReleased(mp.listbox, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
    });
    assertEquals("Monitor not found!\nSelect another monitor.", Ui.press("OK"));
    // Waits for the event thread to handle what the OK press queued before reading the rates.
    Ui.idle();
    assertEquals("", enabledRates(mp));
  }

  @Test
  public void probeShowsTheMonitorsOwnData() throws Exception {
    XSetup xs = Ui.start();
    // Probe first asks for confirmation; the results dialog follows Yes.
    Ui.later(() -> Ui.button(xs.monitorPanel, "Probe").doClick());
    assertTrue(Ui.press("Yes").startsWith("Warning! Probing"));
    Ui.idle();
    assertTrue(xs.monitorPanel.probeDialog.isShowing());
    assertEquals("Monitor Probe Results", xs.monitorPanel.probeDialog.getTitle());
    assertEquals("\nManufacturer: XST\nModel Name: Stand-in Monitor 17\nProduct ID: 5a17\n", Ui.press("OK"));
    assertFalse(Ui.dialogShowing());
  }
}
