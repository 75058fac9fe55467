/*
 * Encodes uppercase letters, digits, space, CR, '*' and '>' as one X12 value each (mode 3),
 * packing them into triplets through the inherited encodeTriplet. encode reads until the input
 * ends or, after a full triplet, the look-ahead prefers another mode. finishEncoding then rewinds
 * pos and writes the unlatch unless the symbol is nearly full.
 */
package datamatrix.encoder;

import app.dispatch4.TripletEncoder;
import datamatrix.highlevel.HighLevelEncoder;

public final class X12Encoder extends TripletEncoder {

  @Override
  public final int mode() {
    return 3;
  }

  @Override
  public final int encodeChar(char c, StringBuilder sb) {
    switch (c) {
      case '\r':
        sb.append('\0');
        break;
      case '*':
        sb.append('\1');
        break;
      case '>':
        sb.append('\2');
        break;
      case ' ':
        sb.append('\3');
        break;
      default:
        // Example: '5' gives 53 - 48 + 4 = 9 and 'A' gives 14, so digits take 4–13 and letters
        // 14–39.
        if (c >= '0' && c <= '9') {
          sb.append((char) (c - 48 + 4));
        } else if (c >= 'A' && c <= 'Z') {
          sb.append((char) (c - 65 + 14));
        } else {
          HighLevelEncoder.illegalCharacter(c);
        }
        break;
    }
    return 1;
  }

  @Override
  public final void encode(EncoderContext context) {
    StringBuilder buffer = new StringBuilder();
    while (context.hasMoreCharacters()) {
      char c = context.getCurrentChar();
      context.pos++;
      encodeChar(c, buffer);
      if (buffer.length() % 3 == 0) {
        encodeTriplet(context, buffer);
        // Leave this encoder (mode 3) as soon as the look-ahead prefers another mode
        int lookAhead = HighLevelEncoder.lookAheadTest(context.pos, 3, context.msg);
        if (lookAhead != 3) {
          context.newEncoding = 0;
          break;
        }
      }
    }
    finishEncoding(context, buffer);
  }

  @Override
  public final void finishEncoding(EncoderContext context, StringBuilder dataStringBuilder) {
    StringBuilder codewords = context.codewords;
    context.updateSymbolInfo(codewords.length());
    int capacity = context.symbolInfo.dataCapacity;
    int codeWordsRemaining = capacity - codewords.length();

    int endOfWrittenCodewords = dataStringBuilder.length();
    // Each buffered value came from one character, so pos moves back one place per value left in
    // the buffer.
    context.pos -= endOfWrittenCodewords;

    boolean isUnlatchReachedEndOfDataStream = context.msg.length() - context.skipAtEnd - context.pos > 1;
    boolean isUnlatchAdjacentToTheEndOfCapacity = context.msg.length() - context.skipAtEnd - context.pos == codeWordsRemaining;
    boolean isFurtherCodeWordsAvailable = codeWordsRemaining > 1;
    // The unlatch is skipped only when at most one codeword remains, at most one character is left
    // and the two counts are equal. For example, capacity 8 with 6 written leaves 2, so the
    // unlatch is written.
    if (isUnlatchReachedEndOfDataStream || isFurtherCodeWordsAvailable || !isUnlatchAdjacentToTheEndOfCapacity) {
      context.writeCodeword('\u00fe'); // Unlatch
    }
    if (context.newEncoding < 0) {
      context.newEncoding = 0;
    }

  }
}
