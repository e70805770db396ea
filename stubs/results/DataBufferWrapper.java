package results;

/** Stand-in for the Play Games SDK's submit-score result; callers read nothing from it. */
public final class DataBufferWrapper {
}
