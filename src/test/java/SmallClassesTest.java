/*
 * Checks that Help opens a frame titled "XSetup Help" without a dialog, and that launchHelp
 * returns false for a help set that is missing. It also checks that StrFormat.formatLine wraps
 * long text at spaces and keeps the line breaks it is given.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.util.Arrays;

import org.junit.Test;

/** Help and the dialogs' message format. */
public class SmallClassesTest {

  @Test
  public void helpOpensTheHelpSet() throws Exception {
    XSetup xs = Ui.start();
    Ui.onEdt(() -> {
      Ui.button(xs, "Help").doClick();
      return null;
    });
    assertTrue(Ui.onEdt(() -> Arrays.stream(Frame.getFrames()).anyMatch(f -> f.isShowing() && "XSetup Help".equals(f.getTitle()))));
    assertFalse(Ui.dialogShowing());
    assertFalse(Help.launchHelp("Missing.hs", null));
  }

  @Test
  public void formatLineWrapsAtSpacesAndKeepsLineBreaks() {
    StrFormat f = new StrFormat();
    String words = "Your settings will be set to the new mode temporarily so that they can be tested.";
    // The line breaks at the last space before "that", and the given "\nShort" is kept as its own
    // line.
    assertEquals("Your settings will be set to the new mode temporarily so\nthat they can be tested.\nShort", f.formatLine(words + "\nShort"));
    String longWord = "x".repeat(70);
    // A 70-character word is put alone on a line and is not split.
    assertEquals("File:\n" + longWord + "\nnext", f.formatLine("File: " + longWord + " next"));
  }
}
