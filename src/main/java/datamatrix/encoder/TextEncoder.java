/*
 * Maps characters to Text-mode values (mode 2) for the triplet encoder. Space, digits and
 * lowercase letters take one value; other ASCII characters take a shift value plus an index.
 * encodeChar returns how many values it appended.
 */
package datamatrix.encoder;

import app.dispatch4.TripletEncoder;

public final class TextEncoder extends TripletEncoder {

  @Override
  public final int mode() {
    return 2; 
  }
  
  @Override
  public final int encodeChar(char c, StringBuilder sb) {
    if (c == ' ') {
      sb.append((char) 3);
      return 1;
    }
    // Example: '7' gives 55 - 48 + 4 = 11. Lowercase letters start at 14, so 'a' gives 14.
    if (c >= '0' && c <= '9') {
      sb.append((char) (c - 48 + 4));
      return 1;
    }
    if (c >= 'a' && c <= 'z') {
      sb.append((char) (c - 97 + 14));
      return 1;
    }
    if (c < 32) {
      sb.append('\0');
      sb.append(c);
      return 2;
    }
    if (c >= '!' && c <='/') {
      sb.append('\1');
      sb.append((char)(c - 33));
      return 2;
    }
    if (c >= ':' && c <= '@') {
      sb.append('\1');
      sb.append((char)(c - 58 + 15));
      return 2;
    }
    if (c >= '[' && c <= '_') {
      sb.append('\1');
      sb.append((char)(c - 91 + 22));
      return 2;
    }
    if (c == '`') {
      sb.append('\2');
      sb.append((char)(c - 96));
      return 2;
    }
    if (c >= 'A' && c <= 'Z') {
      sb.append('\2');
      sb.append((char)(c - 65 + 1));
      return 2;
    }
    if (c >= '{' && c <= 127) {
      sb.append('\2');
      sb.append((char)(c - 123 + 27));
      return 2;
    }
    // For characters above 127 it appends 1 and 30, then encodes c - 128 and returns 2 plus that
    // count.
    sb.append("\1\36"); 
    return (2 + encodeChar((char) (c - 128), sb));
  }
}
