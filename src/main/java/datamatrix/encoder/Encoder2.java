/*
 * Contract for a Data Matrix mode encoder that works on a shared EncoderContext.
 */
package datamatrix.encoder;

public interface Encoder2 {

  void encode(EncoderContext context);

}
