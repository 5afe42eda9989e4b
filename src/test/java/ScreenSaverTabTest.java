/*
 * Checks that on the screen saver tab the test button stores edits in the registry, which is read
 * back through a new XSetupSSReg each time. An Apply with no edit leaves the registry file as
 * seeded. Each stored edit disables the button until the next one.
 */
import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

/** Screen saver tab: Apply stores the edited values in the registry. */
public class ScreenSaverTabTest {

  @Test
  public void applyStoresEditsAndNothingElse() throws Exception {
    XSetup xs = Ui.start();
    String seeded = Ui.read("registry");
    Ui.onEdt(() -> {
      // Index 3 is the screen saver tab; with nothing edited its button starts disabled.
      xs.tabs.setSelectedIndex(3);
      return null;
    });
    assertFalse(xs.testButton.isEnabled());
    Ui.onEdt(() -> {
      xs.applyAction.actionPerformed(null);
      return null;
    });
    assertEquals(seeded, Ui.read("registry"));

    // Deleting a digit is an edit too: 10 becomes 1.
    Ui.onEdt(() -> {
      // Removing one character at offset 1 turns the seeded "10" into "1".
      xs.ssPanel.ssMinutes.getDocument().remove(1, 1);
      xs.testButton.doClick();
      return null;
    });
    assertEquals(1, new XSetupSSReg().getSSMinutes());

    Ui.onEdt(() -> {
      xs.ssPanel.ssMinutes.setText("15");
      // Power management starts checked, so this click clears it; its minutes stay 20 and its
      // field is disabled.
      xs.ssPanel.pmCheck.doClick();
      xs.testButton.doClick();
      return null;
    });
    XSetupSSReg reg = new XSetupSSReg();
    assertEquals(15, reg.getSSMinutes());
    assertEquals(20, reg.getPMMinutes());
    assertFalse(reg.getUsePM());
    assertFalse(reg.getDisableSS());
    assertFalse(xs.ssPanel.pmMinutes.isEnabled());
    assertFalse(xs.testButton.isEnabled());

    Ui.onEdt(() -> {
      xs.ssPanel.ssCheck.doClick();
      xs.testButton.doClick();
      return null;
    });
    assertTrue(new XSetupSSReg().getDisableSS());
    assertFalse(xs.ssPanel.ssMinutes.isEnabled());
  }
}
