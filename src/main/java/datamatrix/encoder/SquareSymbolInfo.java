/*
 * Symbol info whose data is split across 10 interleaved Reed-Solomon blocks. Indices 0 to 8 each
 * carry 156 data codewords and index 9 carries 155, so the blocks hold 9 × 156 + 155 = 1559 in
 * total.
 */
package datamatrix.encoder;

public final class SquareSymbolInfo extends SymbolInfo {

  public SquareSymbolInfo(int dataCapacity,
                      int errorCodewords,
                      int matrixWidth,
                      int matrixHeight,
                      int dataRegions,
                      int rsBlockData,
                      int rsBlockError,
                      boolean rectangular) {
    super(dataCapacity, errorCodewords, matrixWidth, matrixHeight, dataRegions, rsBlockData, rsBlockError, rectangular);
  }

  @Override
  public final int getDataLengthForInterleavedBlock(int index) {
    if (index <= 8) {
      return 156;
    }
    return 155;
  }

  @Override
  public final int getInterleavedBlockCount() {
    return 10;
  }
}
