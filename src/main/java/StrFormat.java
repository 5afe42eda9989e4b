/**
 * Formats the message of an option dialog: each of the message's own lines is wrapped at spaces so
 * that no line is longer than LINE_WIDTH characters. A single word longer than that stays whole.
 */
public class StrFormat {

  static final int LINE_WIDTH = 60;

  public String formatLine(String message) {
    StringBuffer result = new StringBuffer();
    // A limit of -1 keeps trailing empty lines, so "a\n\n" comes back with both newlines.
    String lines[] = message.split("\n", -1);
    for (int i = 0; i < lines.length; i++) {
      if (i > 0)
        result.append('\n');
      String line = lines[i];
      while (line.length() > LINE_WIDTH) {
        // This finds the last space at or before index 60, so the piece before it is at most 60
        // characters.
        int cut = line.lastIndexOf(' ', LINE_WIDTH);
        // A space at index 0 would leave an empty piece, so the first space after the limit is
        // used instead.
        if (cut <= 0)
          cut = line.indexOf(' ', LINE_WIDTH);
        if (cut <= 0)
          break;
        result.append(line.substring(0, cut)).append('\n');
        // The space at the cut is dropped rather than carried to the next line.
        line = line.substring(cut + 1);
      }
      result.append(line);
    }
    return result.toString();
  }
}
