import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

/**
 * Keeps a second copy of a program from running: the first copy takes an exclusive lock on a file
 * named after the program in the temp folder and holds it until its process ends.
 */
public class OneInstance {

  /**
   * Static, so the lock stays reachable and held for the life of the process.
   */
  private static FileLock lock;

  /**
   * Returns true when another running program already holds the name; otherwise takes the name
   * for this process and returns false.
   */
  public boolean IsInstanceRunning(String name) {
    // The same name gives the same file, so two copies meet only when they share java.io.tmpdir.
    File lockFile = new File(System.getProperty("java.io.tmpdir"), name + ".lock");
    try {
      // tryLock returns null when another process holds the lock, and throws
      // OverlappingFileLockException when this JVM already does.
      FileLock taken = new RandomAccessFile(lockFile, "rw").getChannel().tryLock();
      if (taken == null)
        return true;
      lock = taken;
      return false;
    } catch (OverlappingFileLockException e) {
      return true;
    } catch (IOException e) {
      // An I/O failure counts as no other copy, so the program still starts.
      return false;
    }
  }
}
