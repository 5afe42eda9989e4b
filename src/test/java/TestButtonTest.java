import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

/** Test button: the accelerated server's test pattern through the ini and the load command. */
public class TestButtonTest {

  /**
   * load.log appears asynchronously. This polls every 50 ms for up to about 5 s, and the read then
   * throws if the file is still missing.
   */
  static String loadLog() throws Exception {
    File log = new File(Ui.WORK, "load.log");
    for (int i = 0; i < 100 && !log.exists(); i++)
      Thread.sleep(50);
    return Ui.read(log);
  }

  @Test
  public void testRunsTheChosenModeOnTheAcceleratedServer() throws Exception {
    XSetup xs = Ui.start();
    Ui.later(() -> xs.testButton.doClick());
    // The warning's OK leads to a second dialog whose Test button starts the run.
    assertTrue(Ui.press("OK").startsWith(" Warning! A wrong video board"));
    Ui.press("Test");
    Ui.idle();

    // The test writes its own ini in sys:/tmp and leaves the saved one alone.
    assertFalse(new File(Ui.WORK, "sys:/etc/Xaccel.ini").exists());
    String ini = Ui.read("sys:/tmp/Xaccel.ini");
    assertTrue(ini, ini.contains("[SCREEN]\n    Board   = \"acme/turbo.xqa\";\n    Monitor = \"sony/17sf.vda\";\n"
        + "    Depth   = \"8\";\n\n    [RESOLUTIONS]\n        1024x768@75;\n\n[KEYBOARD]"));
    assertEquals("load testpat -display 127.0.0.1:1 -w 1024 -h 768 -hz 75\n", loadLog());
    assertTrue(xs.get_tested());
  }

  @Test
  public void cancelOnTheWarningRunsNothing() throws Exception {
    XSetup xs = Ui.start();
    // From Input straight to Screen Saver and back, the button is Test again, and Test alone.
    Ui.onEdt(() -> {
      // Choosing a device marks the input tab updated, which is checked at the end.
      xs.inputPanel.deviceButton[2].doClick();
      for (int tab : new int[] {2, 3, 0})
        xs.tabs.setSelectedIndex(tab);
      return null;
    });
    Ui.later(() -> xs.testButton.doClick());
    Ui.press("Cancel");
    Ui.idle();
    // Gives a run that must not happen time to write load.log before its absence is checked.
    Thread.sleep(300);
    assertFalse(new File(Ui.WORK, "sys:/etc/Xaccel.ini").exists());
    assertFalse(new File(Ui.WORK, "load.log").exists());
    assertTrue(xs.inputPanel.getUpdated());
  }
}
