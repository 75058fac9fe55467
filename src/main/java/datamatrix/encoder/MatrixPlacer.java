package datamatrix.encoder;

import java.util.Arrays;

public final class MatrixPlacer {

  public final byte[] bits;
  public final int width;
  public final int height;
  public final String codewords;

  public MatrixPlacer(String codewords, int width, int height) {
    this.codewords = codewords;
    this.width = width;
    this.height = height;
    // Every entry starts at -1, which marks a module not yet placed; placeModule only ever writes
    // 0 or 1.
    this.bits = new byte[width * height];
    Arrays.fill(bits, (byte) -1);
  }

  /**
   * Places one bit of the codeword at {@code pos} into the matrix. Negative coordinates
   * wrap around to the opposite edge of the matrix.
   *
   * @param row row number
   * @param col column number
   * @param pos index of the codeword
   * @param bit bit of the codeword, 1 (most significant) to 8 (least significant)
   */
  public final void placeModule(int row, int col, int pos, int bit) {
    // Rows are wrapped first because the column shift can push col below zero for the next check.
    // With height 10, (10 + 4) % 8 is 6, so col moves by -2.
    if (row < 0) {
      row += this.height;
      col += 4 - (this.height + 4) % 8;
    }
    if (col < 0) {
      col += this.width;
      row += 4 - (this.width + 4) % 8;
    }

    // 8 - bit is evaluated before the shift, so bit 1 tests 0x80 and bit 8 tests 0x01.
    this.bits[row * this.width + col] = (codewords.charAt(pos) & (1 << 8 - bit)) != 0 ? (byte)1 :(byte)0;
  }


  /**
   * Places the 8 bits of the codeword at {@code pos} in the "Utah" shape whose
   * lower right module is at (row, col).
   *
   * @param row row number
   * @param col column number
   * @param pos index of the codeword
   */
  public final void placeChar(int row, int col, int pos) {
    placeModule(row - 2, col - 2, pos, 1);
    placeModule(row - 2, col - 1, pos, 2);
    placeModule(row - 1, col - 2, pos, 3);
    placeModule(row - 1, col - 1, pos, 4);
    placeModule(row - 1, col, pos, 5);
    placeModule(row, col - 2, pos, 6);
    placeModule(row, col - 1, pos, 7);
    placeModule(row, col, pos, 8);
  }

}
