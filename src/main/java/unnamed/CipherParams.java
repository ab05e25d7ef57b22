package unnamed;

/**
 * Parameters handed to the transforms' constructors, which neither store nor read them.
 */
public final class CipherParams {
}
