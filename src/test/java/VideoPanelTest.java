/*
 * Checks that the chosen board sets the server type, which depths show and which resolutions can
 * be picked. shownDepths lists the visible depth buttons with the selected one starred. Other
 * tests cover a new board keeping a depth and resolution it also offers, unsupported resolutions
 * being disabled rather than removed, and a missing board file bringing up an error. One test
 * saves through OkButtonTest.saveWithoutTesting and reads the result back from the registry and
 * from Xaccel.ini.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/** Video board tab: the board decides the server, its depths and its resolutions. */
public class VideoPanelTest {

  /**
   * Hidden buttons are depths the board lacks; trim drops the final space, so a lone selected
   * depth reads "16 Colors*".
   */
  static String shownDepths(VideoPanel vp) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < vp.depthButton.length; i++)
      if (vp.depthButton[i].isVisible())
        sb.append(vp.depthButton[i].getText()).append(vp.depthButton[i].isSelected() ? "* " : " ");
    return sb.toString().trim();
  }

  @Test
  public void theChosenBoardDepthAndResolutionAreWhatXSetupWrites() throws Exception {
    XSetup xs = Ui.start();
    VideoPanel vp = xs.videoPanel;
    Ui.onEdt(() -> {
      xs.monitorPanel.refreshButton[2].doClick();	// 60 Hz: 17sf offers up to 1280x1024
      vp.boardList.setSelectedValue("nova/wide.xqa", true);
      // Button 2 is True Color here, stored in the registry as depth 24.
      vp.depthButton[2].doClick();
      vp.resolutionList.setSelectedValue("1280x1024", true);
      return null;
    });
    assertEquals("256 Colors True Color*", shownDepths(vp));
    // wide supports three resolutions at True Color, but only those the monitor also allows at 60
    // Hz are enabled, so 1600x1200 is listed yet cannot be picked.
    assertEquals("[1024x768, 1280x1024, 1600x1200]", vp.getSupportedResolutions().toString());
    assertEquals("1024x768 1280x1024", MonitorTabTest.enabledResolutions(vp));
    OkButtonTest.saveWithoutTesting(xs);

    assertEquals("nova/wide.xqa", Ui.registry("VideoCard"));
    assertEquals("24", Ui.registry("VideoDepth"));
    assertEquals("1280x1024", Ui.registry("VideoResolution"));
    assertEquals("60", Ui.registry("VideoRefreshRate"));
    assertTrue(Ui.read("sys:/etc/Xaccel.ini").contains("[SCREEN]\n    Board   = \"nova/wide.xqa\";\n    Monitor = \"sony/17sf.vda\";\n"
        + "    Depth   = \"24\";\n\n    [RESOLUTIONS]\n        1280x1024@60;\n"));

    Ui.onEdt(() -> {
      // Standard VGA switches to the XFVGA16 server, which disables the monitor tab, leaves only
      // 16 colors and drops the resolution to 640x480.
      vp.boardList.setSelectedValue("Standard VGA", true);
      return null;
    });
    assertEquals(XSetup.XFVGA16, xs.getServerType());
    assertFalse(xs.tabs.isEnabledAt(1));
    assertEquals("16 Colors*", shownDepths(vp));
    assertEquals("640x480", vp.getResolution());
    assertTrue(xs.get_updated());
  }

  @Test
  public void aNewBoardKeepsTheDepthAndResolutionItOffers() throws Exception {
    XSetup xs = Ui.start();
    VideoPanel vp = xs.videoPanel;
    Ui.onEdt(() -> {
      vp.setResolution("800x600");
      vp.setVideoBoard("acme/basic.xqa");
      return null;
    });
    // basic offers 16 and 256 colors: 8 stays, and so does 800x600.
    assertEquals("16 Colors 256 Colors*", shownDepths(vp));
    assertEquals("800x600", vp.getResolution());
    Ui.onEdt(() -> {
      // "4" is the 16 Colors depth, which wide does not offer.
      vp.setSelectedDepth("4");
      vp.setVideoBoard("nova/wide.xqa");
      return null;
    });
    // wide lacks 4 bits, so its first depth is taken; it offers 800x600 at 8 bits.
    assertEquals("8", vp.getDepth());
    assertEquals("800x600", vp.getResolution());
    Ui.onEdt(() -> {
      // At 24 bits wide supports only 1024x768, 1280x1024 and 1600x1200, so 800x600 gives way to
      // 1024x768.
      vp.setSelectedDepth("24");
      return null;
    });
    assertEquals("1024x768", vp.getResolution());
    assertEquals(XSetup.ACCELX, xs.getServerType());
    assertTrue(xs.tabs.isEnabledAt(1));

    Ui.onEdt(() -> {
      // VESA Super VGA switches to the XFVESA server, keeps True Color and supports four
      // resolutions.
      vp.setVideoBoard("VESA Super VGA");
      return null;
    });
    assertEquals(XSetup.XFVESA, xs.getServerType());
    assertEquals("256 Colors True Color*", shownDepths(vp));
    assertEquals("[640x480, 800x600, 1024x768, 1280x1024]", vp.getSupportedResolutions().toString());
  }

  @Test
  public void unsupportedResolutionsAreDisabledNotDropped() throws Exception {
    XSetup xs = Ui.start();
    VideoPanel vp = xs.videoPanel;
    Ui.onEdt(() -> {
      // The list is given unordered, and 1024x768, the seeded resolution, is not in it, so the
      // resolution ends at 800x600.
      vp.setSupportedResolutions(new Vector<>(java.util.List.of("800x600", "640x480")));
      vp.resolutionList.setSelectedValue("1280x1024", true);
      return null;
    });
    assertEquals("640x480 800x600", MonitorTabTest.enabledResolutions(vp));
    assertEquals("800x600", vp.getResolution());
    // Row 3 (1280x1024) is disabled, so the attempt to select it is refused.
    assertFalse(vp.resolutionList.isSelectedIndex(3));
    // The model still holds all four rows in order; only their enabled state changed.
    assertEquals("[640x480, 800x600, 1024x768, 1280x1024]", vp.getSupportedResolutions().toString());
  }

  @Test
  public void aMissingBoardFileIsReported() throws Exception {
    XSetup xs = Ui.start();
    new java.io.File(Ui.NWGFX, "ace/boards/nova/wide.xqa").delete();
    // The selection goes through Ui.later because the missing file opens a modal error dialog.
    Ui.later(() -> xs.videoPanel.boardList.setSelectedValue("nova/wide.xqa", true));
    assertEquals("Video board not found!\nSelect another board.", Ui.press("OK"));
  }
}
