import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Test helpers: a work folder under target/ with a copy of the stub host's files, an XSetup set up
 * as XSetup.main sets it up, modal dialogs answered by pressing a named button, and child JVMs.
 */
class Ui {
  /**
   * xsetup.base names the folder that holds stubs and defaults to the current folder.
   */
  static final File BASE = new File(System.getProperty("xsetup.base", "."));
  static final File STUBS = new File(BASE, "stubs");
  /* The working folder surefire runs in: sys:/etc, sys:/tmp, the registry and load.log */
  static final File WORK = new File("").getAbsoluteFile();
  static final File HOME = new File(WORK, "home");
  static final File NWGFX = new File(HOME, "nwgfx");

  /** A fresh copy of stubs/nwgfx and of the seeded registry, and empty sys: folders. */
  static void freshHost() throws Exception {
    // Deleting before copying keeps files from an earlier test from surviving.
    delete(HOME);
    delete(new File(WORK, "sys:"));
    delete(new File(WORK, "load.log"));
    HOME.mkdirs();
    copy(new File(STUBS, "nwgfx"), NWGFX);
    copy(new File(STUBS, "registry"), new File(WORK, "registry"));
    new File(WORK, "sys:/etc").mkdirs();
    new File(WORK, "sys:/tmp").mkdirs();
    XSetup.javaHome = HOME.getPath() + "/";
  }

  /** Builds and shows XSetup on the fresh host as XSetup.main does. */
  static XSetup start() throws Exception {
    freshHost();
    return startOnHost();
  }

  static XSetup startOnHost() throws Exception {
    // Dialogs left by an earlier test are closed, so press finds only new ones.
    closeDialogs();
    return onEdt(() -> {
      // The resource objects are made once per JVM and reused by later starts.
      if (XSetup.I18nObj == null) {
        XSetup.I18nObj = new XSetupI18n("XSetupRes");
        XSetup.keyI18nObj = new XSetupI18n("KeySetRes");
        XSetup.strFormat = new StrFormat();
      }
      // The previous frame is disposed, so only one XSetup window exists.
      if (XSetup.frame != null)
        XSetup.frame.dispose();
      XSetup.frame = new JFrame(XSetup.I18nObj.getI18nStr("XAccelerated FrameStr"));
      XSetup xs = new XSetup();
      XSetup.frame.setContentPane(xs);
      XSetup.frame.setSize(xs.getSize());
      XSetup.frame.setVisible(true);
      xs.setInitialValues(xs.getServerType());
      return xs;
    });
  }

  /**
   * Runs c on the event thread and waits. An exception from c, checked or runtime, is rethrown on
   * the calling thread.
   */
  static <T> T onEdt(Callable<T> c) throws Exception {
    AtomicReference<T> result = new AtomicReference<>();
    AtomicReference<Exception> failure = new AtomicReference<>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(c.call());
      } catch (Exception e) {
        failure.set(e);
      }
    });
    if (failure.get() != null)
      throw failure.get();
    return result.get();
  }

  /** Runs r on the event thread without waiting: r may open a modal dialog. */
  static void later(Runnable r) {
    SwingUtilities.invokeLater(r);
  }

  /** Waits until the event thread has handled everything queued so far. */
  static void idle() throws Exception {
    onEdt(() -> null);
  }

  /**
   * Searches depth first in component order and returns the first match, or null when there is
   * none.
   */
  static AbstractButton button(Container c, String text) {
    for (Component child : c.getComponents()) {
      if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
        return (AbstractButton) child;
      if (child instanceof Container) {
        AbstractButton b = button((Container) child, text);
        if (b != null)
          return b;
      }
    }
    return null;
  }

  /** Presses the named button of the showing dialog and returns the dialog's message. */
  static String press(String text) throws Exception {
    // The dialog may not be open yet, so this retries up to 200 times, 50 ms apart (about 10 s),
    // before failing.
    for (int i = 0; i < 200; i++) {
      String[] message = new String[1];
      AbstractButton b = onEdt(() -> {
        for (Window w : Window.getWindows())
          if (w instanceof Dialog && w.isShowing() && button(w, text) != null) {
            // The message is read before the click, while the dialog is still showing.
            message[0] = message(w);
            return button(w, text);
          }
        return null;
      });
      if (b != null) {
        onEdt(() -> { b.doClick(); return null; });
        return message[0];
      }
      Thread.sleep(50);
    }
    fail("no dialog shows a button " + text);
    return null;
  }

  private static String message(Container c) {
    StringBuilder sb = new StringBuilder();
    for (Component child : c.getComponents()) {
      // An option pane's message object is appended as String.valueOf. Other containers are
      // searched recursively.
      if (child instanceof JOptionPane)
        sb.append(((JOptionPane) child).getMessage());
      else if (child instanceof JTextArea)
        sb.append(((JTextArea) child).getText());
      else if (child instanceof Container)
        sb.append(message((Container) child));
    }
    return sb.toString();
  }

  static void closeDialogs() throws Exception {
    onEdt(() -> {
      for (Window w : Window.getWindows())
        if (w instanceof Dialog && w.isShowing())
          w.dispose();
      return null;
    });
  }

  static boolean dialogShowing() throws Exception {
    return onEdt(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof Dialog && w.isShowing()));
  }

  /** The stand-in registry's value, or null when it was never set. */
  static String registry(String name) throws IOException {
    // The first line starting with name= wins, and its value is the rest of the line, possibly
    // empty.
    for (String line : Files.readAllLines(new File(WORK, "registry").toPath()))
      if (line.startsWith(name + "="))
        return line.substring(name.length() + 1);
    return null;
  }

  static String read(File f) throws IOException {
    // Decodes with the platform default charset, as write encodes.
    return new String(Files.readAllBytes(f.toPath()));
  }

  static String read(String workPath) throws IOException {
    return read(new File(WORK, workPath));
  }

  static void write(File f, String text) throws IOException {
    Files.write(f.toPath(), text.getBytes());
  }

  /**
   * Runs a main class in a child JVM in dir, on a Java home of its own (links to this JDK's
   * entries beside a copy of the stub tree's nwgfx folder, with xservrc as given), and returns
   * its exit status followed by its output.
   */
  static String child(File dir, String xservrc, List<String> jvmArgs, String main, String... args) throws Exception {
    // Each call deletes and rebuilds childhome, so only the latest child's home exists.
    File home = new File(WORK, "childhome");
    delete(home);
    home.mkdirs();
    // Links to the running JDK's entries make home a usable java.home beside the copied nwgfx.
    for (File entry : new File(System.getProperty("java.home")).listFiles())
      Files.createSymbolicLink(new File(home, entry.getName()).toPath(), entry.toPath());
    copy(new File(STUBS, "nwgfx"), new File(home, "nwgfx"));
    write(new File(home, "nwgfx/xservrc"), xservrc);
    File tmp = Files.createTempDirectory("xsetup").toFile();
    // The locale is fixed to en_US so the child's messages match the English texts.
    List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
        "-Djava.home=" + home, "-Djava.library.path=" + System.getProperty("java.library.path"),
        "-Djava.io.tmpdir=" + tmp, "-Duser.language=en", "-Duser.country=US"));
    cmd.addAll(jvmArgs);
    cmd.addAll(List.of("-cp", System.getProperty("java.class.path"), main));
    cmd.addAll(Arrays.asList(args));
    Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
    // Closes the child's input, so a read from stdin sees end of input.
    p.getOutputStream().close();
    // Waits at most 60 s, then kills the child and fails.
    if (!p.waitFor(60, TimeUnit.SECONDS)) {
      p.destroyForcibly();
      fail("child JVM did not end");
    }
    // The exit status comes first, then stdout and stderr merged.
    return p.exitValue() + "\n" + new String(p.getInputStream().readAllBytes());
  }

  static void copy(File from, File to) throws IOException {
    // walk visits a folder before its contents, so each folder exists before its files are copied
    // in.
    try (Stream<Path> paths = Files.walk(from.toPath())) {
      for (Path p : (Iterable<Path>) paths::iterator)
        Files.copy(p, to.toPath().resolve(from.toPath().relativize(p)), StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static void delete(File f) throws IOException {
    // A dangling link reports exists as false, so links are checked too.
    if (!f.exists() && !Files.isSymbolicLink(f.toPath()))
      return;
    try (Stream<Path> paths = Files.walk(f.toPath())) {
      // Reverse order deletes children before their folder. walk does not follow links, so only
      // the links to JDK entries go, not the targets.
      for (Path p : (Iterable<Path>) paths.sorted(Comparator.reverseOrder())::iterator)
        Files.delete(p);
    }
  }
}
