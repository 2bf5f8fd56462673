/*
 * Looks up a dotted name, given as separate byte labels, in a sorted block of newline-terminated
 * lines. The static binarySearch keeps no state of its own. It returns the matching line decoded
 * as UTF-8, or null.
 */
package app.text.search;

import app.listener.FontItemClickListener;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextSearch
{
  public TextSearch(FontItemClickListener listener)
  {
  }

  /**
   * Binary search over newline-separated, sorted lines for the line that equals the
   * labels from labelIndex onwards joined with '.'. Returns that line, or null.
   */
  public static final String binarySearch(TextSearch search, byte lines[], byte labels[][], int labelIndex)
  {
    // The search range is [low, high) in byte offsets, and each probe is snapped to a whole line.
    int high = lines.length;
    int low = 0;
    while (low < high)
    {
      int lineStart;
      // Walk back to the start of the line holding the midpoint
      for (lineStart = (low + high) / 2; lineStart > -1 && lines[lineStart] != (byte) 10; lineStart--);
      lineStart++;
      int offset = 1;
      int lineEnd;
      // Every line, the last one included, must end in byte 10; otherwise this scan runs past the
      // array.
      while (true)
      {
        lineEnd = lineStart + offset;
        if (lines[lineEnd] == (byte) 10)
          break;
        offset++;
      }
      int lineLength = lineEnd - lineStart;
      int currentLabel = labelIndex;
      boolean expectDot = false;
      int labelByte = 0;
      int lineByte = 0;
      int diff;
      // Compares unsigned bytes and inserts '.' between labels. For example, labels {"a","b"} are
      // compared as "a.b".
      while (true)
      {
        int byteValue;
        if (expectDot)
        {
          // '.' between two labels
          byteValue = 46;
          expectDot = false;
        }
        else
        {
          byteValue = labels[currentLabel][labelByte] & 0xff;
        }
        diff = byteValue - (lines[lineStart + lineByte] & 0xff);
        if (diff != 0)
          break;
        lineByte++;
        labelByte++;
        if (lineByte == lineLength)
          break;
        if (labels[currentLabel].length != labelByte)
          continue;
        if (currentLabel == labels.length - 1)
          break;
        currentLabel++;
        // Set to -1 so the increment after the dot byte brings it back to 0.
        labelByte = -1;
        expectDot = true;
      }
      if (diff >= 0)
      {
        if (diff > 0)
        {
          // A positive diff means the target sorts after this line, so the search resumes past its
          // newline.
          low = lineEnd + 1;
          continue;
        }
        // When the prefixes are equal, the leftover lengths decide the match. If the label bytes
        // left equal the line bytes left, the line is returned. If more label bytes are left, the
        // target sorts after the line.
        int lineRemaining = lineLength - lineByte;
        int labelRemaining = labels[currentLabel].length - labelByte;
        currentLabel++;
        int labelCount = labels.length;
        for (; currentLabel < labelCount; currentLabel++)
          labelRemaining += labels[currentLabel].length;
        if (labelRemaining >= lineRemaining)
        {
          if (labelRemaining <= lineRemaining)
          {
            Charset charset = StandardCharsets.UTF_8;
            return new String(lines, lineStart, lineLength, charset);
          }
          low = lineEnd + 1;
          continue;
        }
      }
      // The target sorts before this line, so the upper bound moves before the line start.
      high = lineStart - 1;
    }
    return null;
  }
}
