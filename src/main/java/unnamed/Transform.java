package unnamed;

/**
 * One step over a shared state. The byte arrays are part of the contract; the implementations in
 * this package work on their state object alone.
 */
public interface Transform {
    void apply(byte[] input, byte[] output);
}
