/*
 * Shared state for one Data Matrix encoding pass: the message as ISO-8859-1 characters, the read
 * position, the codewords written so far and the chosen symbol. Encoders advance pos, append
 * codewords and call updateSymbolInfo to size the symbol.
 */
package datamatrix.encoder;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {

  public final String msg;
  public SymbolShapeHint shape;
  public com.google.zxing.a_2 minSize;
  public com.google.zxing.a_2 maxSize;
  public final StringBuilder codewords;
  public int pos;
  public int newEncoding, skipAtEnd;
  public SymbolInfo symbolInfo;

  public EncoderContext(String msg) {
    byte[] ba = msg.getBytes(StandardCharsets.ISO_8859_1);
    StringBuilder sb = new StringBuilder(ba.length);
    for (int i = 0, c = ba.length; i < c; i++) {
      char ch = (char) (ba[i] & 0xff);
      // getBytes turns unmappable characters into '?', so a '?' byte where the message has no '?'
      // means the message cannot be encoded.
      if (ch == '?' && msg.charAt(i) != '?') {
        throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
      }
      sb.append(ch);
    }
    this.msg = sb.toString();
    this.shape = SymbolShapeHint.FORCE_NONE;
    this.codewords = new StringBuilder(msg.length());

    // -1 means no mode switch has been requested; X12Encoder replaces it with 0 when it finishes.
    this.newEncoding = -1;

  }
  
  
  public char getCurrentChar() {
    return this.msg.charAt(this.pos);
  }
  
  public boolean hasMoreCharacters() {
    // The last skipAtEnd characters are never read.
    return this.pos < this.msg.length() - this.skipAtEnd;
  }
  
  public void updateSymbolInfo(int len) {
    if (this.symbolInfo == null || len > this.symbolInfo.dataCapacity) {
      this.symbolInfo = SymbolInfo.lookup(len, this.shape, this.minSize, this.maxSize);
    }
  }

  public void writeCodeword(char codeword) {
    this.codewords.append(codeword);
  }
  
}
