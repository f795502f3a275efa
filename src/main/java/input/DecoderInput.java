package input;

/** The input buffer that a decoder is handed beside its data. */
public class DecoderInput {
}
