/*
 * Tests that OK followed by "Save without testing" writes the chosen resolution to the registry
 * and to the files of the running server type (the accelerated server's ini and xservrc, or the
 * Super VGA xf86conf), and that Cancel in the same dialog writes nothing. chooseResolution picks a
 * row on the event thread and expects the pick to set the updated flag. saveWithoutTesting then
 * clicks OK, answers both dialogs and waits for the event thread. Each test starts from a fresh
 * copy of the host files.
 */
import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

/** OK: saving a change without testing, by server type, and leaving the test-mode dialog. */
public class OkButtonTest {

  static void chooseResolution(XSetup xs, String resolution) throws Exception {
    Ui.onEdt(() -> {
      xs.videoPanel.resolutionList.setSelectedValue(resolution, true);
      return null;
    });
    assertTrue(xs.get_updated());
  }

  /**
   * OK is clicked through Ui.later rather than Ui.onEdt because the click opens a modal dialog, so
   * onEdt would block and press would never run; the closing idle lets the save finish before any
   * file is read.
   */
  static void saveWithoutTesting(XSetup xs) throws Exception {
    Ui.later(() -> xs.okButton.doClick());
    Ui.press("Save without testing");
    assertEquals("The changes take effect only after the GUI restarts. \nRestart the GUI now?", Ui.press("Yes"));
    Ui.idle();
  }

  @Test
  public void saveWithoutTestingWritesTheAcceleratedServersFiles() throws Exception {
    XSetup xs = Ui.start();
    chooseResolution(xs, "800x600");
    saveWithoutTesting(xs);

    assertEquals("800x600", Ui.registry("VideoResolution"));
    assertEquals("acme/turbo.xqa", Ui.registry("VideoCard"));
    assertEquals("75", Ui.registry("VideoRefreshRate"));
    assertTrue(Ui.read("sys:/etc/Xaccel.ini").contains("    [RESOLUTIONS]\n        800x600@75;\n"));
    assertEquals("load xaccel", Ui.read(new File(Ui.NWGFX, "xservrc")));
    assertFalse(xs.get_updated());
    // A second XSetup started on the same host, without freshHost, reads the saved 800x600 back.
    assertEquals("800x600", Ui.startOnHost().videoPanel.getResolution());
  }

  @Test
  public void saveWithoutTestingWritesTheSuperVgaModesLine() throws Exception {
    Ui.freshHost();
    // An xservrc that loads xfsvga makes the next start use the Super VGA server instead of the
    // accelerated one.
    Ui.write(new File(Ui.NWGFX, "xservrc"), "load xfsvga -quiet -xf86config $JAVA_HOME/nwgfx/xf86conf\n");
    XSetup xs = Ui.startOnHost();
    chooseResolution(xs, "1280x1024");
    saveWithoutTesting(xs);

    String conf = Ui.read(new File(Ui.NWGFX, "xf86conf"));
    // Passing conf as the assert message prints the whole file when the Modes line is wrong.
    assertTrue(conf, conf.contains("        Depth       8\n        Modes   \"1280x1024\"\n    EndSubsection\nEndSection"));
    assertEquals("1280x1024", Ui.registry("VideoResolution"));
    // Saving appends the PS/2 mouse options to the load line already there.
    assertEquals("load xfsvga -quiet -xf86config $JAVA_HOME/nwgfx/xf86conf -mp PS/2 -md PS/2", Ui.read(new File(Ui.NWGFX, "xservrc")));
    assertFalse(new File(Ui.WORK, "sys:/etc/Xaccel.ini").exists());

    // A configuration without a Modes entry is left as it is, and the rest is saved.
    Ui.write(new File(Ui.NWGFX, "xf86conf"), "Section \"Screen\"\nEndSection\n");
    // The same window is reused, so a second save must also clear the updated flag.
    chooseResolution(xs, "800x600");
    saveWithoutTesting(xs);
    assertEquals("Section \"Screen\"\nEndSection\n", Ui.read(new File(Ui.NWGFX, "xf86conf")));
    assertEquals("800x600", Ui.registry("VideoResolution"));
    assertFalse(xs.get_updated());
  }

  @Test
  public void cancelInTheTestModeDialogWritesNothing() throws Exception {
    XSetup xs = Ui.start();
    // The registry is snapshotted before the change, so the final compare catches any write.
    String seeded = Ui.read("registry");
    chooseResolution(xs, "800x600");
    Ui.later(() -> xs.okButton.doClick());
    Ui.press("Cancel");
    Ui.idle();
    assertFalse(Ui.dialogShowing());
    assertEquals(seeded, Ui.read("registry"));
    assertFalse(new File(Ui.WORK, "sys:/etc/Xaccel.ini").exists());
    // The xservrc must still equal the stubs copy, byte for byte.
    assertEquals(Ui.read(new File(Ui.STUBS, "nwgfx/xservrc")), Ui.read(new File(Ui.NWGFX, "xservrc")));
  }
}
