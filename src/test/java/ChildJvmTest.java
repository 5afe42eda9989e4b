/*
 * Runs the program, or one of its classes that has a main method, in a separate JVM through
 * Ui.child and checks the captured text, whose first line is the exit status. This lets paths that
 * end the process or print be checked without ending the test JVM. Each test first calls
 * Ui.freshHost so that it starts from a fresh host.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

/** The paths that end the process or print on standard output, each run in a child JVM. */
public class ChildJvmTest {
  /**
   * The "load xaccel" text handed to Ui.child for most runs; the VESA test passes "load xfsvga
   * -quiet" instead.
   */
  static final String ACCEL = "load xaccel\n";

  @Test
  public void cancelExitsWithStatusZero() throws Exception {
    Ui.freshHost();
    String out = Ui.child(Ui.WORK, ACCEL, List.of(), "XSetupChild", "Cancel");
    assertTrue(out, out.startsWith("0\n"));
    assertTrue(out.contains("tab: Video Board"));
    // Cancel ends the process before the child can print that its script finished.
    assertFalse(out.contains("script done"));
  }

  @Test
  public void theLanguageChoosesTheBundle() throws Exception {
    Ui.freshHost();
    String de = Ui.child(Ui.WORK, ACCEL, List.of("-Duser.language=de"), "XSetupChild");
    assertTrue(de, de.startsWith("0\n"));
    assertTrue(de.contains("tab: Videokarte\ntab: Monitor\ntab: Eingabe\ntab: Bildschirmschoner\n"));
    assertTrue(de.contains("button: OK\nbutton: Abbrechen\nbutton: Testen\nbutton: Standard\nbutton: Hilfe\n"));
    String fi = Ui.child(Ui.WORK, ACCEL, List.of("-Duser.language=fi"), "XSetupChild");
    assertTrue(fi.contains("tab: Video Board\ntab: Monitor\ntab: Input\ntab: Screen Saver\n"));
    assertTrue(fi.contains("button: OK\nbutton: Cancel\nbutton: Test\nbutton: Default\nbutton: Help\n"));
    // Read in this JVM: the bundle chosen for Japanese must still give "COM2" for the third device
    // button.
    assertEquals("COM2", ResourceBundle.getBundle("XSetupRes", Locale.JAPANESE).getString("DeviceName3 RadioButtonStr"));
  }

  @Test
  public void testOnAnXFree86ServerAsksForTheVesaTestPattern() throws Exception {
    Ui.freshHost();
    String out = Ui.child(Ui.WORK, "load xfsvga -quiet\n", List.of(), "XSetupChild", "Test", "OK", "Test");
    assertTrue(out, out.contains("vesa: SetVESATestScreen\nvesa: SetVESATestPattern width=1024 height=768 depth=8\n"
        + "vesa: DestroyVESATestScreen\nscript done\n"));
  }

  @Test
  public void aSecondStartIsRefused() throws Exception {
    Ui.freshHost();
    // This JVM first takes the lock on XSetup.lock in its temp folder; the child is given the same
    // java.io.tmpdir, so it finds the lock held and exits.
    assertFalse(new OneInstance().IsInstanceRunning("XSetup"));
    String out = Ui.child(Ui.WORK, ACCEL, List.of("-Djava.io.tmpdir=" + System.getProperty("java.io.tmpdir")), "XSetupChild");
    // Status 0, and the refusal line is all the child prints.
    assertEquals("0\nXSetup: Application is already running. Exiting.\n", out);
  }

  @Test
  public void readVdaFilePrintsTheMonitorsModes() throws Exception {
    Ui.freshHost();
    // Runs ReadVdaFile's main from the monitor's folder, passing the file name alone.
    String out = Ui.child(new File(Ui.NWGFX, "ace/monitors/sony"), ACCEL, List.of(), "ReadVdaFile", "17sf.vda");
    assertTrue(out, out.startsWith("0\nResolutions and respective Refresh Rates :\n640x480\n\t60\n\t72\n\t75\n\t85\n800x600\n"));
    assertTrue(out.contains("1280x1024\n\t60\nminV: 50000 maxV: 120000 minH: 31500 maxH: 70000\n"
        + "\t640x480\n\t800x600\n\t1024x768\n\t1280x1024\n"));

    // A blank line after the section header still leaves the section's modes to be read.
    File vda = new File(Ui.NWGFX, "ace/monitors/sony/17sf.vda");
    Ui.write(vda, Ui.read(vda).replace("[ESTABLISHED_TIMINGS]\n", "[ESTABLISHED_TIMINGS]\n\n"));
    ReadVdaFile v = new ReadVdaFile(vda.getParent() + "/");
    assertTrue(v.readVdaFile("17sf.vda"));
    assertEquals(List.of("640x480", "800x600", "1024x768", "1280x1024"), v.getVdaResolutions());
  }

  @Test
  public void xaccelIniRewritesTheMouseSection() throws Exception {
    Ui.freshHost();
    // Starts from a copy of Xaccel50.ini placed at the path "sys:/etc/Xaccel.ini" under the
    // child's work folder.
    Ui.copy(new File(Ui.NWGFX, "ace/etc/Xaccel50.ini"), new File(Ui.WORK, "sys:/etc/Xaccel.ini"));
    String out = Ui.child(Ui.WORK, ACCEL, List.of(), "XaccelIni");
    assertTrue(out, out.startsWith("0\n"));
    String ini = Ui.read("sys:/etc/Xaccel.ini");
    assertTrue(ini.endsWith("[KEYBOARD]\n    Layout = \"us\";\n\n[MOUSE]\n    Protocol        = PS/2;\n"
        + "    Device          = \"USBMS\";\n    Emulate3Buttons = YES;\n\n"));
    // The resolution section of the copied file survives the rewrite.
    assertTrue(ini.contains("    [RESOLUTIONS]\n        1024x768@75;\n"));
  }
}
